/*
 * Response with an id and a list of appointment slots, on top of ServerPostResponse.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.api.Data.ServerPostResponse;

import java.util.ArrayList;
import java.util.List;

public class PatientAppointmentSlotsResponse extends ServerPostResponse {
    public static final String ID_KEY = "id";
    public static final String SLOTS_KEY = "slots";

    /**
     * Stays 0 when the id key is missing.
     */
    @SerializedName(ID_KEY)
    int id;

    @SerializedName(SLOTS_KEY)
    List<AppointmentSlot> slots;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<AppointmentSlot> getSlots() {
        // Prevent this being null to avoid null value checks for client objects
        if (slots == null) {
            // The empty list is stored, so a caller that adds to it changes this response; calling
            // setSlots(null) brings the lazy default back.
            slots = new ArrayList<>();
        }

        return slots;
    }

    public void setSlots(List<AppointmentSlot> slots) {
        this.slots = slots;
    }


}

package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.List;

/**
 * The active patient's appointments that may be changed. Like the to-be-made response it says
 * whether the patient chooses time preferences before the slots are fetched.
 */
public class PatientAppointmentsResponse extends ServerResponse {

    public static final String CHOOSE_PREFERENCE_KEY = "choose_preference";
    public static final String APPOINTMENTS_KEY = "appointments";

    @SerializedName(CHOOSE_PREFERENCE_KEY)
    private boolean choosePreference;

    @SerializedName(APPOINTMENTS_KEY)
    private List<Appointment> appointments;

    public boolean isChoosePreference() {
        return choosePreference;
    }

    /**
     * Null when the response has no "appointments" key; callers show their empty state then.
     */
    public List<Appointment> getAppointments() {
        return appointments;
    }
}

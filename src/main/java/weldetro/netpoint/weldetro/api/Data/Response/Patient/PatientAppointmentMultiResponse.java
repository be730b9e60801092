/*
 * Parses the appointments key as a nested list, with one inner list for each element of the outer
 * JSON array.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of all existing appointments for all the patients
 */
public class PatientAppointmentMultiResponse extends ServerResponse {

    public static final String APPOINTMENTS_KEY = "appointments";


    @SerializedName(APPOINTMENTS_KEY)
    private List<List<Appointment>> appointments;

    /**
     * A missing list is replaced by an empty one that is stored, so later calls return the same
     * object and changes made to it persist.
     */
    public List<List<Appointment>> getAppointments() {

        if(appointments == null) {
            appointments = new ArrayList<>();
        }

        return appointments;
    }
}

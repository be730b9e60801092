/*
 * Wraps the AppointmentTimePreference sent under choose_preferences. It does not extend
 * ServerResponse, so it carries none of the shared response fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentTimePreference;

public class PatientAppointmentAllowedTimePreferenceResponse {

    public static final String TIME_PREFERENCE_CHOICES_KEY = "choose_preferences";

    @SerializedName(TIME_PREFERENCE_CHOICES_KEY)
    AppointmentTimePreference allowedTimePreferences;

    /**
     * Can return null when the key is missing, because no empty default is created.
     */
    public AppointmentTimePreference getAllowedTimePreferences() {
        return allowedTimePreferences;
    }

    public void setAllowedTimePreferences(AppointmentTimePreference allowedTimePreferences) {
        this.allowedTimePreferences = allowedTimePreferences;
    }
}

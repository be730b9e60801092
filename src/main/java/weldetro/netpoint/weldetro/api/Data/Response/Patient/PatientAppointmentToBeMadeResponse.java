/*
 * Carries a choose_preference flag and the AppointmentCreateType options read from the
 * appointments key, on top of the ServerResponse fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PatientAppointmentToBeMadeResponse extends ServerResponse {

    public static final String CHOOSE_PREFERENCE_KEY = "choose_preference";
    public static final String OPTIONS_KEY = "appointments";

    /**
     * False when the key is absent, because Gson leaves a boolean at its default.
     */
    @SerializedName(CHOOSE_PREFERENCE_KEY)
    private boolean choosePreference;

    @SerializedName(OPTIONS_KEY)
    private List<AppointmentCreateType> options;

    public boolean isChoosePreference() {
        return choosePreference;
    }

    public void setChoosePreference(boolean choosePreference) {
        this.choosePreference = choosePreference;
    }

    /**
     * Stores an empty list the first time it finds none, so this getter never returns null and
     * repeated calls share one list.
     */
    public List<AppointmentCreateType> getOptions() {

        if (options == null) {
            options = new ArrayList<>();
        }

        return options;
    }

    /**
     * Passing null here is allowed; the next getOptions call replaces it with a fresh empty list.
     */
    public void setOptions(List<AppointmentCreateType> options) {
        this.options = options;
    }
}

/*
 * Joins patient tokens into one semicolon-separated string, sent under the patients key and capped
 * at the build's limit on logged-in patients.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.BuildConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiAppointmentsData {

    private static final String PATIENTS_KEY = "patients";

    private static final String PATIENTS_SEPARATOR = ";";

    @SerializedName(PATIENTS_KEY)
    public String patients;

    public MultiAppointmentsData(List<String> patients) {
        setupPatientTokens(patients);
    }

    public MultiAppointmentsData(Set<String> patients) {
        this.patients = "";
        // For a set, its iteration order decides which tokens survive the cap.
        setupPatientTokens(new ArrayList<>(patients));
    }

    /**
     * Keeps only the first MAX_LOGGED_IN_PATIENTS tokens and puts separators between them but not
     * after the last. With a cap of 3 and tokens a, b, c, d the result is a;b;c, and an empty list
     * gives an empty string.
     */
    private void setupPatientTokens(List<String> patients) {
        int patientSize = patients.size();
        patientSize = Math.min(patientSize, BuildConfig.MAX_LOGGED_IN_PATIENTS);

        this.patients = "";

        for (int i = 0; i < patientSize; i++) {
            this.patients += patients.get(i);

            if (i < (patientSize - 1)) {
                this.patients += PATIENTS_SEPARATOR;
            }
        }
    }
}

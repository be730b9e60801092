/*
 * Reads a PatientDebtorData object from the patient key; the getter returns null when that key is
 * missing.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PatientNAWDebtorResponse extends ServerResponse {
    public static final String NAW_KEY = "patient";

    @SerializedName(NAW_KEY)
    private PatientDebtorData patientDebtorData;

    public PatientDebtorData getPatientDebtorData() {
        return patientDebtorData;
    }
}

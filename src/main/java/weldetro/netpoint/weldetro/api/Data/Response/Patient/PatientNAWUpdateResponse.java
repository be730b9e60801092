/*
 * Carries the PatientNAWData under the patient key, either parsed by Gson through the empty
 * constructor or built directly with the other one.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PatientNAWUpdateResponse extends ServerResponse {

    public static final String PATIENT_NAW_KEY = "patient";

    @SerializedName(PATIENT_NAW_KEY)
    private PatientNAWData nawData;

    public PatientNAWUpdateResponse() {}

    public PatientNAWUpdateResponse(PatientNAWData nawData) {
        this.nawData = nawData;
    }

    /**
     * Returns null if the key was absent; unlike the list responses, there is no default object.
     */
    public PatientNAWData getNawData() {
        return nawData;
    }

    public void setNawData(PatientNAWData nawData) {
        this.nawData = nawData;
    }
}

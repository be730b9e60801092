/*
 * Reads PatientNAWData from the naw key, not the patient key used by the update response. No empty
 * default is made, so the getter can return null.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PatientNAWResponse extends ServerResponse {

    public static final String NAW_KEY = "naw";

    @SerializedName(NAW_KEY)
    private PatientNAWData nawData;

    public PatientNAWData getNawData() {
        return nawData;
    }
}

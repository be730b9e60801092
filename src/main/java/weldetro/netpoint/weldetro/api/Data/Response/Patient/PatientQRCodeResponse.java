package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.ServerResponse;

/**
 * Answer of the QR code endpoint: the patient id the QR code encodes, as text. Callers parse it
 * with Integer.parseInt.
 */
public class PatientQRCodeResponse extends ServerResponse {

    public static final String PATIENT_ID_KEY = "patient_id";

    @SerializedName(PATIENT_ID_KEY)
    private String patientId;

    public String getPatientId() {
        return patientId;
    }
}

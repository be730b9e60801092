/*
 * Response that reads an integer status under the status key in addition to the ServerResponse
 * fields; if the key is missing, the status stays 0.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PatientAanmeldenResponse extends ServerResponse {

    public static final String STATUS_KEY = "status";

    @SerializedName(STATUS_KEY)
    private int statusCode;


    public int getStatusCode() {
        return statusCode;
    }

}

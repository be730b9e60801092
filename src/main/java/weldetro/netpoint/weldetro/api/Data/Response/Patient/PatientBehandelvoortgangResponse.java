/*
 * Reads the list of BehandelvoortgangInfo under the behandelvoortgang key. Gson can build an
 * instance through the no-argument constructor, while the list constructor builds a response
 * directly.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the 'behandelvoortgang' results
 */
public class PatientBehandelvoortgangResponse extends ServerResponse {

    public static final String BEHANDELVOORTGANG_KEY = "behandelvoortgang";

    @SerializedName(BEHANDELVOORTGANG_KEY)
    private List<BehandelvoortgangInfo> behandelvoortgangInfo;

    public PatientBehandelvoortgangResponse() {}

    public PatientBehandelvoortgangResponse(List<BehandelvoortgangInfo> behandelvoortgangInfo) {
        this.behandelvoortgangInfo = behandelvoortgangInfo;
    }

    /**
     * Replaces null with an empty list that is kept for later calls, whether the null came from a
     * missing key, the constructor or the setter.
     */
    public List<BehandelvoortgangInfo> getBehandelvoortgangInfo() {

        if(behandelvoortgangInfo == null) {
            behandelvoortgangInfo = new ArrayList<>();
        }

        return behandelvoortgangInfo;
    }

    public void setBehandelvoortgangInfo(List<BehandelvoortgangInfo> behandelvoortgangInfo) {
        this.behandelvoortgangInfo = behandelvoortgangInfo;
    }
}

/*
 * Response listing clienteles, which Gson parses into PatientPraktijkenData items under the
 * clienteles key.
 */
package weldetro.netpoint.weldetro.api.Data.Response.OnlineModules.DirectAanmelden;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.OnlineModules.DirectAanmelden.PatientPraktijkenData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PatientPraktijkenResponse extends ServerResponse {

    private static final String PRAKTIJKEN_KEY = "clienteles";

    @SerializedName(PRAKTIJKEN_KEY)
    private List<PatientPraktijkenData> praktijken;

    public PatientPraktijkenResponse() {
    }

    /**
     * When the key was absent, each call returns a new empty list that is not stored, so anything
     * added to it is lost.
     */
    public List<PatientPraktijkenData> getPraktijken() {
        if (praktijken == null) {
            return new ArrayList<>();
        }

        return praktijken;
    }
}

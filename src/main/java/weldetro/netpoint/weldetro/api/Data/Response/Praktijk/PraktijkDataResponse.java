/*
 * Gson response model that reads the "praktijkdata" JSON object into PraktijkAdditionalData;
 * getData returns null when that key is absent.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAdditionalData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PraktijkDataResponse extends ServerResponse {

    public static final String DATA_KEY = "praktijkdata";

    /**
     * Bound to the JSON key in DATA_KEY, which differs from both the field name and the getter
     * name.
     */
    @SerializedName(DATA_KEY)
    private PraktijkAdditionalData praktijkAdditionalData;

    public PraktijkAdditionalData getData() {
        return praktijkAdditionalData;
    }
}

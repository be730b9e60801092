/*
 * Gson response model that reads the "beacon" JSON object into PraktijkBeaconData; getBeaconData
 * returns null when the key is missing.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkBeaconData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PraktijkBeaconResponse extends ServerResponse {

    public static final String BEACON_KEY = "beacon";

    /**
     * The wire name comes from BEACON_KEY, not from the field name.
     */
    @SerializedName(BEACON_KEY)
    private PraktijkBeaconData beaconData;

    public PraktijkBeaconData getBeaconData() {
        return beaconData;
    }
}

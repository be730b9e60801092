package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

/**
 * The practice's iBeacon region. A beacon id of ActivePraktijk.NO_BEACON_IDENTIFIER ("leeg") means
 * the practice has no beacon; otherwise it is the beacon's UUID.
 */
public class PraktijkBeaconData {

    public static final String BEACON_ID_KEY = "beacon_id";
    public static final String MAJOR_KEY = "major";
    public static final String MINOR_KEY = "minor";

    @SerializedName(BEACON_ID_KEY)
    private String beaconId;
    @SerializedName(MAJOR_KEY)
    private int major;
    @SerializedName(MINOR_KEY)
    private int minor;

    public PraktijkBeaconData() {
    }

    public String getBeaconId() {
        return beaconId;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}

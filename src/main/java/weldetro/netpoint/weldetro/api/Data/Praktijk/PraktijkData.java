/*
 * Holds a praktijk record as parsed from JSON: id, name, logo and external app URLs, a belgium
 * value, an access token and a distance. It implements Serializable, so the whole record, every
 * field included, can travel through Java serialization, for example inside an Android Bundle.
 * Fields are package-private with getters only.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PraktijkData implements Serializable {

    public final static String ID_KEY = "id";
    public final static String PRAKTIJK_NAAM_KEY = "praktijknaam";
    public final static String LOGO_URL_KEY = "logo_url";
    public final static String EXTERNAL_APP_URL_KEY = "external_app_url";
    public final static String BELGIUM_KEY = "belgium";
    public final static String ACCESS_TOKEN_KEY = "access_token";
    public final static String DISTANCE_KEY = "distance";

    @SerializedName(ID_KEY)
    int id;
    @SerializedName(PRAKTIJK_NAAM_KEY)
    String praktijkNaam;
    @SerializedName(EXTERNAL_APP_URL_KEY)
    String externalAppUrl;
    @SerializedName(LOGO_URL_KEY)
    String logoUrl;
    @SerializedName(BELGIUM_KEY)
    String belgium;
    @SerializedName(ACCESS_TOKEN_KEY)
    String accessToken;
    @SerializedName(DISTANCE_KEY)
    int distance;

    public PraktijkData() {
    }

    public int getId() {
        return id;
    }

    public String getPraktijkNaam() {
        return praktijkNaam;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getExternalAppUrl() {
        return externalAppUrl;
    }

    public String getBelgium() {
        return belgium;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getDistance() {
        return distance;
    }
}

/*
 * Holds the practice's general details as Gson reads them from JSON. Each field is filled through
 * its @SerializedName key, and the rest of the app only reads the values back through the getters.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

/**
 * The practice's contact details, opening hours and location. There are no setters, so the fields
 * stay null (or 0 for the coordinates) unless Gson fills them.
 */
public class PraktijkAlgemeenData {

    /**
     * The key constants are public so other code can refer to the same JSON names, and changing
     * one changes which JSON member its field is read from.
     */
    public static final String WEBSITE_KEY = "website";
    public static final String EMAIL_ADDRESS_KEY = "email";
    public static final String TELEPHONE_KEY = "telephone";
    public static final String OPENING_HOURS_KEY = "opening_hours";
    public static final String ADDRESS_KEY = "address";
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";

    @SerializedName(WEBSITE_KEY)
    private String website;
    @SerializedName(EMAIL_ADDRESS_KEY)
    private String emailAddress;
    @SerializedName(TELEPHONE_KEY)
    private String telephone;
    @SerializedName(OPENING_HOURS_KEY)
    private String openingHours;
    @SerializedName(ADDRESS_KEY)
    private String address;
    /**
     * Coordinates are plain doubles, so a JSON number is stored as is.
     */
    @SerializedName(LATITUDE_KEY)
    private double latitude;
    @SerializedName(LONGITUDE_KEY)
    private double longitude;

    /**
     * Gson can create the object through this no-argument constructor and then set the fields by
     * reflection.
     */
    public PraktijkAlgemeenData() {
    }

    public String getWebsite() {
        return website;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Holds the three values sent to authenticate a login: an online code, a zip code and a date of
 * birth. Gson writes them under the JSON keys named by the public constants, and the text form of
 * the date depends on how the Gson instance is set up.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Login;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AuthenticateData {
    /**
     * The key constants are public so other code can use the same JSON names as the annotations.
     */
    public static final String ONLINE_CODE_KEY = "online_code";
    public static final String ZIP_CODE_KEY = "zipcode";
    public static final String DATE_OF_BIRTH_KEY = "date_of_birth";

    @SerializedName(ONLINE_CODE_KEY)
    private int onlineCode;
    @SerializedName(ZIP_CODE_KEY)
    private String zipCode;
    @SerializedName(DATE_OF_BIRTH_KEY)
    private Date dateOfBirth;

    public AuthenticateData(int onlineCode, String zipCode, Date dateOfBirth) {
        this.onlineCode = onlineCode;
        this.zipCode = zipCode;
        this.dateOfBirth = dateOfBirth;
    }

    public int getOnlineCode() {
        return onlineCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setOnlineCode(int onlineCode) {
        this.onlineCode = onlineCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}

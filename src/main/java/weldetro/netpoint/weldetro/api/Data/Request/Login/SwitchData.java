/*
 * Request body with a user code and a date of birth, which Gson writes under the keys in the
 * constants; here the code is a string, not an int.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Login;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SwitchData {

    public static final String USER_CODE_KEY = "usercode";
    public static final String DATE_OF_BIRTH_KEY = "date_of_birth";

    @SerializedName(USER_CODE_KEY)
    private String userCode;
    @SerializedName(DATE_OF_BIRTH_KEY)
    private Date dateOfBirth;

    /**
     * Both values are stored as given with no checks, so either may be null, and Gson omits null
     * fields unless it is configured otherwise.
     */
    public SwitchData(String userCode, Date dateOfBirth) {
        this.userCode = userCode;
        this.dateOfBirth = dateOfBirth;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}

/*
 * Identity of a logged-in patient: numeric id, user name, birth date, zip code, online code and
 * bearer token. It can be passed between Android components as a Parcelable, which writes the
 * fields in declaration order with the birth date as epoch milliseconds. Validate checks that the
 * fields needed for a request are present. Equality and hashing cover all six fields.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class Patient implements Parcelable {
    public static final String PATIENT_ID_KEY = "patientId";
    public static final String USER_NAME_KEY = "userName";
    public static final String DATE_OF_BIRTH_KEY = "dateOfBirth";
    public static final String ZIP_CODE_KEY = "zipcode";
    public static final String ONLINE_CODE_KEY = "onlineCode";
    public static final String BEARER_TOKEN_KEY = "bearerToken";

    public static final Parcelable.Creator<Patient> CREATOR = new Parcelable.Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel source) {
            return new Patient(source);
        }

        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };

    private int patientId;
    private String userName;
    private Date dateOfBirth;
    private String zipcode;
    private String onlineCode;
    private String bearerToken;

    /**
     * Leaves the id at 0 and every reference field null, so Validate returns false until the four
     * string fields are set.
     */
    public Patient() {

    }

    /**
     * The read order must mirror writeToParcel (int, string, long, then three strings). Changing
     * either method alone misaligns every later field.
     */
    protected Patient(Parcel in) {
        patientId = in.readInt();
        userName = in.readString();
        dateOfBirth = new Date(in.readLong());
        zipcode = in.readString();
        onlineCode = in.readString();
        bearerToken = in.readString();
    }

    public Patient(int patientId, String userName, Date dateOfBirth, String zipcode, String onlineCode, String bearerToken) {
        this.patientId = patientId;
        this.userName = userName;
        this.dateOfBirth = dateOfBirth;
        this.zipcode = zipcode;
        this.onlineCode = onlineCode;
        this.bearerToken = bearerToken;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getOnlineCode() {
        return onlineCode;
    }

    public void setOnlineCode(String onlineCode) {
        this.onlineCode = onlineCode;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    /**
     * True when the id is zero or more and the user name, zip code, online code and bearer token
     * are all non-null. The birth date is not checked. For example, id 0 with all four strings set
     * passes even when dateOfBirth is null.
     */
    public boolean Validate() {
        return (getPatientId() >= 0 &&
                getUserName() != null &&
                getZipcode() != null &&
                getOnlineCode() != null &&
                getBearerToken() != null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(patientId);
        dest.writeString(userName);
        // getTime is called on the birth date, so it must be non-null before parceling, or this
        // throws NullPointerException.
        dest.writeLong(dateOfBirth.getTime());
        dest.writeString(zipcode);
        dest.writeString(onlineCode);
        dest.writeString(bearerToken);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Patient item = (Patient)o;
        // Compares every field, using Objects.equals so two null values count as equal. A single
        // differing token makes two patients unequal.
        return patientId == item.patientId &&
                Objects.equals(userName, item.userName) &&
                Objects.equals(dateOfBirth, item.dateOfBirth) &&
                Objects.equals(zipcode, item.zipcode) &&
                Objects.equals(onlineCode, item.onlineCode) &&
                Objects.equals(bearerToken, item.bearerToken);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps hash-based collections
        // consistent with equality.
        return Objects.hash(patientId, userName, dateOfBirth, zipcode, onlineCode, bearerToken);
    }
}

/*
 * Holds a patient's address and contact details, filled by Gson from the JSON keys declared below
 * and passed between Android components as a Parcelable. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, with the country list in the sixth position
 * between city and phone number. There are only getters, so values come either from Gson or from a
 * parcel.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Country;

import java.util.ArrayList;
import java.util.List;

public class PatientNAWData implements Parcelable {

    public static final String ADDRESS_KEY = "address";
    public static final String ZIPCODE_KEY = "zipcode";
    public static final String HOUSE_NUMBER_KEY = "house_number";
    public static final String HOUSE_NUMBER_SUFFIX_KEY = "house_number_suffix";
    public static final String CITY_KEY = "city";
    public static final String COUNTRY_KEY = "country";
    public static final String PHONE_NUMBER_KEY = "phone_number";
    public static final String PHONE_NUMBER_2_KEY = "phone_number_2";
    public static final String SMS_NUMBER_KEY = "sms_number";
    public static final String EMAIL_KEY = "email";

    @SerializedName(ADDRESS_KEY)
    private String address;
    @SerializedName(ZIPCODE_KEY)
    private String zipcode;
    @SerializedName(HOUSE_NUMBER_KEY)
    private String houseNumber;
    @SerializedName(HOUSE_NUMBER_SUFFIX_KEY)
    private String houseNumberSuffix;
    @SerializedName(CITY_KEY)
    private String city;
    @SerializedName(COUNTRY_KEY)
    private List<Country> countries = new ArrayList<>();
    @SerializedName(PHONE_NUMBER_KEY)
    private String phoneNumber;
    @SerializedName(PHONE_NUMBER_2_KEY)
    private String phoneNumber2;
    @SerializedName(SMS_NUMBER_KEY)
    private String smsNumber;
    @SerializedName(EMAIL_KEY)
    private String email;

    public PatientNAWData() {
    }

    /**
     * The read order must mirror writeToParcel field for field; adding or reordering a field in
     * only one of the two shifts every later value into the wrong field.
     */
    protected PatientNAWData(Parcel in) {
        this.address = in.readString();
        this.zipcode = in.readString();
        this.houseNumber = in.readString();
        this.houseNumberSuffix = in.readString();
        this.city = in.readString();
        // readList appends into the existing list instead of creating one, and uses Country's
        // class loader to rebuild each element.
        in.readList(this.countries, Country.class.getClassLoader());
        this.phoneNumber = in.readString();
        this.phoneNumber2 = in.readString();
        this.smsNumber = in.readString();
        this.email = in.readString();
    }

    public static final Creator<PatientNAWData> CREATOR = new Creator<PatientNAWData>() {
        @Override
        public PatientNAWData createFromParcel(Parcel in) {
            return new PatientNAWData(in);
        }

        @Override
        public PatientNAWData[] newArray(int size) {
            return new PatientNAWData[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getHouseNumberSuffix() {
        return houseNumberSuffix;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object and in any
     * later parcel.
     */
    public List<Country> getCountries() {
        return countries;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.zipcode);
        dest.writeString(this.houseNumber);
        dest.writeString(this.houseNumberSuffix);
        dest.writeString(this.city);
        dest.writeList(this.countries);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.phoneNumber2);
        dest.writeString(this.smsNumber);
        dest.writeString(this.email);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

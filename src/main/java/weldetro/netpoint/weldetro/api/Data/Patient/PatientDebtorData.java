/*
 * Billing details of a patient as read by Gson: name, street address, zip code, house number and
 * suffix, city, email, a list of countries and a phone number. It can be passed between Android
 * components as a Parcelable. Its only declared constructor reads from a Parcel, and CREATOR calls
 * it. Getters return the fields directly, and setters replace them.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Country;

import java.util.ArrayList;
import java.util.List;

public class PatientDebtorData implements Parcelable {

    public static final Parcelable.Creator<PatientDebtorData> CREATOR = new Parcelable.Creator<PatientDebtorData>() {
        @Override
        public PatientDebtorData createFromParcel(Parcel source) {
            return new PatientDebtorData(source);
        }

        @Override
        public PatientDebtorData[] newArray(int size) {
            return new PatientDebtorData[size];
        }
    };

    /**
     * Each key constant is the JSON name Gson uses for the field declared under it.
     */
    public static final String NAME_KEY = "name";
    public static final String ADDRESS_KEY = "address";
    public static final String ZIP_CODE_KEY = "zipcode";
    public static final String HOUSE_NUMBER_KEY = "house_number";
    public static final String HOUSE_NUMBER_SUFFIX_KEY = "house_number_suffix";
    public static final String CITY_KEY = "city";
    public static final String EMAIL_KEY = "email";
    public static final String COUNTRY_KEY = "country";
    public static final String PHONE_NUMBER_KEY = "phone_number";

    @SerializedName(NAME_KEY)
    private String name;
    @SerializedName(ADDRESS_KEY)
    private String address;
    @SerializedName(ZIP_CODE_KEY)
    private String zipCode;
    @SerializedName(HOUSE_NUMBER_KEY)
    private String houseNumber;
    @SerializedName(HOUSE_NUMBER_SUFFIX_KEY)
    private String houseNumberSuffix;
    @SerializedName(CITY_KEY)
    private String city;
    @SerializedName(EMAIL_KEY)
    private String email;
    /**
     * The JSON key "country" is read as an array of Country objects, not as a single value.
     */
    @SerializedName(COUNTRY_KEY)
    private List<Country> countries;
    @SerializedName(PHONE_NUMBER_KEY)
    private String phoneNumber;

    /**
     * The list must exist before readList runs, because readList adds elements into the list it is
     * given. The fields are read in the same order that writeToParcel writes them.
     */
    protected PatientDebtorData(Parcel in) {
        countries = new ArrayList<>();
        name = in.readString();
        address = in.readString();
        zipCode = in.readString();
        houseNumber = in.readString();
        houseNumberSuffix = in.readString();
        city = in.readString();
        email = in.readString();
        // The list elements are rebuilt using Country's class loader, and writeList stores them as
        // values, so Country must be a type that a Parcel can write.
        in.readList(countries, Country.class.getClassLoader());
        phoneNumber = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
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

    public String getEmail() {
        return email;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this object.
     */
    public List<Country> getCountries() {
        return countries;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseNumberSuffix(String houseNumberSuffix) {
        this.houseNumberSuffix = houseNumberSuffix;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(zipCode);
        dest.writeString(houseNumber);
        dest.writeString(houseNumberSuffix);
        dest.writeString(city);
        dest.writeString(email);
        // The countries list is written between email and phone number. The parcel constructor
        // reads it back at the same position.
        dest.writeList(countries);
        dest.writeString(phoneNumber);
    }
}

/*
 * Carries a patient's editable address and contact details from the loaded data to the server. The
 * constructor runs first and copies the current values; the edit form then overwrites the ones the
 * user changed through the setters; finally Gson writes every field under the same JSON keys the
 * data was read with. Only the country cannot be changed here, because it has no setter.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Patient;

import weldetro.netpoint.weldetro.api.Data.Country;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for the NAW update, built from the loaded PatientNAWData. Serializable so it can
 * travel to the edit screen as an intent extra. The keys are PatientNAWData's; the country is sent
 * as the code of the current country.
 */
public class NAWUpdateData implements Serializable {

    @SerializedName(PatientNAWData.ADDRESS_KEY)
    private String address;
    @SerializedName(PatientNAWData.HOUSE_NUMBER_KEY)
    private String houseNumber;
    @SerializedName(PatientNAWData.HOUSE_NUMBER_SUFFIX_KEY)
    private String houseNumberSuffix;
    @SerializedName(PatientNAWData.CITY_KEY)
    private String city;
    /**
     * Holds only a code. It is set once in the constructor and sent unchanged, whatever the form
     * edits.
     */
    @SerializedName(PatientNAWData.COUNTRY_KEY)
    private String countryCode;
    @SerializedName(PatientNAWData.PHONE_NUMBER_KEY)
    private String phoneNumber;
    @SerializedName(PatientNAWData.PHONE_NUMBER_2_KEY)
    private String phoneNumber2;
    @SerializedName(PatientNAWData.SMS_NUMBER_KEY)
    private String smsNumber;
    @SerializedName(PatientNAWData.EMAIL_KEY)
    private String email;

    /**
     * Copies the editable fields. The country code is that of the first country marked current,
     * or null when none is.
     */
    public NAWUpdateData(PatientNAWData data) {
        // Null values in the loaded data stay null here, and Strings are immutable, so sharing
        // them with PatientNAWData is harmless.
        this.address = data.getAddress();
        this.houseNumber = data.getHouseNumber();
        this.houseNumberSuffix = data.getHouseNumberSuffix();
        this.city = data.getCity();
        this.phoneNumber = data.getPhoneNumber();
        this.phoneNumber2 = data.getPhoneNumber2();
        this.smsNumber = data.getSmsNumber();
        this.email = data.getEmail();

        // A null or empty country list, or one with no current entry, leaves countryCode null, and
        // with Gson's default settings the key is then left out of the body.
        if (data.getCountries() != null) {
            // Example: for [BE not current, NL current, DE current] the loop skips BE, takes NL
            // and breaks, so DE is never checked.
            for (Country country : data.getCountries()) {
                if (country.isCurrent()) {
                    this.countryCode = country.getCode();
                    break;
                }
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumberSuffix() {
        return houseNumberSuffix;
    }

    public void setHouseNumberSuffix(String houseNumberSuffix) {
        this.houseNumberSuffix = houseNumberSuffix;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

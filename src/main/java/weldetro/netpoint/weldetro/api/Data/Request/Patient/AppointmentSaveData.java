/*
 * Request body for saving an appointment: a date-time string, a length and a practitioner number
 * under the JSON keys in the constants. The Date constructor turns the date into text first, so
 * the field always holds a string whose format is set by the formatter rather than by Gson.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.Date;

public class AppointmentSaveData {

    public static final String DATE_KEY = "datetime";
    public static final String LENGTH_KEY = "appointment_length";
    public static final String PRACTITIONER_KEY = "practitioner";

    @SerializedName(DATE_KEY)
    private String date;

    @SerializedName(LENGTH_KEY)
    private int length;

    @SerializedName(PRACTITIONER_KEY)
    private int practitioner;

    public AppointmentSaveData(String date, int length, int practitioner) {
        this.date = date;
        this.length = length;
        this.practitioner = practitioner;
    }

    /**
     * Formats the date with DateUtility's formatter and passes the text to the other constructor,
     * so both constructors store the same kind of value.
     */
    public AppointmentSaveData(Date date, int length, int practitioner) {
        this(DateUtility.ApiV4ResultDateTimeFormatter().format(date), length, practitioner);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPractitioner() {
        return practitioner;
    }

    public void setPractitioner(int practitioner) {
        this.practitioner = practitioner;
    }
}

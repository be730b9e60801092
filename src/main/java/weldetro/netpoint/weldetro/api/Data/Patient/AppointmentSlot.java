/*
 * One bookable slot as read by Gson: date and time strings kept apart, plus the practitioner id,
 * appointment length and total. getDate joins the two strings and parses them with DateUtility's
 * availability format. getDateTimeStr then reformats that Date with the API result formatter.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.utility.DateUtility;

import java.text.ParseException;
import java.util.Date;

public class AppointmentSlot {
    @SerializedName("datum")
    private String date;
    @SerializedName("tijd")
    private String time;
    @SerializedName("practitioner")
    private int practitioner;
    @SerializedName("appointmentlength")
    private int appointmentLength;
    @SerializedName("total")
    private int total;

    public String getDateStr() {
        return this.date;
    }

    /**
     * Goes through getDate, so a slot whose text cannot be parsed is formatted as the current
     * time.
     */
    public String getDateTimeStr() {
        return DateUtility.ApiV4ResultDateTimeFormatter().format(getDate());
    }

    public Date getDate() {
        try {
            // Joins the date and the time with one space, as in "<date> <time>", before parsing. A
            // null part becomes the text "null", which then fails to parse.
            return DateUtility.AppointmentAvailabilityFormat().parse(String.format("%s %s", getDateStr(), time));
        } catch (ParseException parse) {
            // A parse failure is swallowed and the current moment is returned, so callers never
            // see an exception and cannot tell a bad slot from one set to now.
            return new Date();
        }
    }

    public String getTime() {
        return time;
    }

    public int getPractitioner() {
        return practitioner;
    }

    public int getAppointmentLength() {
        return appointmentLength;
    }

    public int getTotal() {
        return total;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPractitioner(int practitioner) {
        this.practitioner = practitioner;
    }

    public void setAppointmentLength(int appointmentLength) {
        this.appointmentLength = appointmentLength;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

/*
 * Builds SimpleDateFormat instances for screen text and for the API's date exchange. Every method
 * creates a new formatter, so no SimpleDateFormat instance is shared between calls. All of them
 * use the default locale, so month names follow the device language.
 */
package weldetro.netpoint.weldetro.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtility {

    /**
     * Example in an English locale: 1 February 2021 becomes "1 February, 2021".
     */
    public static final String FINANCIAL_FORMAT = "d MMMM, yyyy";
    public static final String NORMAL_FORMAT = "dd-MM-yyyy";
    /**
     * @return Date in news format (ex. 1 februari 2021)
     */
    public static String newsFormat(Date date){
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static String financialFormat(Date date) {
        return new SimpleDateFormat(FINANCIAL_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Parsing needs the same pattern and locale, e.g. "1 February, 2021" in English; other text
     * throws ParseException.
     */
    public static Date financialFormatToDate(String date) throws ParseException {
        return new SimpleDateFormat(FINANCIAL_FORMAT, Locale.getDefault()).parse(date);
    }

    public static String appointmentFormat(Date date) { return AppointmentFormatter().format(date); }

    /**
     * Example in an English locale: 5 March 2021 from 14:30 to 15:00 gives "05 March 2021 van
     * 14:30 tot 15:00"; only the end's time is printed, not its date.
     */
    public static String appointmentFormat(Date start, Date end) {
        return new SimpleDateFormat("dd MMMM yyyy 'van' HH:mm", Locale.getDefault()).format(start)
                + new SimpleDateFormat(" 'tot' HH:mm", Locale.getDefault()).format(end);
    }

    public static SimpleDateFormat AppointmentFormatter(){
        return new SimpleDateFormat("dd MMMM, yyyy 'om' HH:mm", Locale.getDefault());
    }

    public static SimpleDateFormat UTFFormatter(){
        // No time zone or milliseconds in the pattern, so values are read and written as local
        // time.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    }

    public static SimpleDateFormat GetDefaultFormatter(){
        return new SimpleDateFormat(NORMAL_FORMAT, Locale.getDefault());
    }

    /**
     * Requests and results both use dd-MM-yyyy, e.g. "05-03-1990".
     */
    public static SimpleDateFormat ApiV4RequestDateFormatter(){
        return GetDefaultFormatter();
    }

    public static SimpleDateFormat ApiV4ResultDateFormatter(){
        return GetDefaultFormatter();
    }

    public static SimpleDateFormat AppointmentAvailabilityFormat(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    public static SimpleDateFormat ApiV4ResultDateTimeFormatter(){
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
    }

    /**
     * The calendar uses the default time zone and locale.
     */
    public static Calendar DateToCalendar(Date date){
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }
}

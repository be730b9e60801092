/*
 * Request body holding the from and to dates of an appointment query; the fields are public and
 * mutable, and nothing checks that from comes before to.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Patient;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetAppointmentsData {

    public static final String FROM_DATE_KEY = "from";
    public static final String TO_DATE_KEY = "to";

    @SerializedName(FROM_DATE_KEY)
    public Date fromDate;

    @SerializedName(TO_DATE_KEY)
    public Date toDate;

    public GetAppointmentsData(Date fromDate, Date toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}

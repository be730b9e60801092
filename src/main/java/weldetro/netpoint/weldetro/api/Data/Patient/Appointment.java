package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One booked appointment. The id is the calendar slot the change endpoints take. The user name is
 * not sent by the API: the app sets it to tell the patients apart, and it is kept in the JSON cache
 * and in the Parcel.
 */
public class Appointment implements Parcelable {

    public static final String ID_KEY = "id";
    public static final String START_DATE_KEY = "start_date";
    public static final String END_DATE_KEY = "end_date";
    public static final String DESCRIPTION_KEY = "description";
    public static final String USER_NAME_KEY = "user_name";

    @SerializedName(ID_KEY)
    private int id;
    /**
     * Parsed by the DateDeserializer; null when no format matches.
     */
    @SerializedName(START_DATE_KEY)
    private Date startDate;
    @SerializedName(END_DATE_KEY)
    private Date endDate;
    @SerializedName(DESCRIPTION_KEY)
    private String description;
    @SerializedName(USER_NAME_KEY)
    private String userName;

    public Appointment() {
    }

    /**
     * Reads in the order writeToParcel writes. A date written as -1 comes back null.
     */
    protected Appointment(Parcel in) {
        this.id = in.readInt();
        this.startDate = readDate(in);
        this.endDate = readDate(in);
        this.description = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    public int getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        writeDate(dest, this.startDate);
        writeDate(dest, this.endDate);
        dest.writeString(this.description);
        dest.writeString(this.userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Represents one news item of a praktijk, filled by Gson from JSON and passed between components
 * as a Parcelable. The date is parceled as epoch milliseconds in a long, with -1 standing for a
 * null date, because the parcel format has no null long. The constructor reads fields in the same
 * order writeToParcel writes them.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Model for the news data
 */
public class PraktijkNewsData implements Parcelable {

    public static final String ID_KEY = "id";
    public static final String PRAKTIJK_ID_KEY = "praktijk_id";
    public static final String IMAGE_URL_KEY = "image_url";
    public static final String TITLE_KEY = "title";
    public static final String DATE_KEY = "date";
    public static final String MESSAGE_KEY = "message";

    @SerializedName(ID_KEY)
    private int id;
    @SerializedName(PRAKTIJK_ID_KEY)
    private int praktijkId;
    @SerializedName(IMAGE_URL_KEY)
    private String imageUrl;
    @SerializedName(TITLE_KEY)
    private String title;
    @SerializedName(DATE_KEY)
    private Date date;
    @SerializedName(MESSAGE_KEY)
    private String message;

    public PraktijkNewsData() {
    }

    /**
     * Any change to this read order must be made in writeToParcel too, or fields will receive each
     * other's values.
     */
    protected PraktijkNewsData(Parcel in) {
        id = in.readInt();
        praktijkId = in.readInt();
        imageUrl = in.readString();
        title = in.readString();
        long tmpDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date, so it maps back to null; any other
        // value becomes that many milliseconds since the epoch.
        date = tmpDate == -1 ? null : new Date(tmpDate);
        message = in.readString();
    }

    public static final Creator<PraktijkNewsData> CREATOR = new Creator<PraktijkNewsData>() {
        @Override
        public PraktijkNewsData createFromParcel(Parcel in) {
            return new PraktijkNewsData(in);
        }

        @Override
        public PraktijkNewsData[] newArray(int size) {
            return new PraktijkNewsData[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getPraktijkId() {
        return praktijkId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(praktijkId);
        dest.writeString(imageUrl);
        dest.writeString(title);
        // getDate() returns the same field that was just null-checked, so this writes
        // date.getTime() or -1.
        dest.writeLong(date != null ? getDate().getTime() : -1);
        dest.writeString(message);
    }
}

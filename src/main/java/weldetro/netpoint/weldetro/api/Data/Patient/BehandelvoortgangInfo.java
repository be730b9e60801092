/*
 * A treatment progress entry with a date, a text and an archive string. Gson fills it from the
 * keys datum, tekst and archief. It can be passed between Android components as a Parcelable,
 * which writes the date as epoch milliseconds and then the two strings. Equality and hash code use
 * only the text.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class BehandelvoortgangInfo implements Parcelable {
	public static final String DATE_KEY = "datum";
	public static final String TEXT_KEY = "tekst";
	public static final String ARCHIVE_KEY = "archief";

    public static final Parcelable.Creator<BehandelvoortgangInfo> CREATOR = new Parcelable.Creator<BehandelvoortgangInfo>() {
        @Override
        public BehandelvoortgangInfo createFromParcel(Parcel source) {
            return new BehandelvoortgangInfo(source);
        }

        @Override
        public BehandelvoortgangInfo[] newArray(int size) {
            return new BehandelvoortgangInfo[size];
        }
    };
	
	@SerializedName(DATE_KEY)
	private Date date;
	@SerializedName(TEXT_KEY)
	private String information;
	@SerializedName(ARCHIVE_KEY)
    private String archive;

    public BehandelvoortgangInfo() {

    }

    protected BehandelvoortgangInfo(Parcel in) {
        // The read order must mirror writeToParcel exactly (long, string, string), or every field
        // after a mismatch is read wrongly.
        this.date = new Date(in.readLong());
        this.information = in.readString();
        this.archive = in.readString();
    }

	public String getInformation() {
		return information;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

    public String getArchive() { return archive; }

    public void setArchive(String archive) { this.archive = archive;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls getTime on the date, so the date must be set before parceling, or this throws
        // NullPointerException.
        dest.writeLong(this.getDate().getTime());
        dest.writeString(this.getInformation());
        dest.writeString(this.getArchive());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BehandelvoortgangInfo item = (BehandelvoortgangInfo)o;
        // Only the text is compared. Two entries with the same text but different dates or archive
        // values are equal, so a set would keep just one of them.
        return Objects.equals(this.information, item.information);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, and a null text hashes to 0, which
        // keeps hashing consistent with equality.
        return this.information != null ? this.information.hashCode() : 0;
    }
}

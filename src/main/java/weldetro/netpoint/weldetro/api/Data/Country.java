package weldetro.netpoint.weldetro.api.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "country" list in the NAW and debtor data. The entry marked current is the
 * country on record; Parcelable so the lists holding it can go into a Parcel with writeList.
 */
public class Country implements Parcelable {

    public static final String CODE_KEY = "code";
    public static final String NAME_KEY = "name";
    public static final String CURRENT_KEY = "current";

    @SerializedName(CODE_KEY)
    private String code;
    @SerializedName(NAME_KEY)
    private String name;
    /**
     * Read through the BooleanSerializer, so "1" and "true" both count as current.
     */
    @SerializedName(CURRENT_KEY)
    private boolean current;

    public Country() {
    }

    protected Country(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.current = in.readByte() != 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isCurrent() {
        return current;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.current ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

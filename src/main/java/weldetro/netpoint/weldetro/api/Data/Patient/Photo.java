/*
 * Stores relative paths for a photo's thumbnail and large image, as parsed from JSON or restored
 * from a parcel. The getters turn a path into a full URL by prefixing the base from
 * ApiUtility.GetPhotoAssetsURL(). Parceling, equality and hashing all work on the stored relative
 * paths instead.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.utility.ApiUtility;

import java.util.Objects;

public class Photo implements Parcelable {
    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    @SerializedName("large_image_url")
    private String largeImageUrl;

    public Photo() {
    }

    protected Photo(Parcel in) {
        this.thumbnailImageUrl = in.readString();
        this.largeImageUrl = in.readString();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getThumbnailImageUrl() {
        // The URL is rebuilt on each call; if the path is null, string concatenation yields the
        // base followed by "null".
        return ApiUtility.GetPhotoAssetsURL() + this.thumbnailImageUrl;
    }

    /**
     * Stored as given, so a value that is already a full URL would get the base prefixed again
     * when read.
     */
    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getLargeImageUrl() {
        return ApiUtility.GetPhotoAssetsURL() + this.largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw paths, not the prefixed URLs, so a restored copy resolves against the
        // base at read time.
        dest.writeString(this.thumbnailImageUrl);
        dest.writeString(this.largeImageUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Photo photo = (Photo) o;
        // Objects.equals treats two null paths as equal.
        return Objects.equals(thumbnailImageUrl, photo.thumbnailImageUrl) &&
                Objects.equals(largeImageUrl, photo.largeImageUrl);
    }

    @Override
    public int hashCode() {

        // Null counts as 0, matching equals; with both paths null the hash is 0.
        int result = thumbnailImageUrl != null ? thumbnailImageUrl.hashCode() : 0;
        result = 31 * result + (largeImageUrl != null ? largeImageUrl.hashCode() : 0);
        return result;
    }
}

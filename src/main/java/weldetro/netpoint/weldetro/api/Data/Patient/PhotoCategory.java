/*
 * Groups a list of Photo objects under a numeric id and a title, and can be passed through a
 * Parcel. Reading and writing the parcel use the same order: id, title, then the photos as a typed
 * list rebuilt with Photo.CREATOR. Equality and hashing cover all three fields, so two categories
 * match only when their photo lists match element by element through Photo.equals.
 */
package weldetro.netpoint.weldetro.api.Data.Patient;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoCategory implements Parcelable {
    public PhotoCategory() {
    }
    private int id;
    private String title;
    /**
     * Null after the no-arg constructor until set; only the parcel constructor guarantees a
     * non-null list.
     */
    private List<Photo> photos;

    protected PhotoCategory(Parcel in) {
        // Must stay in step with writeToParcel: int, then string, then typed list.
        this.id = in.readInt();
        this.title = in.readString();
        // A new ArrayList always holds the parceled photos, so the result can be modified. A null
        // list was parceled as none and comes back empty.
        this.photos = new ArrayList<>();
        List<Photo> parceled = in.createTypedArrayList(Photo.CREATOR);
        if (parceled != null) this.photos.addAll(parceled);
    }

    public static final Creator<PhotoCategory> CREATOR = new Creator<PhotoCategory>() {
        @Override
        public PhotoCategory createFromParcel(Parcel in) {
            return new PhotoCategory(in);
        }

        @Override
        public PhotoCategory[] newArray(int size) {
            return new PhotoCategory[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        // Keeps the caller's list reference, so later changes to that list change this category.
        this.photos = photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // writeTypedList writes a length and each Photo without its class name, so the reader must
        // use Photo.CREATOR, as the constructor does; a null list is written as length -1.
        dest.writeTypedList(this.photos);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhotoCategory that = (PhotoCategory) o;
        // List equality compares elements in order, so the same photos in another order are not
        // equal.
        return id == that.id &&
                Objects.equals(title, that.title) &&
                Objects.equals(photos, that.photos);
    }

    @Override
    public int hashCode() {

        // Example: id 3, title and photos null gives 3, then 31*3 = 93, then 31*93 = 2883.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        return result;
    }
}

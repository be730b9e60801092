/*
 * Holds two lists from one response: photo categories under fotos and downloadable files under
 * downloads. Each getter replaces a missing list with an empty one and keeps it, so callers never
 * get null and the two lists stay independent.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PatientPhotosListResponse extends ServerResponse {

    public static final String PHOTOS_KEY = "fotos";
    public static final String FILES_KEY = "downloads";

    @SerializedName(PHOTOS_KEY)
    private List<PhotoCategory> photos;

    @SerializedName(FILES_KEY)
    private List<DownloadableFile> downloadableFiles;

    public PatientPhotosListResponse() {
    }

    /**
     * Sets only the photos; the files list starts as null and becomes empty on its first read.
     */
    public PatientPhotosListResponse(List<PhotoCategory> photos) {
        this.photos = photos;
    }

    public List<PhotoCategory> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public void setPhotos(List<PhotoCategory> photos) {
        this.photos = photos;
    }

    public List<DownloadableFile> getDownloadableFiles() {
        if (downloadableFiles == null) {
            downloadableFiles = new ArrayList<>();
        }
        return downloadableFiles;
    }

    /**
     * Passing null means the next read creates and keeps a new empty list.
     */
    public void setDownloadableFiles(List<DownloadableFile> downloadableFiles) {
        this.downloadableFiles = downloadableFiles;
    }
}

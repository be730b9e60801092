/*
 * Holds a praktijk's video URL, vision text, approach text and image URL, read by Gson from the
 * keys declared below. It has only getters and implements neither Parcelable nor Serializable.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

public class PraktijkVisieData {

    public static final String VIDEO_URL_KEY = "video_url";
    public static final String VISION_KEY = "vision";
    public static final String APPROACH_KEY = "approach";
    public static final String IMAGE_URL_KEY = "image_url";

    @SerializedName(VIDEO_URL_KEY)
    private String videoUrl;
    @SerializedName(VISION_KEY)
    private String vision;
    @SerializedName(APPROACH_KEY)
    private String approach;
    @SerializedName(IMAGE_URL_KEY)
    private String imageUrl;

    public PraktijkVisieData() {
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVision() {
        return vision;
    }

    public String getApproach() {
        return approach;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

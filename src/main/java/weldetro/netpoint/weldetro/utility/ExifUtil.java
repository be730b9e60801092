package weldetro.netpoint.weldetro.utility;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the EXIF orientation of an image file.
 */
public class ExifUtil {

    /**
     * Returns the raw EXIF orientation value: 1 upright, 3, 6 and 8 for a rotation of 180, 90 and
     * 270 degrees; 0 (ORIENTATION_UNDEFINED) when the file has no orientation tag.
     *
     * @throws IOException when the file cannot be read.
     */
    public int getExifOrientation(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }
}

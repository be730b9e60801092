package weldetro.netpoint.weldetro.beugelpassen;

import android.graphics.Bitmap;

/**
 * A bitmap placed on the DrawingView, with its center at (x, y).
 */
public class DrawItem {
    private Bitmap bitmap;
    private float x;
    private float y;
    private final boolean isBracket;

    public DrawItem(Bitmap bitmap, float x, float y, boolean isBracket) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.isBracket = isBracket;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * A separate item at the same place, so moving or rescaling the copy leaves this one as it is.
     * The bitmap itself is shared; it is only ever replaced, never drawn on.
     */
    public DrawItem newCopy() {
        return new DrawItem(bitmap, x, y, isBracket);
    }
}

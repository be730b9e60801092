/*
 * Contract for loading an image URL into an ImageView or a Picasso Target, with optional
 * placeholder resource, crop flag and BearerTokenType; what each option does is left to
 * implementations.
 */
package weldetro.netpoint.weldetro.utility;

import android.widget.ImageView;

import com.squareup.picasso.Target;

public interface ImageLoader {

    void loadImage(String url, int placeholder, ImageView target);
    void loadImage(String url, int placeholder, ImageView target, boolean crop);
    void loadImage(String url, int placeholder, Target target);

    void loadImage(String url, int placeholderRes, ImageView imageView, BearerTokenType tokenType);
    void loadImage(String url, int placeholderRes, ImageView imageView, boolean crop, BearerTokenType tokenType);
    void loadImage(String url, int placeholderRes, Target target, BearerTokenType tokenType);

    void loadImage(String url, ImageView imageView);
    void loadImage(String url, Target target);
}

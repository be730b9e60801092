/*
 * Loads images through Picasso's shared instance into an ImageView or a Picasso Target, with a
 * drawable resource as placeholder. The overloads all funnel into two worker methods. They default
 * the placeholder to R.drawable.placeholder and the token type to NONE, and ImageView loads
 * default crop to true while Target loads never crop. CreatePicassoRequest builds the request, and
 * any exception thrown while building or starting it is logged as a warning instead of reaching
 * the caller.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import weldetro.netpoint.weldetro.R;

import timber.log.Timber;

public class ImageLoaderPicasso implements ImageLoader {

    private final Context context;

    public ImageLoaderPicasso(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView target) {
        loadImage(url, R.drawable.placeholder, target);
    }

    @Override
    public void loadImage(String url, Target target) {
        loadImage(url, R.drawable.placeholder, target);
    }

    @Override
    public void loadImage(String url, int placeholderRes, ImageView target) {
        loadImage(url, placeholderRes, target, true, BearerTokenType.NONE);
    }

    @Override
    public void loadImage(String url, int placeholderRes, ImageView target, BearerTokenType pTokenType) {
        loadImage(url, placeholderRes, target, true, pTokenType);
    }

    @Override
    public void loadImage(String url, int placeholderRes, Target target) {
        loadImage(url, placeholderRes, target, BearerTokenType.NONE);
    }

    @Override
    public void loadImage(String url, int placeholderRes, Target target, BearerTokenType pTokenType) {
        try {
            RequestCreator creator = CreatePicassoRequest(url, placeholderRes, false, pTokenType);
            creator.into(target);
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    @Override
    public void loadImage(String url, int placeholderRes, ImageView target, boolean crop) {
        loadImage(url, placeholderRes, target, crop, BearerTokenType.NONE);
    }

    @Override
    public void loadImage(String url, int placeholderRes, ImageView target, boolean crop, BearerTokenType pTokenType) {
        try {
            RequestCreator creator = CreatePicassoRequest(url, placeholderRes, crop, pTokenType);
            creator.into(target);
        } catch(Exception e) {
            Timber.w(e);
        }
    }

    /**
     * Builds the request without starting it; the caller decides whether it goes into a view or a
     * Target.
     */
    private RequestCreator CreatePicassoRequest(String url, int placeholderRes, boolean crop, BearerTokenType pTokenType) {
        Picasso picasso = Picasso.get();

        RequestCreator creator;
        // A null or blank URL such as "  " loads the placeholder drawable directly, so no network
        // request is made and no token is registered.
        if(url == null || url.trim().isEmpty()) {
            creator = picasso.load(placeholderRes);
        } else {
            // Register the bearer token for this URL before the request is made.
            ApiUtility.getInstance().SetTokenForUrl(

                    url, pTokenType
            );

            creator = picasso.load(url);
        }

        // Crop scales the image to the view's measured size and crops the centre, so Target loads
        // always pass false here.
        if(crop) {
            creator.fit().centerCrop();
        }
        // The error drawable is the same placeholder, so a failed download also shows it.
        return creator.error(placeholderRes);
    }
}

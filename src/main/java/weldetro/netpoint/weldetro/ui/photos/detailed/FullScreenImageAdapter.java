/*
 * Pages through photos one full-screen image at a time for a ViewPager. Each page is inflated from
 * a layout, and its large image is loaded with the active user's bearer token. The page's root
 * view is returned as the page key, which keeps the identity check in isViewFromObject valid.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<Photo> photos;
    private LayoutInflater inflater;
    ImageLoader imageLoader;

    public FullScreenImageAdapter(Activity activity, List<Photo> photos, ImageLoader imageLoader) {
        this.activity = activity;
        this.photos = photos;
        this.imageLoader = imageLoader;
    }

    /**
     * The page count follows the list given at construction, so the list must not change while the
     * pager shows it.
     */
    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The page is inflated without attaching to the container and then added by hand. This is the
     * order PagerAdapter expects when the same view is returned as the key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

        final ImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        final Photo item = photos.get(position);

        // The placeholder shows until the large image arrives.
        imageLoader.loadImage(item.getLargeImageUrl(),
                R.drawable.placeholder,
                imgDisplay, BearerTokenType.ACTIVE_USER);


        container.addView(viewLayout);

        return viewLayout;
    }

    /**
     * The cast requires the page layout's root to be a RelativeLayout, or a ClassCastException is
     * thrown here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}

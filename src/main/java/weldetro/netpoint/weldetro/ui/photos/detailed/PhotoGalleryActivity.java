/*
 * Hosts the gallery for one photo category. It takes the parcelled category from its intent and
 * gives it to the gallery fragment.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class PhotoGalleryActivity extends PersonalActivity {

    public static final String PHOTO_CATEGORY_KEY = "photo_category";
    public static final String PHOTO_CATEGORY_TITLE = "photo_title";

    @Override
    protected Fragment getFragment() {
        return PhotoGalleryFragment.newInstance(getIntent().getParcelableExtra(PHOTO_CATEGORY_KEY));
    }

}

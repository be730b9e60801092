/*
 * Hosts the full-screen photo viewer. It reads the photo list and the start index from its intent
 * and passes them to the fragment, using -1 when no index was sent.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class FullscreenViewActivity extends PersonalActivity {

    public static final String PHOTOS_KEY = "photos";
    public static final String CURRENT_PHOTO = "current_photo";

    @Override
    protected int getContentView() {
        return R.layout.activity_default_no_toolbar;
    }

    @Override
    protected Fragment getFragment() {
        return FullscreenViewFragment.newInstance(getIntent().getParcelableArrayListExtra(PHOTOS_KEY), getIntent().getIntExtra(CURRENT_PHOTO,-1));
    }


}

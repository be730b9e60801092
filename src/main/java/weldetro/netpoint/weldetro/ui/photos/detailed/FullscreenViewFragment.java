/*
 * Displays a photo list in a swipeable full-screen pager that opens at a chosen index. It offers a
 * close button and a button that saves the current photo to the device's media store. Saving loads
 * the current page's large image into a single shared Picasso target, and that target's callbacks
 * close the progress dialog and report the result.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.databinding.FragmentFullscreenViewBinding;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FullscreenViewFragment extends PersonalFragmentOffline<FragmentFullscreenViewBinding> {

    @Inject
    ImageLoader imageLoader;

    private ProgressDialog mProgressDialog;

    /**
     * Packs both values into the arguments bundle, so they come back after the fragment is
     * recreated.
     */
    public static FullscreenViewFragment newInstance(ArrayList<Photo> photos, int currentPhoto) {
        FullscreenViewFragment fragment = new FullscreenViewFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList(FullscreenViewActivity.PHOTOS_KEY, photos);
        args.putInt(FullscreenViewActivity.CURRENT_PHOTO, currentPhoto);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showContent() {
        setUpViews();
    }

    private void setUpViews() {
        final List<Photo> photos = getArguments().getParcelableArrayList(FullscreenViewActivity.PHOTOS_KEY);
        // The index is always written by newInstance. If it were missing, getInt would return 0.
        final int currentIndex = getArguments().getInt(FullscreenViewActivity.CURRENT_PHOTO);

        binding.pager.setAdapter(new FullScreenImageAdapter(getActivity(), photos, imageLoader));
        binding.pager.setCurrentItem(currentIndex);

        // The monitor flag is set before finishing so the next screen sees that it was reached
        // from within the app.
        binding.btnClose.setOnClickListener(view -> {
            ActivityMonitor.getInstance().setFromActivity(true);
            getActivity().finish();
        });

        binding.contentcontainer.setVisibility(View.VISIBLE);

        binding.btnSaveImage.setOnClickListener(view -> {
            // A second tap replaces the first request on the shared target, so its dialog goes too.
            if (mProgressDialog != null) mProgressDialog.dismiss();
            mProgressDialog = DialogUtility.createProgressDialog(getActivity(), false);
            mProgressDialog.setMessage(getString(R.string.saving_image));
            mProgressDialog.show();

            // The save uses whichever page is visible when the button is tapped, not the page the
            // viewer opened on.
            final Photo item = photos.get(binding.pager.getCurrentItem());
            imageLoader.loadImage(item.getLargeImageUrl(), R.drawable.placeholder, saveTarget, BearerTokenType.ACTIVE_USER);
        });
    }

    /**
     * Picasso holds a Target only weakly, so the field keeps it alive until a callback arrives.
     * Each callback dismisses the dialog opened by the save button; a screen closed meanwhile
     * saves nothing and tells nothing.
     */
    private final Target saveTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Without the guard, getActivity and getString would fail on a detached fragment. The
            // dialog is still dismissed first.
            if (!isAdded()) {
                mProgressDialog.dismiss();
                return;
            }

            // The title and description are empty. The media store returns null when the insert
            // fails, which selects the failure message.
            String url = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "", "");

            int message = (url == null) ? R.string.image_save_failed : R.string.image_saved;

            mProgressDialog.dismiss();

            Toast.makeText(getActivity(), getString(message), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // The dialog is dismissed before the attachment check, so it closes even when the
            // screen has gone.
            mProgressDialog.dismiss();
            if (!isAdded()) return;

            DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.failed_to_save_photo));
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            //Do nothing
        }
    };

    /**
     * Field injection runs through the application component, which fills the image loader.
     */
    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentFullscreenViewBinding bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentFullscreenViewBinding.inflate(inflater,container, attachToRoot);
    }
}

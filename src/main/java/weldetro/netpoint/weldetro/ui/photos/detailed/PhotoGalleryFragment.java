/*
 * Shows one photo category as a three-column thumbnail grid. The category comes from the fragment
 * arguments, and its photo list feeds the gallery adapter. Tapping a thumbnail opens the
 * full-screen viewer with the same photos and that thumbnail's position. The base class's content
 * and hide callbacks set up the grid and toggle its visibility.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.databinding.FragmentGalleryBinding;
import weldetro.netpoint.weldetro.elements.GridSpacingItemDecoration;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoGalleryFragment extends PersonalFragmentOffline<FragmentGalleryBinding> {

    @Inject
    ImageLoader imageLoader;

    /**
     * Passed to both the grid layout and the spacing decoration, so the column count and the gaps
     * stay in step.
     */
    private static final int SPAN_COUNT = 3;
    private static final int SPACING = 8;

    /**
     * Stores the category as a parcelable so it comes back when the fragment is recreated.
     */
    public static PhotoGalleryFragment newInstance(PhotoCategory photoCategory) {
        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        Bundle args = new Bundle();

        args.putParcelable(PhotoGalleryActivity.PHOTO_CATEGORY_KEY, photoCategory);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showContent() {
        setupViews();
        binding.recyclerview.setVisibility(View.VISIBLE);
    }

    private void setupViews() {

        final PhotoCategory photoCategory = getArguments().getParcelable(PhotoGalleryActivity.PHOTO_CATEGORY_KEY);
        // The category must have been sent, because getParcelable returns null otherwise and this
        // call would throw.
        final List<Photo> photos = photoCategory.getPhotos();

        final PhotoGalleryAdapter galleryAdapter = new PhotoGalleryAdapter(getActivity(), photos, imageLoader);
        galleryAdapter.setOnItemClickListener((view, position) -> {

            ActivityMonitor.getInstance().setFromActivity(true);

            final Intent intent = new Intent(getActivity(), FullscreenViewActivity.class);
            // The intent needs an ArrayList, so the photo list is copied into one. The tapped
            // position becomes the viewer's starting page.
            intent.putParcelableArrayListExtra(FullscreenViewActivity.PHOTOS_KEY, new ArrayList<>(photos));
            intent.putExtra(FullscreenViewActivity.CURRENT_PHOTO, position);
            getActivity().startActivity(intent);
        });

        binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // Declares that content changes do not resize the RecyclerView, which lets it skip
        // relayout when items change.
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, false));
        binding.recyclerview.setAdapter(galleryAdapter);
    }

    @Override
    public void hideContent() {
        binding.recyclerview.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentGalleryBinding bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentGalleryBinding.inflate(inflater, container, attachToRoot);
    }

}

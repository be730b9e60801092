/*
 * Shows the patient's photo categories in a two-column grid and opens the gallery activity for a
 * tapped category. The presenter and category adapter are injected from a new PhotoComponent,
 * loading is delegated to the presenter, and incoming data is filtered before it reaches the
 * adapter.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.databinding.FragmentMvpRecyclerviewRefreshPersonalBinding;
import weldetro.netpoint.weldetro.elements.GridSpacingItemDecoration;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoFragment extends StrLcePersonalFragment<List<PhotoCategory>, PhotoView, PhotoPresenter, FragmentMvpRecyclerviewRefreshPersonalBinding>{
    /**
     * Used for both the grid layout and the spacing decoration, so the spacing is computed for the
     * same number of columns that are laid out.
     */
    private static final int SPAN_COUNT = 2;
    private static final int SPACING = 40;

    @Inject PhotoPresenter photoPresenter;
    @Inject PhotoCategoryAdapter photoCategoryAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.photos_title));

        this.photoCategoryAdapter.setOnCategoryClickListener(category -> {
            // Open category
            Intent openPhotoList = new Intent(getActivity(), PhotoGalleryActivity.class);
            // The tapped category travels to the gallery as an intent extra under the gallery's
            // own key.
            openPhotoList.putExtra(PhotoGalleryActivity.PHOTO_CATEGORY_KEY, category);
            ActivityMonitor.getInstance().setFromActivity(true);
            startActivity(openPhotoList);
        });
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // Declares that adapter content changes do not alter the RecyclerView's own size, so
        // updates do not force it to be measured again.
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, true));
        binding.recyclerview.setAdapter(photoCategoryAdapter);

        this.presenter.checkViewAttached();
    }

    @Override
    public PhotoPresenter getPresenter() {
        return this.photoPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on every call, so each call yields a fresh presenter and adapter;
        // no PhotoModule is passed, so the builder's default module is used.
        DaggerPhotoComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected FragmentMvpRecyclerviewRefreshPersonalBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentMvpRecyclerviewRefreshPersonalBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        this.presenter.loadData(pullToRefresh);
    }

    @Override
    public void showData(List<PhotoCategory> data) {
        super.showData(data);
        // Categories with null or empty photo lists are dropped because the adapter reads each
        // category's first photo. For example, categories holding 2 photos, 0 photos and null give
        // the adapter a one-item list. A new list is built, so the data passed in is left
        // unchanged.
        List<PhotoCategory> categoriesWithPhotos = new ArrayList<>();
        for (PhotoCategory category : data) {
            if (category.getPhotos() == null || category.getPhotos().isEmpty()) continue;
            categoriesWithPhotos.add(category);
        }
        this.photoCategoryAdapter.setData(categoriesWithPhotos);
        // setData does not notify observers, so this full refresh is what makes the grid redraw
        // with the new list.
        this.photoCategoryAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the practice vision and approach texts and, when a video URL is present, a YouTube
 * thumbnail that opens the video when tapped. Dependencies come from a fresh DaggerVisionComponent
 * in injectDependencies. loadData forwards to the presenter, which delivers results through
 * showData; that passes them to the base class and then fills the views in setInfo. The screen
 * reports that it needs no authentication.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.Strings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.databinding.FragmentVisionBinding;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class VisionFragment extends StrLcePersonalFragment<PraktijkVisieData, VisionView, VisionPresenter, FragmentVisionBinding>
        implements VisionView {

    @Inject
    VisionPresenter visionPresenter;

    @Inject
    ImageLoader imageLoader;

    public static VisionFragment newInstance(){
        return new VisionFragment();
    }

    @Override
    public VisionPresenter getPresenter() {
        return visionPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.vision_title));
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // VisionPresenter turns this flag around before calling the model, as
        // getData(!pullToRefresh).
        presenter.loadData(pullToRefresh);
    }

    @Override
    protected boolean needAuthentication() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // A new component is built on each call, so the DoubleCheck-scoped cache, model and
        // presenter are new each time this runs.
        DaggerVisionComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentVisionBinding bindView(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return FragmentVisionBinding.inflate(layoutInflater, container, attachToParent);
    }

    @Override
    public void showData(PraktijkVisieData data) {
        super.showData(data);
        setInfo(data);
    }

    private void setInfo(PraktijkVisieData data) {
        // Null data leaves the texts, thumbnail and click handler from an earlier load in place.
        if(data == null)
            return;

        binding.txtVision.setText(Utility.TrimNewlines(data.getVision()));
        binding.txtApproach.setText(Utility.TrimNewlines(data.getApproach()));

        // Captures the YouTube video id from the various URL forms
        final String pattern = "(?:(?:.be/|embed/|v/|\\?v=|&v=|/videos/)|(?:[\\w+]+#\\w/\\w(?:/[\\w]+)?/\\w/))([\\w-_]+)";
        // Case-insensitive; group 1 is the id after the prefix. For a watch URL ending in
        // "?v=abc123&t=5" the "?v=" alternative matches and group 1 is "abc123", stopping at "&";
        // for a youtu.be URL ending in ".be/abc123" the ".be/" alternative matches.
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

        // An empty string is treated like null, so no thumbnail is loaded and no click handler is
        // set; those of an earlier load are cleared first.
        String videoUrl = Strings.emptyToNull(data.getVideoUrl());
        binding.imageVideoview.setImageDrawable(null);
        binding.imageVideoview.setOnClickListener(null);

        if(videoUrl == null)
            return;

        Matcher matcher = compiledPattern.matcher(videoUrl);

        // When nothing matches, no thumbnail and no click handler are shown.
        if(!matcher.find()){
            return;
        }

        // The captured id fills the %s slot of the thumbnail address, for example "abc123" gives a
        // path ending in /vi/abc123/hqdefault.jpg.
        String url = String.format("https://img.youtube.com/vi/%s/hqdefault.jpg", matcher.group(1)).replace("?v=", "");

        imageLoader.loadImage(url, binding.imageVideoview);

        binding.imageVideoview.setOnClickListener(v -> {
            // The handler opens the full video URL from the data with ACTION_VIEW, not the
            // extracted id.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getVideoUrl()));
            startActivity(intent);
        });
    }
}

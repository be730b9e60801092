/*
 * Shows a single news item. newInstance stores the item in the fragment arguments, and
 * injectDependencies fills imageLoader through a fresh DaggerNewsComponent. Once the view exists,
 * setUpViews copies title, body, formatted date and image into the binding. The fragment must be
 * created with newInstance, because setUpViews reads the item only from its arguments.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.databinding.FragmentNewsDetailBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;
import weldetro.netpoint.weldetro.ui.news.DaggerNewsComponent;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Inject;

public class NewsDetailFragment extends BaseFragment<FragmentNewsDetailBinding> {

    @Inject
    ImageLoader imageLoader;

    public static NewsDetailFragment newInstance(PraktijkNewsData news) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        // The arguments reuse the activity's extra key, so both classes read the item with one
        // constant.
        args.putParcelable(NewsDetailActivity.NEWS_ITEM_KEY, news);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only once the view exists, because setUpViews writes into binding.
        setUpViews();
    }

    private void setUpViews() {
        PraktijkNewsData news = getArguments().getParcelable(NewsDetailActivity.NEWS_ITEM_KEY);

        binding.txtBody.setText(news.getMessage());
        binding.txtTitle.setText(news.getTitle());
        // The raw date goes through DateUtility.newsFormat before it reaches the combined date and
        // author field.
        binding.txtDateAuthor.setText(DateUtility.newsFormat(news.getDate()));
        imageLoader.loadImage(news.getImageUrl(), R.drawable.news_item_placeholder, binding.imgArticle, BearerTokenType.ACTIVE_PRAKTIJK);
    }

    @Override
    protected void injectDependencies() {
        DaggerNewsComponent.builder()
                           .applicationComponent(getApplicationComponent())
                           .build()
                           .inject(this);
    }

    @Override
    protected FragmentNewsDetailBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentNewsDetailBinding.inflate(inflater, container, attachToRoot);
    }
}

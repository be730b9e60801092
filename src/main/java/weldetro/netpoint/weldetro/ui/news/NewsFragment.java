/*
 * Shows the practice news list as a refreshable recycler screen on the StrLcePersonalFragment
 * base, with needAuthentication returning false. It injects its presenter and adapter from a new
 * DaggerNewsComponent, forwards load requests to the presenter and pushes each result into the
 * adapter. Tapping an item opens NewsDetailActivity for that item.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.databinding.FragmentMvpRecyclerviewRefreshBinding;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends StrLcePersonalFragment<List<PraktijkNewsData>, NewsView, NewsPresenter, FragmentMvpRecyclerviewRefreshBinding> {

    @Inject
    NewsPresenter newsPresenter;

    @Inject
    NewsAdapter newsAdapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.news_title);

        // Adapter click listener
        newsAdapter.setOnNewsClickListener(newsData -> {
            startActivity(NewsDetailActivity.createIntent(getContext(), newsData));
        });

        // Recycler view
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the RecyclerView skip re-measuring itself when item contents change.
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(newsAdapter);
    }

    @Override
    public void loadData(boolean pullRefresh) {
        // pullRefresh is passed through unchanged; the presenter decides how a pull refresh
        // differs from a first load.
        presenter.loadData(pullRefresh);
    }

    @Override
    public NewsPresenter getPresenter() {
        return newsPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Only the application component is set, so build() supplies a default NewsModule. Each
        // call makes a new component and with it a new presenter, model, cache and adapter.
        DaggerNewsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentMvpRecyclerviewRefreshBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMvpRecyclerviewRefreshBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showData(List<PraktijkNewsData> data) {
        // The base call runs before the adapter gets the list. notifyDataSetChanged is then needed
        // to redraw every row, because setData alone tells the RecyclerView nothing.
        super.showData(data);
        newsAdapter.setData(data);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean needAuthentication() {
        return false;
    }
}

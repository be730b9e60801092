/*
 * Opens one news item in detail: createIntent packs the item into an Intent extra under
 * NEWS_ITEM_KEY, and getFragment reads it back under the same key to build NewsDetailFragment.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.ui.base.BaseActivity;

public class NewsDetailActivity extends BaseActivity {

    public static final String NEWS_ITEM_KEY = "news_item";
    public static Intent createIntent(Context context, PraktijkNewsData news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(NEWS_ITEM_KEY, news);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        return NewsDetailFragment.newInstance(getIntent().getParcelableExtra(NEWS_ITEM_KEY));
    }
}

/*
 * Adds pull to refresh to the LCE fragment by using the SwipeRefreshLayout with id
 * swipe_to_refresh as contentView. A swipe calls loadData(true), and the spinner stops once
 * content or an error is shown.
 */
package weldetro.netpoint.weldetro.ui.base.personal.lce;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import weldetro.netpoint.weldetro.R;

/**
 * Deze klasse is verantwoordelijk die de fragment mogelijk maakt om naar beneden te bladeren voor
 * een pull to refresh.
 *
 */

public abstract class
StrLcePersonalFragment<TModel,
                       TView extends LcePersonalView<?>,
                       TPresenter extends LcePersonalPresenter<TView, TModel>,
                       TViewBinding extends ViewBinding>
    extends LcePersonalFragment<SwipeRefreshLayout,
                                TModel,
                                TView,
                                TPresenter,
                                TViewBinding>
{
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        // Assigned before the parent onViewCreated runs, so the show methods that use contentView
        // work from that point on.
        contentView = view.findViewById(R.id.swipe_to_refresh);
        super.onViewCreated(view, savedInstanceState);
        contentView.setOnRefreshListener(() -> loadData(true));
    }

    public void showContent()
    {
        super.showContent();
        // Stops the spinner started by a swipe once content is shown.
        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh)
    {
        super.showError(e, pullToRefresh);
        // Also stops the spinner when the load fails, whether the error went to a bar or to the
        // full message.
        contentView.setRefreshing(false);
    }
}

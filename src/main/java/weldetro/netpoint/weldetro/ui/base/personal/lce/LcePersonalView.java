/*
 * Contract a presenter uses to drive an LCE fragment: show the loading, data, empty or error
 * state, and start a normal or pull-to-refresh load through loadData.
 */
package weldetro.netpoint.weldetro.ui.base.personal.lce;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

public interface LcePersonalView<TModel> extends PersonalView
{
    void showData(TModel data);

    void showLoading(boolean pullToRefresh);

    void showEmpty();

    void showError(Throwable e, boolean pullToRefresh);

    void loadData(boolean pullToRefresh);
}

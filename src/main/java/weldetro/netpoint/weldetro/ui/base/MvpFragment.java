/*
 * Adds a presenter to the login-checking fragment. The presenter is obtained and attached with
 * this fragment as its view before the base runs its auth checks. It is detached when the view is
 * destroyed.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class MvpFragment<TView extends MvpView, TPresenter extends Presenter<TView>, TViewBinding extends ViewBinding> extends LoginCheckFragment<TViewBinding> {

    protected TPresenter presenter;
    public abstract TPresenter getPresenter();

    public MvpFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter = getPresenter();
        presenter.attachView(getMvpView());
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private TView getMvpView() {
        // Unchecked cast; subclasses must implement TView themselves.
        return (TView) this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}

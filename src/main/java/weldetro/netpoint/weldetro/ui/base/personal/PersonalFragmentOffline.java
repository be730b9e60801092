/*
 * Base for personal fragments that load no data of their own. It uses a plain PersonalPresenter,
 * attaches it after the view is created and detaches it after the view is destroyed. unhideContent
 * simply shows the content again.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class
PersonalFragmentOffline<TViewBinding extends ViewBinding>
    extends PersonalFragment<PersonalView,
                             PersonalPresenter<PersonalView>,
                             TViewBinding>
{
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // Runs right after attaching, so the check sees this fragment as the view.
        presenter.checkViewAttached();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void unhideContent()
    {
        showContent();
    }

    @Override
    public PersonalPresenter<PersonalView> getPresenter()
    {
        return new PersonalPresenter<>();
    }
}

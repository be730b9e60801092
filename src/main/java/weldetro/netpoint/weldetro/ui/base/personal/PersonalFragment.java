/*
 * Abstract base for MVP fragments whose view is a PersonalView. It adds no setup of its own when
 * the view is created. When the view is destroyed, it only ends loginSubscription before the
 * parent class tears down. hideContent is an empty default that subclasses override.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import weldetro.netpoint.weldetro.ui.base.MvpFragment;

import rx.Subscription;

/**
 * Klasse die verantwoordelijk is voor de behavior van de Fragments in de personal activity die
 * volgens het MVP pattern is opgebouwd
 *
 */

public abstract class
PersonalFragment<TView extends PersonalView,
        TPresenter extends PersonalPresenter<TView>,
        TViewBinding extends ViewBinding>
        extends MvpFragment<TView, TPresenter, TViewBinding>
        implements PersonalView
{

    /**
     * Package-visible, so code in this package can set it. onDestroyView ends it only when it is
     * set and still subscribed, so a null or finished subscription is skipped.
     */
    Subscription loginSubscription;


    public PersonalFragment()
    {
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        if (loginSubscription != null && !loginSubscription.isUnsubscribed())
        {
            loginSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void hideContent()
    {
    }

}

package weldetro.netpoint.weldetro.ui.base.personal.lce;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wordt gebruikt voor de MVP pattern. Deze klasse is verantwoordelijk voor andere presenter te
 * verwerken.
 *
 */
public abstract class LcePersonalPresenter<TView extends LcePersonalView, TModel>
    extends PersonalPresenter<TView>
{
    /**
     * The one active subscription. It is null when nothing is loading.
     */
    protected Subscriber<TModel> subscriber;

    /**
     * Remembered across onNext and onCompleted, so the empty view is shown only once the stream
     * has finished.
     */
    protected boolean lastDataEmpty = false;

    public LcePersonalPresenter(PatientSessionHandler patientSessionHandler)
    {
    }

    public void subscribe(Observable<TModel> observable, boolean pullToRefresh)
    {
        // Loading state is shown only when a view is attached. The request itself starts either
        // way.
        if (isViewAttached())
        {
            getMvpView().showLoading(pullToRefresh);
        }

        // Ends any earlier request first, so an older response cannot arrive after a newer one.
        unsubscribe();

        subscriber = new Subscriber<TModel>()
        {
            @Override
            public void onCompleted()
            {
                LcePersonalPresenter.this.onCompleted();
            }

            @Override
            public void onError(Throwable e)
            {
                LcePersonalPresenter.this.onError(e, pullToRefresh);

            }

            @Override
            public void onNext(TModel data)
            {
                LcePersonalPresenter.this.onNext(data);
            }
        };

        // Work runs on the IO scheduler. Results are delivered on the Android main thread, where
        // the view methods must be called.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);

    }

    protected void unsubscribe()
    {
        if (subscriber != null && !subscriber.isUnsubscribed())
        {
            subscriber.unsubscribe();
        }

        subscriber = null;
    }

    protected void onCompleted()
    {
        unsubscribe();
        // An empty result reaches the view only here, after completion, because onNext returns
        // early for empty data. With no view attached there is nothing to show it on.
        if(lastDataEmpty && isViewAttached())
        {
            getMvpView().showEmpty();
        }
    }

    protected void onError(Throwable e, boolean pullToRefresh)
    {
        // The view is told about the error before the subscription is dropped. With no view
        // attached, the error is not reported.
        if (isViewAttached())
        {
            getMvpView().showError(e, pullToRefresh);
        }
        unsubscribe();
    }

    protected void onNext(TModel data)
    {
        // Set even when data is empty or no view is attached, so onCompleted can tell what the
        // last emission was.
        lastDataEmpty = isEmpty(data);

        if(!isViewAttached())
        {
            return;
        }

        LcePersonalView view = getMvpView();

        if(lastDataEmpty)
        {
            return;
        }

        // Only non-empty data reaches the view.
        view.showData(data);
        view.showContent();
    }

    @Override
    public void detachView()
    {
        super.detachView();
        // Detaching also cancels loading, so results never arrive for a view that is gone.
        unsubscribe();
    }

    /**
     * Checks whether the returned data is empty.
     * @param data The last returned data set.
     * @return true if the data is empty.
     */
    protected abstract boolean isEmpty(TModel data);
}

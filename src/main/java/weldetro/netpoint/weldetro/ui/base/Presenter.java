/*
 * Contract for presenters bound to a view between attachView and detachView.
 */
package weldetro.netpoint.weldetro.ui.base;

public interface Presenter<TView extends MvpView> {
    void attachView(TView view);

    void detachView();
}

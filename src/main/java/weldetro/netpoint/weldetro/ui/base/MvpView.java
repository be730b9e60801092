package weldetro.netpoint.weldetro.ui.base;

// Marker interface for views that a Presenter attaches to.
public interface MvpView {
}

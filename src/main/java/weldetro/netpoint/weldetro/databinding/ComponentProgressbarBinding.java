/*
 * Binds the progress bar of R.layout.component_progressbar, which is always inflated straight into
 * a caller's parent. inflate adds the layout's views to that parent and then binds the parent
 * itself, so getRoot returns the parent, not a view of the layout's own.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.component_progressbar}.
 */
public final class ComponentProgressbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progress;

    private ComponentProgressbarBinding(@NonNull View rootView, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentProgressbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is checked by hand because it becomes the binding's root; without one there
        // is nothing to attach to or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument overload attaches the inflated views to it.
        inflater.inflate(R.layout.component_progressbar, parent);
        return bind(parent);
    }

    @NonNull
    public static ComponentProgressbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // No cast is made here: the root stays a plain View, since it is whatever parent was
            // passed in.
            return new ComponentProgressbarBinding(rootView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

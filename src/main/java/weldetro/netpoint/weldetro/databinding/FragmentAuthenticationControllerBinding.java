/*
 * Binds the fragment_authentication_controller layout, whose FrameLayout root contains one further
 * FrameLayout with id auth_view_not_parent. Inflation and binding follow the same path as the
 * other bindings: inflate without attaching, optionally add to the parent, then bind, which fails
 * at once if the inner container is absent.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_authentication_controller}.
 */
public final class FragmentAuthenticationControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A separate container inside the root. getRoot returns the outer FrameLayout, not this one,
     * even though both share the same type.
     */
    @NonNull
    public final FrameLayout authViewNotParent;

    private FragmentAuthenticationControllerBinding(
            @NonNull FrameLayout rootView, @NonNull FrameLayout authViewNotParent) {
        this.rootView = rootView;
        this.authViewNotParent = authViewNotParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthenticationControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthenticationControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_authentication_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthenticationControllerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.auth_view_not_parent;
            FrameLayout authViewNotParent = ViewBindings.findChildViewById(rootView, id);
            if (authViewNotParent == null) {
                break missingId;
            }

            return new FragmentAuthenticationControllerBinding(
                    (FrameLayout) rootView, authViewNotParent);
        }
        // With a single lookup, id here can only be auth_view_not_parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

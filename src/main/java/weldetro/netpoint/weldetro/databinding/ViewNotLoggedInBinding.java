/*
 * Binds R.layout.view_not_logged_in, whose only exposed view is the RelativeLayout root, available
 * both as getRoot and as viewNeedLogin. No child is looked up, so bind cannot report a missing id;
 * it only rejects a null root and casts it.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.view_not_logged_in}.
 */
public final class ViewNotLoggedInBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final RelativeLayout viewNeedLogin;

    private ViewNotLoggedInBinding(
            @NonNull RelativeLayout rootView, @NonNull RelativeLayout viewNeedLogin) {
        this.rootView = rootView;
        this.viewNeedLogin = viewNeedLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching follows separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_not_logged_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotLoggedInBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast, since casting null succeeds, and
        // produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout viewNeedLogin = (RelativeLayout) rootView;

        return new ViewNotLoggedInBinding((RelativeLayout) rootView, viewNeedLogin);
    }
}

/*
 * Wraps the fragment_list layout, whose root is itself a ListView, so bind needs no child lookups.
 * It casts the given root and stores it twice: once as the root returned by getRoot and once as
 * the public listview field.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_list}.
 */
public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView listview;

    private FragmentListBinding(@NonNull ListView rootView, @NonNull ListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // Rejects a null root with an exception naming the parameter; the casts below would
        // otherwise let null through into both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a ListView; on success, listview and
        // rootView refer to the same object.
        ListView listview = (ListView) rootView;

        return new FragmentListBinding((ListView) rootView, listview);
    }
}

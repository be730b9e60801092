/*
 * Binds the fragment_ortho layout: a LinearLayout root with a search bar container and the
 * EditText search field inside it. inflate builds the tree and hands it to bind. bind resolves the
 * two views by id and keeps them in final public fields.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_ortho}.
 */
public final class FragmentOrthoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout searchBarContainer;

    @NonNull
    public final EditText searchBar;

    private FragmentOrthoBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout searchBarContainer,
            @NonNull EditText searchBar) {
        this.rootView = rootView;
        this.searchBarContainer = searchBarContainer;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrthoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrthoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as this layout's root instead of the parent; the
        // addView below attaches it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_ortho, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrthoBinding bind(@NonNull View rootView) {
        int id;
        // The container is looked up before the search bar, and id is set before each search, so
        // when both are missing only search_bar_container is reported.
        missingId: {
            id = R.id.search_bar_container;
            LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchBarContainer == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout root has a different
            // type.
            return new FragmentOrthoBinding((LinearLayout) rootView, searchBarContainer, searchBar);
        }
        // Reached only by a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

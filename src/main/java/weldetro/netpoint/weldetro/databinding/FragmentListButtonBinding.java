/*
 * Binds the fragment_list_button layout: a LinearLayout root holding a list view plus previous and
 * next buttons. inflate builds the tree and passes it to bind. bind finds the three children by id
 * in the order listview, btn_previous, btn_next, and fails on the first one that is absent. The
 * result holds references into that one inflated tree.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_list_button}.
 */
public final class FragmentListButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listview;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnNext;

    private FragmentListButtonBinding(
            @NonNull LinearLayout rootView, @NonNull ListView listview, @NonNull Button btnPrevious,
            @NonNull Button btnNext) {
        this.rootView = rootView;
        this.listview = listview;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns this layout's root, then attaches it by hand; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_list_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListButtonBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip to the error path with id set to the
        // missing view. For example, a layout lacking btn_next reports btn_next even though
        // listview and btn_previous were found.
        missingId: {
            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new FragmentListButtonBinding(
                    (LinearLayout) rootView, listview, btnPrevious, btnNext);
        }
        // Only reached through a break, so id holds the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

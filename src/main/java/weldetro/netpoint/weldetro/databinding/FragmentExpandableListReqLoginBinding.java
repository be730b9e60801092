/*
 * Binds the fragment_expandable_list_req_login layout, a FrameLayout root holding a
 * SwipeRefreshLayout, an ExpandableListView and the nested message layout. inflate produces the
 * view tree, and bind resolves these three children by id, building the nested ViewMessageBinding
 * from the message view before it constructs this binding. A failed lookup ends bind with a
 * NullPointerException naming the id, so the constructor is only ever called once all views are
 * found.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_expandable_list_req_login}.
 */
public final class FragmentExpandableListReqLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Comes from the AndroidX swiperefreshlayout library, so that dependency is needed wherever
     * this binding is compiled.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final ExpandableListView expandableListview;

    @NonNull
    public final ViewMessageBinding layoutMessage;

    private FragmentExpandableListReqLoginBinding(
            @NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull ExpandableListView expandableListview,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.expandableListview = expandableListview;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpandableListReqLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive the root's layout params
        // from, and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpandableListReqLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_expandable_list_req_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpandableListReqLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order swipe_to_refresh, expandable_listview, layout_message decides which id the
            // exception reports when more than one is absent.
            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.expandable_listview;
            ExpandableListView expandableListview = ViewBindings.findChildViewById(rootView, id);
            if (expandableListview == null) {
                break missingId;
            }

            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            return new FragmentExpandableListReqLoginBinding(
                    (FrameLayout) rootView, swipeToRefresh, expandableListview,
                    binding_layoutMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

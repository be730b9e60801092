/*
 * Binds the fragment_mvp_recyclerview_refresh_personal layout, which has the same three views as
 * the plain refresh variant: a swipe-to-refresh container, a RecyclerView and an included message
 * layout under a FrameLayout root. inflate builds the tree from this layout resource and calls
 * bind. bind resolves the views by id and nests a ViewMessageBinding for the message part.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class FragmentMvpRecyclerviewRefreshPersonalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ViewMessageBinding layoutMessage;

    private FragmentMvpRecyclerviewRefreshPersonalBinding(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull RecyclerView recyclerview,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.recyclerview = recyclerview;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMvpRecyclerviewRefreshPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMvpRecyclerviewRefreshPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's root; attaching is done
        // below and requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mvp_recyclerview_refresh_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMvpRecyclerviewRefreshPersonalBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching. A null result breaks out with that id kept,
        // so a layout missing only recyclerview reports recyclerview and never reaches
        // layout_message.
        missingId: {
            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            // Children of the included layout are bound by ViewMessageBinding.bind from the
            // layout_message view.
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            // Casting the root to FrameLayout throws ClassCastException if the layout uses another
            // root type.
            return new FragmentMvpRecyclerviewRefreshPersonalBinding((FrameLayout) rootView,
                    swipeToRefresh,
                    recyclerview,
                    binding_layoutMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_personal_info layout: a FrameLayout root with a swipe-to-refresh container, a
 * LinearLayout container, an edit button and an included message layout. inflate builds the tree
 * and passes its root to bind. bind looks up the four views by id in that order, wraps the message
 * layout in a ViewMessageBinding, and stores everything in final fields. The returned object
 * shares no state with other instances.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class FragmentPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final ViewMessageBinding layoutMessage;

    private FragmentPersonalInfoBinding(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull LinearLayout container,
            @NonNull Button btnEdit,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.container = container;
        this.btnEdit = btnEdit;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater hands back this layout's root for bind; the manual
        // addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup, and a missing view breaks out with id unchanged. A
        // layout lacking btn_edit therefore reports btn_edit even though swipe_to_refresh and
        // container were found.
        missingId: {
            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            // The included layout's children are resolved by ViewMessageBinding.bind from the view
            // found under layout_message.
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            // Casting the root to FrameLayout throws ClassCastException for a layout with another
            // root type.
            return new FragmentPersonalInfoBinding((FrameLayout) rootView,
                    swipeToRefresh,
                    container,
                    btnEdit,
                    binding_layoutMessage);
        }
        // Only reached through a break, so id names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

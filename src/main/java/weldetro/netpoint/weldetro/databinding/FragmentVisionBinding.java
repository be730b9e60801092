/*
 * Binds R.layout.fragment_vision: bind finds four plain views and one included layout under the
 * root. It wraps the included layout in its own ViewMessageBinding, so the message area is reached
 * through a nested binding rather than through separate fields. Lookups run in a fixed order, and
 * the first missing id is reported in a NullPointerException. Otherwise the root is cast to
 * FrameLayout and all six references are stored.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class FragmentVisionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TextView txtVision;

    @NonNull
    public final ImageView imageVideoview;

    @NonNull
    public final TextView txtApproach;

    /**
     * Nested binding for the included message layout; its views are reached through it, for
     * example layoutMessage.textMessage.
     */
    @NonNull
    public final ViewMessageBinding layoutMessage;

    private FragmentVisionBinding(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull TextView txtVision,
            @NonNull ImageView imageVideoview,
            @NonNull TextView txtApproach,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.txtVision = txtVision;
        this.imageVideoview = imageVideoview;
        this.txtApproach = txtApproach;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater builds matching layout params; attaching
        // happens separately below. That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_vision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVisionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.txt_vision;
            TextView txtVision = ViewBindings.findChildViewById(rootView, id);
            if (txtVision == null) {
                break missingId;
            }

            id = R.id.image_videoview;
            ImageView imageVideoview = ViewBindings.findChildViewById(rootView, id);
            if (imageVideoview == null) {
                break missingId;
            }

            id = R.id.txt_approach;
            TextView txtApproach = ViewBindings.findChildViewById(rootView, id);
            if (txtApproach == null) {
                break missingId;
            }

            id = R.id.layout_message;
            // Found as a plain View because only the included root is located here; its children
            // are checked by ViewMessageBinding.bind.
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            // A failure inside this nested bind throws with the id of the missing child, such as
            // text_message, not layout_message. Its cast also requires the included root to be a
            // LinearLayout.
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            return new FragmentVisionBinding((FrameLayout) rootView,
                    swipeToRefresh,
                    txtVision,
                    imageVideoview,
                    txtApproach,
                    binding_layoutMessage);
        }
        // Reached only through a break, so id names the first lookup that returned null. For
        // example, a missing txt_approach view leaves id at R.id.txt_approach after three
        // successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

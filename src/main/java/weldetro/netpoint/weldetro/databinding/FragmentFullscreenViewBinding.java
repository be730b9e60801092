/*
 * Binds the fragment_fullscreen_view layout, a FrameLayout root containing a RelativeLayout
 * content container, a ViewPager, and close and save-image buttons. The inflate overloads inflate
 * the layout, optionally attach it, and hand it to bind. bind finds the four children by id and
 * either returns the binding or throws with the name of the first missing id.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import weldetro.netpoint.weldetro.R;

/**
 * Instances only come from inflate or bind. The private constructor stores the root and four
 * children in final fields that never change afterwards.
 */
public final class FragmentFullscreenViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout contentcontainer;

    /**
     * The AndroidX ViewPager class, not the LockableViewPager that the create-appointment binding
     * uses; the view with id pager must be assignable to it.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSaveImage;

    private FragmentFullscreenViewBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout contentcontainer,
            @NonNull ViewPager pager,
            @NonNull Button btnClose,
            @NonNull Button btnSaveImage) {
        this.rootView = rootView;
        this.contentcontainer = contentcontainer;
        this.pager = pager;
        this.btnClose = btnClose;
        this.btnSaveImage = btnSaveImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the next step calls
        // parent.addView.
        View root = inflater.inflate(R.layout.fragment_fullscreen_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentcontainer;
            RelativeLayout contentcontainer = ViewBindings.findChildViewById(rootView, id);
            if (contentcontainer == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_save_image;
            Button btnSaveImage = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveImage == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, the type getRoot returns. A layout whose root is
            // another view type fails here with ClassCastException.
            return new FragmentFullscreenViewBinding((FrameLayout) rootView,
                    contentcontainer,
                    pager,
                    btnClose,
                    btnSaveImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.qrcode_dialog, whose root LinearLayout doubles as container. An image, a progress
 * bar and a text view are looked up below the root in that order. A missing child stops bind with
 * a NullPointerException naming its id, so no binding is built from a partial set of views. Both
 * inflate overloads inflate without attaching and then go through bind.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.qrcode_dialog}.
 */
public final class QrcodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView and getRoot, taken from the root cast rather than looked up by id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textview;

    private QrcodeDialogBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView imageview, @NonNull ProgressBar progressBar,
            @NonNull TextView textview) {
        this.rootView = rootView;
        this.container = container;
        this.imageview = imageview;
        this.progressBar = progressBar;
        this.textview = textview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; the dialog view is added to it afterwards
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.qrcode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrcodeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of another type fails with ClassCastException, not with
            // the missing-view message below.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.imageview;
            ImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            return new QrcodeDialogBinding(
                    (LinearLayout) rootView, container, imageview, progressBar, textview);
        }
        // id holds whichever lookup broke out. If only progress_bar is absent, imageview has
        // passed and id is R.id.progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

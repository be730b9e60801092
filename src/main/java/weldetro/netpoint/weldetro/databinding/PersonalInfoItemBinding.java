/*
 * Binds R.layout.personal_info_item, whose root LinearLayout is exposed as container alongside an
 * icon and two text views found below it. bind casts the root, then looks up the three children in
 * order. It throws a NullPointerException naming the first missing id; otherwise every field is
 * set. rootView and container always refer to the same object.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class PersonalInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, set from the cast root rather than from an id lookup, so it can
     * never be missing.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtPrimary;

    @NonNull
    public final TextView txtSecondary;

    private PersonalInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView imgIcon,
            @NonNull TextView txtPrimary,
            @NonNull TextView txtSecondary) {
        this.rootView = rootView;
        this.container = container;
        this.imgIcon = imgIcon;
        this.txtPrimary = txtPrimary;
        this.txtSecondary = txtSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the row joins it through addView, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.personal_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is used directly as container, so this cast is the first check. A root that
            // is not a LinearLayout throws ClassCastException before any id is looked up.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txt_primary;
            TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
            if (txtPrimary == null) {
                break missingId;
            }

            id = R.id.txt_secondary;
            TextView txtSecondary = ViewBindings.findChildViewById(rootView, id);
            if (txtSecondary == null) {
                break missingId;
            }

            return new PersonalInfoItemBinding((LinearLayout) rootView,
                    container,
                    imgIcon,
                    txtPrimary,
                    txtSecondary);
        }
        // Example: if img_icon and txt_primary are found but txt_secondary is not, id is
        // R.id.txt_secondary, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

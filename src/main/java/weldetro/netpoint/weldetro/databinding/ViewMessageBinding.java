/*
 * Binds R.layout.view_message: a LinearLayout root holding an image, a text and a button, with the
 * root also exposed as layoutMessage. bind is used both after inflate and on a root already inside
 * a larger hierarchy, as FragmentVisionBinding does for its included layout. It casts the root,
 * checks the three children in order and throws a NullPointerException naming the first missing
 * id.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.view_message}.
 */
public final class ViewMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, so a caller can use this field or getRoot interchangeably.
     */
    @NonNull
    public final LinearLayout layoutMessage;

    @NonNull
    public final ImageView imageMessage;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final Button buttonMessage;

    private ViewMessageBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout layoutMessage,
            @NonNull ImageView imageMessage, @NonNull TextView textMessage,
            @NonNull Button buttonMessage) {
        this.rootView = rootView;
        this.layoutMessage = layoutMessage;
        this.imageMessage = imageMessage;
        this.textMessage = textMessage;
        this.buttonMessage = buttonMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides matching layout params while inflating; the view is attached below
        // only on request, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.view_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When bound from an include, this cast requires the included view itself to be a
            // LinearLayout, whatever id it was found under.
            LinearLayout layoutMessage = (LinearLayout) rootView;

            id = R.id.image_message;
            ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
            if (imageMessage == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.button_message;
            Button buttonMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonMessage == null) {
                break missingId;
            }

            return new ViewMessageBinding(
                    (LinearLayout) rootView, layoutMessage, imageMessage, textMessage,
                    buttonMessage);
        }
        // Example: a layout lacking button_message passes the image and text checks, so the
        // message names R.id.button_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.view_need_auth. It exposes the LinearLayout root as viewNeedAuth, plus a header
 * text, a code entry field and a button found beneath it. bind checks those three children in
 * order and throws a NullPointerException naming the first id it cannot find. When all are
 * present, it stores them together with the cast root. The binding holds view references only and
 * sets no listeners or state.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.view_need_auth}.
 */
public final class ViewNeedAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the root cast, so showing or hiding it affects the whole
     * inflated layout.
     */
    @NonNull
    public final LinearLayout viewNeedAuth;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final EditText codeInputField;

    @NonNull
    public final Button useFingerprintButton;

    private ViewNeedAuthBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout viewNeedAuth,
            @NonNull TextView txtHeader, @NonNull EditText codeInputField,
            @NonNull Button useFingerprintButton) {
        this.rootView = rootView;
        this.viewNeedAuth = viewNeedAuth;
        this.txtHeader = txtHeader;
        this.codeInputField = codeInputField;
        this.useFingerprintButton = useFingerprintButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNeedAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNeedAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching gives the root the parent's layout params. The
        // separate addView call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_need_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNeedAuthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup; a root that is not a LinearLayout ends bind with
            // ClassCastException.
            LinearLayout viewNeedAuth = (LinearLayout) rootView;

            id = R.id.txt_header;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.code_input_field;
            EditText codeInputField = ViewBindings.findChildViewById(rootView, id);
            if (codeInputField == null) {
                break missingId;
            }

            // Last required view; reaching the constructor means the header, the field and this
            // button were all found.
            id = R.id.use_fingerprint_button;
            Button useFingerprintButton = ViewBindings.findChildViewById(rootView, id);
            if (useFingerprintButton == null) {
                break missingId;
            }

            return new ViewNeedAuthBinding(
                    (LinearLayout) rootView, viewNeedAuth, txtHeader, codeInputField,
                    useFingerprintButton);
        }
        // If code_input_field is absent, txt_header has already passed, and id stays
        // R.id.code_input_field for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_personal_info_edit layout, a form under a FrameLayout root. The form holds a
 * scroll view, eight text inputs for address, phone and email, a save button, an included message
 * layout and a progress bar. inflate builds the tree and passes its root to bind. bind resolves
 * all eleven views by id in a fixed order, nests a ViewMessageBinding for the message part, and
 * keeps every reference in a final public field. The object only holds references into that one
 * tree; callers read and fill the inputs through these fields.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class FragmentPersonalInfoEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * bind looks up the eight EditText fields in this order: street, house number, suffix, city,
     * two phone numbers, mobile and email.
     */
    @NonNull
    public final EditText txtStreet;

    @NonNull
    public final EditText txtHouseNumber;

    @NonNull
    public final EditText txtHouseNumberSuffix;

    @NonNull
    public final EditText txtCity;

    @NonNull
    public final EditText txtPhone1;

    @NonNull
    public final EditText txtPhone2;

    @NonNull
    public final EditText txtMobile;

    @NonNull
    public final EditText txtEmail;

    @NonNull
    public final Button saveButton;

    /**
     * Nested binding for the included message layout, made by ViewMessageBinding.bind from the
     * view under layout_message.
     */
    @NonNull
    public final ViewMessageBinding layoutMessage;

    @NonNull
    public final ProgressBar progress;

    private FragmentPersonalInfoEditBinding(@NonNull FrameLayout rootView,
            @NonNull ScrollView scrollView,
            @NonNull EditText txtStreet,
            @NonNull EditText txtHouseNumber,
            @NonNull EditText txtHouseNumberSuffix,
            @NonNull EditText txtCity,
            @NonNull EditText txtPhone1,
            @NonNull EditText txtPhone2,
            @NonNull EditText txtMobile,
            @NonNull EditText txtEmail,
            @NonNull Button saveButton,
            @NonNull ViewMessageBinding layoutMessage,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.txtStreet = txtStreet;
        this.txtHouseNumber = txtHouseNumber;
        this.txtHouseNumberSuffix = txtHouseNumberSuffix;
        this.txtCity = txtCity;
        this.txtPhone1 = txtPhone1;
        this.txtPhone2 = txtPhone2;
        this.txtMobile = txtMobile;
        this.txtEmail = txtEmail;
        this.saveButton = saveButton;
        this.layoutMessage = layoutMessage;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the FrameLayout root instead of the
        // parent; attaching happens below and requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_personal_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoEditBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the eleven lookups, and any null result breaks out of this
        // block with id unchanged. For example, if txt_city is missing, the exception names
        // txt_city, and the later fields are never searched.
        missingId: {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_street;
            EditText txtStreet = ViewBindings.findChildViewById(rootView, id);
            if (txtStreet == null) {
                break missingId;
            }

            id = R.id.txt_house_number;
            EditText txtHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtHouseNumber == null) {
                break missingId;
            }

            id = R.id.txt_house_number_suffix;
            EditText txtHouseNumberSuffix = ViewBindings.findChildViewById(rootView, id);
            if (txtHouseNumberSuffix == null) {
                break missingId;
            }

            id = R.id.txt_city;
            EditText txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txt_phone1;
            EditText txtPhone1 = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone1 == null) {
                break missingId;
            }

            id = R.id.txt_phone2;
            EditText txtPhone2 = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone2 == null) {
                break missingId;
            }

            id = R.id.txt_mobile;
            EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtMobile == null) {
                break missingId;
            }

            id = R.id.txt_email;
            EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            // The included layout's children are bound here from the layout_message view, before
            // progress is looked up.
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            // progress is searched for after the message binding is built. If progress is missing,
            // that ViewMessageBinding is dropped and the exception names progress.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root has another type;
            // the arguments follow the constructor's parameter order.
            return new FragmentPersonalInfoEditBinding((FrameLayout) rootView,
                    scrollView,
                    txtStreet,
                    txtHouseNumber,
                    txtHouseNumberSuffix,
                    txtCity,
                    txtPhone1,
                    txtPhone2,
                    txtMobile,
                    txtEmail,
                    saveButton,
                    binding_layoutMessage,
                    progress);
        }
        // Reached only by a break, so id holds the view that could not be found; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

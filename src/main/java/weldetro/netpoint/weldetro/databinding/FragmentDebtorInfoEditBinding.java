/*
 * Binds the fragment_debtor_info_edit form. Its FrameLayout root holds a ScrollView, eight
 * EditTexts for name, street, house number and suffix, zipcode, city, phone and email, a save
 * button, the nested message layout and a ProgressBar. Either inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, and calls bind. bind resolves the twelve
 * children one after another and builds the binding only when all are present; otherwise it throws
 * naming the first missing id.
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

/**
 * Fields are public and final and are set once by the private constructor, so callers read views
 * directly but cannot swap them. The only ways to get an instance are the static inflate and bind
 * methods.
 */
public final class FragmentDebtorInfoEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText txtName;

    @NonNull
    public final EditText txtStreet;

    @NonNull
    public final EditText txtHouseNumber;

    @NonNull
    public final EditText txtHouseNumberSuffix;

    @NonNull
    public final EditText txtZipcode;

    @NonNull
    public final EditText txtCity;

    @NonNull
    public final EditText txtPhone;

    @NonNull
    public final EditText txtEmail;

    @NonNull
    public final Button saveButton;

    /**
     * Exposed as a binding rather than a View, so its own child views are reached through it. The
     * raw message view is not kept here.
     */
    @NonNull
    public final ViewMessageBinding layoutMessage;

    @NonNull
    public final ProgressBar progress;

    /**
     * Parameter order must match the argument order in bind. The eight EditTexts share a type, so
     * a swapped pair would still compile but wire the wrong field.
     */
    private FragmentDebtorInfoEditBinding(@NonNull FrameLayout rootView,
            @NonNull ScrollView scrollView,
            @NonNull EditText txtName,
            @NonNull EditText txtStreet,
            @NonNull EditText txtHouseNumber,
            @NonNull EditText txtHouseNumberSuffix,
            @NonNull EditText txtZipcode,
            @NonNull EditText txtCity,
            @NonNull EditText txtPhone,
            @NonNull EditText txtEmail,
            @NonNull Button saveButton,
            @NonNull ViewMessageBinding layoutMessage,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.txtName = txtName;
        this.txtStreet = txtStreet;
        this.txtHouseNumber = txtHouseNumber;
        this.txtHouseNumberSuffix = txtHouseNumberSuffix;
        this.txtZipcode = txtZipcode;
        this.txtCity = txtCity;
        this.txtPhone = txtPhone;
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
    public static FragmentDebtorInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebtorInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build the root's layout params
        // against the container without adding it. The addView below then adds it at most once.
        View root = inflater.inflate(R.layout.fragment_debtor_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebtorInfoEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_name;
            EditText txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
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

            id = R.id.txt_zipcode;
            EditText txtZipcode = ViewBindings.findChildViewById(rootView, id);
            if (txtZipcode == null) {
                break missingId;
            }

            id = R.id.txt_city;
            EditText txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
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

            // layout_message is fetched as a plain View because it is handed to
            // ViewMessageBinding.bind, which resolves its own children.
            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            // progress is looked up after the nested message binding is built. If progress were
            // the only missing view, that nested binding would already exist when the exception is
            // thrown, and it would then be discarded.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new FragmentDebtorInfoEditBinding((FrameLayout) rootView,
                    scrollView,
                    txtName,
                    txtStreet,
                    txtHouseNumber,
                    txtHouseNumberSuffix,
                    txtZipcode,
                    txtCity,
                    txtPhone,
                    txtEmail,
                    saveButton,
                    binding_layoutMessage,
                    progress);
        }
        // Example: with every view present except txt_zipcode, the block exits at that check and
        // id equals R.id.txt_zipcode, so the message names that id. txt_city and the later views
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the account setup screen's layout to typed fields. Each inflate overload inflates
 * R.layout.fragment_setup_account and then calls bind. bind looks up nine required views below the
 * root and passes them to a private constructor that stores them. A binding therefore holds all
 * nine views or none, because bind throws before constructing if any view is absent. The root must
 * be a FrameLayout, because bind casts it.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_setup_account}.
 */
public final class FragmentSetupAccountBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
     * contract to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView container;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText dateOfBirth;

    @NonNull
    public final ImageButton datePickerButton;

    @NonNull
    public final EditText zipcode;

    @NonNull
    public final EditText onlineCode;

    @NonNull
    public final CheckBox checkboxBuitenland;

    @NonNull
    public final CheckBox receiveNotifications;

    @NonNull
    public final Button login;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the public
     * fields is ever null.
     */
    private FragmentSetupAccountBinding(
            @NonNull FrameLayout rootView, @NonNull ScrollView container, @NonNull EditText name,
            @NonNull EditText dateOfBirth, @NonNull ImageButton datePickerButton,
            @NonNull EditText zipcode, @NonNull EditText onlineCode,
            @NonNull CheckBox checkboxBuitenland, @NonNull CheckBox receiveNotifications,
            @NonNull Button login) {
        this.rootView = rootView;
        this.container = container;
        this.name = name;
        this.dateOfBirth = dateOfBirth;
        this.datePickerButton = datePickerButton;
        this.zipcode = zipcode;
        this.onlineCode = onlineCode;
        this.checkboxBuitenland = checkboxBuitenland;
        this.receiveNotifications = receiveNotifications;
        this.login = login;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attaching is false lets the inflater build layout params that
        // match the parent's type without adding the view yet. The view is added below only on
        // request. attachToParent true requires a non-null parent, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_setup_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after any break out of the block it still holds the id
        // that was not found. The checks run in a fixed order and stop at the first missing view.
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches only rootView's children and their descendants, so a
            // rootView that is not a ViewGroup yields null and fails at this first check.
            ScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.date_of_birth;
            EditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }

            id = R.id.date_picker_button;
            ImageButton datePickerButton = ViewBindings.findChildViewById(rootView, id);
            if (datePickerButton == null) {
                break missingId;
            }

            id = R.id.zipcode;
            EditText zipcode = ViewBindings.findChildViewById(rootView, id);
            if (zipcode == null) {
                break missingId;
            }

            id = R.id.online_code;
            EditText onlineCode = ViewBindings.findChildViewById(rootView, id);
            if (onlineCode == null) {
                break missingId;
            }

            id = R.id.checkbox_buitenland;
            CheckBox checkboxBuitenland = ViewBindings.findChildViewById(rootView, id);
            if (checkboxBuitenland == null) {
                break missingId;
            }

            id = R.id.receive_notifications;
            CheckBox receiveNotifications = ViewBindings.findChildViewById(rootView, id);
            if (receiveNotifications == null) {
                break missingId;
            }

            // Last lookup; reaching the return means all nine views were found.
            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout, and
            // that exception bypasses the missing-id message below.
            return new FragmentSetupAccountBinding(
                    (FrameLayout) rootView, container, name, dateOfBirth, datePickerButton, zipcode,
                    onlineCode, checkboxBuitenland, receiveNotifications, login);
        }
        // Example: if the zipcode view is absent, the first four lookups pass and id is left at
        // R.id.zipcode. getResourceName then gives its package-qualified name ending in
        // id/zipcode, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the fragment_appointment_create_preferences layout, a LinearLayout with two ListViews for
 * days and dayparts plus Previous and Next buttons, and exposes each view as a final field.
 * Callers get an instance from either inflate overload, both of which end in bind, or by calling
 * bind on a root that is already inflated. bind checks the four children in order and throws
 * naming the first absent one, so every field of a returned binding is non-null.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_appointment_create_preferences}.
 */
public final class FragmentAppointmentCreatePreferencesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvDays;

    @NonNull
    public final ListView lvDayparts;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnNext;

    private FragmentAppointmentCreatePreferencesBinding(
            @NonNull LinearLayout rootView, @NonNull ListView lvDays, @NonNull ListView lvDayparts,
            @NonNull Button btnPrevious, @NonNull Button btnNext) {
        this.rootView = rootView;
        this.lvDays = lvDays;
        this.lvDayparts = lvDayparts;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentCreatePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointmentCreatePreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_appointment_create_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppointmentCreatePreferencesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If both lv_days and btn_next were missing, only lv_days
            // would be reported, because the first break leaves the block.
            id = R.id.lv_days;
            ListView lvDays = ViewBindings.findChildViewById(rootView, id);
            if (lvDays == null) {
                break missingId;
            }

            id = R.id.lv_dayparts;
            ListView lvDayparts = ViewBindings.findChildViewById(rootView, id);
            if (lvDayparts == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a different root type throws
            // ClassCastException here rather than the missing-id exception.
            return new FragmentAppointmentCreatePreferencesBinding(
                    (LinearLayout) rootView, lvDays, lvDayparts, btnPrevious, btnNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

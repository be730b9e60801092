/*
 * Binds the fragment_appointment_detail layout, a FrameLayout root holding two TextViews for an
 * appointment's time and description. inflate builds the view tree and hands it to bind. bind
 * resolves both TextViews by id and returns the binding, or throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_appointment_detail}.
 */
public final class FragmentAppointmentDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView appointmentTime;

    @NonNull
    public final TextView appointmentDescription;

    private FragmentAppointmentDetailBinding(
            @NonNull FrameLayout rootView, @NonNull TextView appointmentTime,
            @NonNull TextView appointmentDescription) {
        this.rootView = rootView;
        this.appointmentTime = appointmentTime;
        this.appointmentDescription = appointmentDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_appointment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree already contains the two ids, such as a root inflated
     * elsewhere; this method does no inflation itself.
     */
    @NonNull
    public static FragmentAppointmentDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appointment_time;
            TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
            if (appointmentTime == null) {
                break missingId;
            }

            id = R.id.appointment_description;
            TextView appointmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDescription == null) {
                break missingId;
            }

            return new FragmentAppointmentDetailBinding(
                    (FrameLayout) rootView, appointmentTime, appointmentDescription);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name, so a missing appointment_description gives a message ending in
        // id/appointment_description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

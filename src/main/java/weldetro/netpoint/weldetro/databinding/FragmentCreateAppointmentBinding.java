/*
 * Binds the fragment_create_appointment layout: a FrameLayout root holding a LockableViewPager, a
 * LinearLayout for the case with no appointments to modify, and a TextView for that message. The
 * two inflate overloads and bind share one path, which ends in a private constructor that stores
 * the root and the three children in final fields. bind resolves the children in declaration order
 * and throws on the first missing id, so a returned binding always holds all four views.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.elements.LockableViewPager;

/**
 * View binding for {@code R.layout.fragment_create_appointment}.
 */
public final class FragmentCreateAppointmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as LockableViewPager, so the view with id viewpager must be that class or a subclass.
     * Otherwise the implicit cast at the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LockableViewPager viewpager;

    @NonNull
    public final LinearLayout viewNoAppointmentsToModify;

    @NonNull
    public final TextView txtNoAppointments;

    private FragmentCreateAppointmentBinding(
            @NonNull FrameLayout rootView, @NonNull LockableViewPager viewpager,
            @NonNull LinearLayout viewNoAppointmentsToModify, @NonNull TextView txtNoAppointments) {
        this.rootView = rootView;
        this.viewpager = viewpager;
        this.viewNoAppointmentsToModify = viewNoAppointmentsToModify;
        this.txtNoAppointments = txtNoAppointments;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAppointmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewpager;
            LockableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.view_no_appointments_to_modify;
            LinearLayout viewNoAppointmentsToModify = ViewBindings.findChildViewById(rootView, id);
            if (viewNoAppointmentsToModify == null) {
                break missingId;
            }

            id = R.id.txt_no_appointments;
            TextView txtNoAppointments = ViewBindings.findChildViewById(rootView, id);
            if (txtNoAppointments == null) {
                break missingId;
            }

            return new FragmentCreateAppointmentBinding(
                    (FrameLayout) rootView, viewpager, viewNoAppointmentsToModify,
                    txtNoAppointments);
        }
        // Only reached via a break. id holds the view that was missing; for example, it is
        // txt_no_appointments when the first two lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

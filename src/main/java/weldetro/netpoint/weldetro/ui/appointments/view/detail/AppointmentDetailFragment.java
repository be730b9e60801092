/*
 * Shows one appointment's time range and its description. The appointment comes from the fragment
 * arguments that newInstance fills. The views are filled only when showContent is invoked, so the
 * binding must already be inflated by then.
 */
package weldetro.netpoint.weldetro.ui.appointments.view.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.common.util.Strings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.databinding.FragmentAppointmentDetailBinding;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.Date;

public class AppointmentDetailFragment extends PersonalFragmentOffline<FragmentAppointmentDetailBinding>{

    Date startDate;
    Date endDate;

    /**
     * The appointment is stored as a parcelable argument, so it comes back with the fragment when
     * the fragment is recreated.
     */
    public static AppointmentDetailFragment newInstance(Appointment appointment) {
        AppointmentDetailFragment fragment = new AppointmentDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY, appointment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentAppointmentDetailBinding bindView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return FragmentAppointmentDetailBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    private void setupViews()
    {
        // Requires arguments set through newInstance that hold a non-null appointment.
        Appointment appointment = getArguments().getParcelable(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY);
        binding.appointmentTime.setText(DateUtility.appointmentFormat(appointment.getStartDate(), appointment.getEndDate()));

        String description = appointment.getDescription();
        // An empty or whitespace-only description, such as "   ", is replaced with the localized
        // no-description text.
        description = Strings.isEmptyOrWhitespace( description ) ? getString(R.string.no_description_found) : description;
        binding.appointmentDescription.setText(description);
    }


    /**
     * This is the only place setupViews runs, so nothing is shown until the base class decides to
     * show content.
     */
    @Override
    public void showContent() {
        setupViews();
    }

}

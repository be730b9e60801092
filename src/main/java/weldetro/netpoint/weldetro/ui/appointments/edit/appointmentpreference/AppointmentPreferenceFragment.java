/*
 * Shows two multiple-choice lists, weekdays and parts of the day, built from an
 * AppointmentTimePreference, and turns the checked rows into an AppointmentAvailability when the
 * user moves on. showContent fills both lists and uses each allow flag both to check its row and
 * to decide whether the row is enabled. onClickNext reads the check states back by index and hands
 * the result to the presenter. Both buttons go through the presenter's debouncer, so a presenter
 * must be set, by the constructor or by setPresenter, before any click.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentAvailability;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentTimePreference;
import weldetro.netpoint.weldetro.databinding.FragmentAppointmentCreatePreferencesBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class AppointmentPreferenceFragment extends BaseFragment<FragmentAppointmentCreatePreferencesBinding> implements IPreferenceView {
    IPreferencePresenter mSelectPreferencePresenter;

    /**
     * Leaves the presenter unset, so setPresenter has to follow before either button is clicked.
     */
    public AppointmentPreferenceFragment(){

    }

    public AppointmentPreferenceFragment(IPreferencePresenter presenter){
        setPresenter(presenter);
    }

    public static AppointmentPreferenceFragment newInstance() {
        return new AppointmentPreferenceFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnNext.setOnClickListener(this::onClickNext);
        binding.btnPrevious.setOnClickListener(this::onClickPrevious);
    }

    @Override
    protected FragmentAppointmentCreatePreferencesBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentAppointmentCreatePreferencesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setPresenter(IPreferencePresenter presenter) {
        mSelectPreferencePresenter = presenter;
    }

    /**
     * Display content on the screen
     */
    @Override
    public void showContent(AppointmentTimePreference appointmenttimepreference) {
        FragmentActivity context = getActivity();
        // Row i is paired with days[i], so the resource array must list the days in the same
        // order, Monday first and Sunday last.
        List<String> daysofweek = Arrays.asList(getResources().getStringArray(R.array.array_days));
        Boolean[] days = new Boolean[]{
                appointmenttimepreference.isAllowMonday(),
                appointmenttimepreference.isAllowTuesday(),
                appointmenttimepreference.isAllowWednesday(),
                appointmenttimepreference.isAllowThursday(),
                appointmenttimepreference.isAllowFriday(),
                appointmenttimepreference.isAllowSaturday(),
                appointmenttimepreference.isAllowSunday()};

        // These labels are paired by index with dayparts, so the resource order must be morning,
        // afternoon, evening.
        List<String> daysparts = Arrays.asList(getResources().getStringArray(R.array.array_dayparts));
        Boolean[] dayparts = new Boolean[]{
                appointmenttimepreference.isAllowMorning(),
                appointmenttimepreference.isAllowAfternoon(),
                appointmenttimepreference.isAllowEvening()};


        binding.lvDays.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The same flags serve as the adapter's enabled list, and the loop below checks every
        // allowed row. If only Monday and Friday are allowed, rows 0 and 4 are enabled and
        // checked, and the other five are dimmed, unchecked and not selectable.
        final ListItemMultipleChoiceAdapter daysadapter = new ListItemMultipleChoiceAdapter(context, daysofweek, Arrays.asList(days));
        binding.lvDays.setAdapter(daysadapter);

        for(int i = 0; i < days.length; i++)
            binding.lvDays.setItemChecked(i, days[i]);

        binding.lvDayparts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final ListItemMultipleChoiceAdapter daypartsadapter = new ListItemMultipleChoiceAdapter(context, daysparts, Arrays.asList(dayparts));
        binding.lvDayparts.setAdapter(daypartsadapter);

        for(int i = 0; i < dayparts.length; i++)
            binding.lvDayparts.setItemChecked(i, dayparts[i]);
    }

    /**
     * User clicks next.
     * @param v clicked view
     */
    public void onClickNext(@NonNull View v) {
        // The availability is read and sent inside the presenter's debouncer call rather than
        // directly in the click handler.
        mSelectPreferencePresenter.getDebouncer().DebounceCall(() -> {
            AppointmentAvailability appointmentavailability = new AppointmentAvailability();
            // Indices 0 to 6 follow the row order set up in showContent, Monday to Sunday. A
            // disabled row ignores taps, so it keeps the unchecked state it was given there.
            appointmentavailability.monday = binding.lvDays.isItemChecked(0);
            appointmentavailability.tuesday = binding.lvDays.isItemChecked(1);
            appointmentavailability.wednesday = binding.lvDays.isItemChecked(2);
            appointmentavailability.thursday = binding.lvDays.isItemChecked(3);
            appointmentavailability.friday = binding.lvDays.isItemChecked(4);
            appointmentavailability.saturday = binding.lvDays.isItemChecked(5);
            appointmentavailability.sunday = binding.lvDays.isItemChecked(6);

            // Day-part indices 0 to 2 follow the order of R.array.array_dayparts used in
            // showContent.
            appointmentavailability.morning = binding.lvDayparts.isItemChecked(0);
            appointmentavailability.afternoon = binding.lvDayparts.isItemChecked(1);
            appointmentavailability.evening = binding.lvDayparts.isItemChecked(2);

            mSelectPreferencePresenter.selectPreferenceNext(appointmentavailability);
        });
    }

    /**
     * Going back sends no selections; it only asks the presenter for the previous step through the
     * debouncer.
     */
    public void onClickPrevious(@NonNull View v) {
        mSelectPreferencePresenter.getDebouncer().DebounceCall(() -> mSelectPreferencePresenter.selectPreferencePrevious());
    }

    /**
     * Nothing is injected here; the presenter comes in through the constructor or setPresenter.
     */
    @Override
    protected void injectDependencies() {

    }
}

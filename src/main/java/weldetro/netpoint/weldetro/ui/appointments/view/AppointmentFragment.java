/*
 * Shows appointments grouped per patient in an expandable list. It forwards loads to an injected
 * presenter and opens a detail screen when an appointment is tapped. Dagger fills the presenter
 * and adapter in injectDependencies. onViewCreated then wires the list to the adapter and tells
 * the presenter the view is ready. When data arrives, showData refills the adapter and expands
 * every group.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.databinding.FragmentExpandableListReqLoginBinding;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailActivity;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;

import java.util.List;

import javax.inject.Inject;

/** A Fragment which shows the content of all appointments made for each requesting patient. */
public class AppointmentFragment
        extends StrLcePersonalFragment<List<Appointment>, AppointmentView, AppointmentPresenter, FragmentExpandableListReqLoginBinding>
        implements AppointmentView {
    /**
     * Both fields are written by the generated members injector and are null until
     * injectDependencies has run.
     */
    @Inject AppointmentPresenter appointmentPresenter;
    @Inject AppointmentAdapter appointmentAdapter;

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.view_appointments_title);

        setUpViews();
        // Runs after the adapter and click listener are in place, so data the presenter delivers
        // can be shown at once.
        appointmentPresenter.checkViewAttached();
    }

    private void setUpViews() {
        binding.expandableListview.setAdapter(appointmentAdapter);
        binding.expandableListview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Appointment appointment = appointmentAdapter.getAppointment(groupPosition, childPosition);
            // Returning false leaves message-row taps unhandled. Only real appointments open the
            // detail screen.
            if (appointment == null) {
                return false;
            }

            // The appointment is passed to the detail activity as an intent extra under the detail
            // activity's key.
            Intent intent = new Intent(getContext(), AppointmentDetailActivity.class)
                                    .putExtra(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY, appointment);
            startActivity(intent);
            return true;
        });
    }

    @Override
    public AppointmentPresenter getPresenter() {
        return appointmentPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Builds a fresh component on every call, so the per-fragment objects are new each time.
        DaggerAppointmentComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected FragmentExpandableListReqLoginBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentExpandableListReqLoginBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showData(List<Appointment> data) {
        super.showData(data);
        appointmentAdapter.setData(data);
        // setData does not notify the list itself, so the refresh must be triggered here.
        appointmentAdapter.notifyDataSetChanged();

        // Expands every group so each patient's rows, including the no-appointments message, are
        // visible without tapping. For example, 3 patients means groups 0, 1 and 2 are expanded.
        for (int i = 0; i < appointmentAdapter.getGroupCount(); ++i) {
            binding.expandableListview.expandGroup(i);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        appointmentPresenter.loadData(pullToRefresh);
    }
}

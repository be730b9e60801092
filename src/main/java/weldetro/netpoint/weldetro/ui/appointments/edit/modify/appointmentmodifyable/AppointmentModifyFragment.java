/*
 * Shows a list of appointments the user can pick from, and passes the chosen one to a presenter
 * when Next is pressed. On view creation the fragment asks the presenter for data. The presenter
 * then calls showContent, which builds the adapter and turns on single-choice mode. A row tap only
 * records its position. onClickNext turns that position into an Appointment, or null, and hands it
 * to modifyAppointmentNext.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.databinding.FragmentListButtonBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;

import java.util.List;

public class AppointmentModifyFragment extends BaseFragment<FragmentListButtonBinding> implements IModifyView {

    /**
     * Must be set, through the constructor or setPresenter, before onViewCreated runs, because
     * onViewCreated calls it straight away.
     */
    IModifyPresenter mModifyPresenter;
    AppointmentModifyAdapter mAdapter;
    /**
     * -1 means no row has been tapped yet.
     */
    private int mSelectedPosition = -1;

    public AppointmentModifyFragment() {
    }

    public AppointmentModifyFragment(IModifyPresenter modifyPresenter) {
        super();
        setPresenter(modifyPresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expected to lead the presenter to call showContent with the candidate list.
        mModifyPresenter.modifyRequestData();
        // INVISIBLE keeps the button's layout space while hiding it.
        binding.btnPrevious.setVisibility(View.INVISIBLE);

        binding.listview.setOnItemClickListener(this::setSelection);
        binding.btnNext.setOnClickListener(this::onClickNext);
    }

    @Override
    protected FragmentListButtonBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentListButtonBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setPresenter(IModifyPresenter modifyPresenter) {
        mModifyPresenter = modifyPresenter;
    }

    @Override
    public void showContent(List<Appointment> data) {
        mAdapter = new AppointmentModifyAdapter(getActivity(), data);
        // Single-choice mode lets the ListView draw the checked state on the CheckedTextView rows.
        binding.listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        binding.listview.setAdapter(mAdapter);
    }

    /**
     * Only the position is kept. The appointment is looked up when Next is pressed.
     */
    public void setSelection(AdapterView<?> adapterView, View view, int i, long l) {
        mSelectedPosition = i;
    }

    public void onClickNext(View view) {
        Appointment selected = null;

        // The range check covers "nothing tapped yet" (-1) and a position beyond the current list.
        // In both cases null is passed on. For example, with 3 items and position 3, selected
        // stays null.
        if (mSelectedPosition >= 0 && mSelectedPosition < mAdapter.getCount()) {
            selected = (Appointment) mAdapter.getItem(mSelectedPosition);
        }

        // The presenter receives null when no valid row is selected and must handle that case.
        mModifyPresenter.modifyAppointmentNext(selected);
    }

    @Override
    protected void injectDependencies() {

    }
}

/*
 * First page of appointment creation: lists the appointment types a presenter supplies and hands
 * the chosen one back. On view creation it wires an adapter, clears any choice and asks the
 * presenter for data. The presenter answers through showContent, item clicks record the position
 * in the adapter, and the Next button passes the matching type to appointmentTypeNext, or null
 * when nothing valid is chosen. A presenter must be set, through the constructor or setPresenter,
 * before the view is created, because onViewCreated calls it.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;
import weldetro.netpoint.weldetro.databinding.FragmentListButtonBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AppointmentTypeFragment extends BaseFragment<FragmentListButtonBinding> implements ISelectTypeView {
    private static final String TAG = "AppointmentTypeFragment";
    private ISelectTypePresenter mSelectTypePresenter;
    private AppointmentTypeAdapter mAdapter;

    public AppointmentTypeFragment() {
    }

    public AppointmentTypeFragment(ISelectTypePresenter presenter) {
        setPresenter(presenter);
    }

    @Override
    protected FragmentListButtonBinding bindView(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentListButtonBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void injectDependencies() {
        // Not used in this fragment
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets a fresh ArrayList because swapData clears and refills that list in
        // place.
        mAdapter = new AppointmentTypeAdapter(getActivity(), new ArrayList<>());
        binding.listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listview.setAdapter(mAdapter);

        binding.listview.setOnItemClickListener(this::setSelection);
        // INVISIBLE rather than GONE, so the hidden Previous button still keeps its space in the
        // layout.
        binding.btnPrevious.setVisibility(View.INVISIBLE);
        binding.btnNext.setOnClickListener(this::onClickNext);

        // Selection is cleared before loading so the adapter holds -1, not its default 0, until
        // the user taps a row.
        resetSelection();

        mSelectTypePresenter.appointmentTypeRequestData();
    }

    @Override
    public void setPresenter(ISelectTypePresenter presenter) {
        mSelectTypePresenter = presenter;
    }

    @Override
    public void showContent(List<AppointmentCreateType> appointmentCreateTypes) {
        mAdapter.swapData(appointmentCreateTypes);
    }

    public void resetSelection() {
        binding.listview.clearChoices();
        mAdapter.setSelectedPosition(-1);
    }

    public void setSelection(AdapterView<?> parent, View view, int position, long id) {
        Timber.tag(TAG).d("Setting selected position: %s", position);
        mAdapter.setSelectedPosition(position);
    }

    public void onClickNext(View view) {
        mSelectTypePresenter.getDebouncer().DebounceCall(() -> {
            int position = mAdapter.getSelectedPosition();
            // A position of -1, or one past the end of a newly swapped shorter list, yields null
            // (for example, position 3 with 2 items), and the presenter decides how to report
            // that.
            AppointmentCreateType createType = position >= 0 && position < mAdapter.getCount() ? (AppointmentCreateType) mAdapter.getItem(position) : null;

            mSelectTypePresenter.appointmentTypeNext(createType);
        });
    }
}

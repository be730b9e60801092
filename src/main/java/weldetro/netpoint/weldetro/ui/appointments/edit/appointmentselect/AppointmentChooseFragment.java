/*
 * Lists the offered appointment slots and passes the slot the user taps to the presenter as the
 * next step. The next button is hidden because tapping a row is what moves on. The previous button
 * goes through the presenter's debouncer, while row taps call appointmentChooseNext directly. A
 * presenter must be set, by the constructor or by setPresenter, before the user interacts with the
 * screen.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.databinding.FragmentListButtonBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;

import java.util.List;

public class AppointmentChooseFragment extends BaseFragment<FragmentListButtonBinding> implements IChooseView {
    IChoosePresenter mSelectChoosePresenter;

    public AppointmentChooseFragment(){

    }

    public AppointmentChooseFragment(IChoosePresenter presenter){
        setPresenter(presenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        binding.btnNext.setVisibility(View.INVISIBLE);
        binding.btnPrevious.setOnClickListener(this::onClickPrevious);
    }

    @Override
    protected FragmentListButtonBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentListButtonBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setPresenter(IChoosePresenter presenter) {
        mSelectChoosePresenter = presenter;
    }

    /**
     * display possible appointments to choose from on the screen
     */
    @Override
    public void showContent(List<AppointmentSlot> slots) {
        // Set up adapter to show items on screen
        AppointmentPossibilityAdapter adapter = new AppointmentPossibilityAdapter(getActivity(), slots);

        binding.listview.setAdapter(adapter);
        // The listener captures the same slots list that the adapter shows, so position maps
        // straight to the tapped slot. Adapter ids are not used.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> mSelectChoosePresenter.appointmentChooseNext(slots.get(position)));
    }

    /**
     * user clicked previous
     * @param v current view
     */
    public void onClickPrevious(@NonNull View v) {
        mSelectChoosePresenter.getDebouncer().DebounceCall(() -> mSelectChoosePresenter.appointmentChoosePrevious());
    }

    @Override
    protected void injectDependencies() {

    }
}

/*
 * Loads the patient's appointment list from the injected model and hands the resulting stream to
 * the subscribe logic of its LcePersonalPresenter base, which asks isEmpty whether data arrived.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

import java.util.List;

import rx.Subscription;

public class AppointmentPresenter extends LcePersonalPresenter<AppointmentView, List<Appointment>> {

    private final IModel<List<Appointment>> appointmentModel;
    private Subscription subscription;

    public AppointmentPresenter(PatientSessionHandler patientSessionHandler, IModel<List<Appointment>> appointmentModel) {
        super(patientSessionHandler);

        this.appointmentModel = appointmentModel;
    }

    public void loadData(boolean pullToRefresh) {
        // The flag is inverted for getData: a pull-to-refresh passes false and a normal load
        // passes true, while subscribe receives the original value.
        subscribe(appointmentModel.getData(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<Appointment> data) {
        return data == null || data.isEmpty();
    }

    @Override
    public void detachView() {
        // The base class detaches first; the subscription is released afterwards, and only when
        // one is held.
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}

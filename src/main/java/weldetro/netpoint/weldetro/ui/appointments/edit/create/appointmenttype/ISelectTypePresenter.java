/*
 * Presenter calls made by the type page: load types, supply a Debouncer, take the chosen type,
 * possibly null.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;
import weldetro.netpoint.weldetro.utility.Debouncer;

public interface ISelectTypePresenter {
    void appointmentTypeRequestData();

    Debouncer getDebouncer();

    void appointmentTypeNext(AppointmentCreateType createType);
}

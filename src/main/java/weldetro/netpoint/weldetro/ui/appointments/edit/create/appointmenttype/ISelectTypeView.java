/*
 * View side of type selection: receives its presenter and the list of types to display.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;

import java.util.List;

public interface ISelectTypeView {
    void setPresenter(ISelectTypePresenter presenter);

    void showContent(List<AppointmentCreateType> appointmentCreateTypes);
}

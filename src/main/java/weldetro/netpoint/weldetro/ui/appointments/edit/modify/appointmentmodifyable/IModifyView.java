/*
 * View contract for the appointment-choice step: take a presenter and show its candidate
 * appointments.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;

import java.util.List;

public interface IModifyView {

    void setPresenter(IModifyPresenter modifyPresenter);

    void showContent(List<Appointment> possibilities);
}

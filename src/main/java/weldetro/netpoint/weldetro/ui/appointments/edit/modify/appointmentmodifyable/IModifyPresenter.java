/*
 * Presenter contract for the appointment-choice step: load the candidates, then go on with the
 * chosen one.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;

public interface IModifyPresenter {

    void modifyRequestData();

    /**
     * The argument is null when no valid row was selected.
     */
    void modifyAppointmentNext(Appointment possibility);
}

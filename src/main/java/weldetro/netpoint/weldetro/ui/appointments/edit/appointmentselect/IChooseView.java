/*
 * Defines what the slot-choosing screen offers: it accepts a presenter, then lists the given slots
 * for picking.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;

import java.util.List;

public interface IChooseView {
    void setPresenter(IChoosePresenter presenter);
    void showContent(List<AppointmentSlot> slots);
}

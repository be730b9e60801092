/*
 * Defines what the slot-choosing screen calls: a debouncer for its button, a forward step that
 * carries the picked slot, and a backward step.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.utility.Debouncer;

public interface IChoosePresenter {
    Debouncer getDebouncer();
    void appointmentChooseNext(AppointmentSlot slot);
    void appointmentChoosePrevious();
}

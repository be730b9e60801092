/*
 * Defines what the preference screen calls: a shared debouncer for its buttons, a forward step
 * that carries the chosen availability, and a backward step.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentAvailability;
import weldetro.netpoint.weldetro.utility.Debouncer;

public interface IPreferencePresenter {
    Debouncer getDebouncer();
    void selectPreferenceNext(AppointmentAvailability appointmentavailability);
    void selectPreferencePrevious();
}

/*
 * Declares the view contract for an appointment list; it adds no methods to LcePersonalView typed
 * with List<Appointment>.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface AppointmentView extends LcePersonalView<List<Appointment>> {
}

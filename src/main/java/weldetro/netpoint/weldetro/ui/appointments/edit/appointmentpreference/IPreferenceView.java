/*
 * Defines what the preference screen offers: it accepts a presenter, then shows a time preference
 * as checkable lists.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentTimePreference;

public interface IPreferenceView {
    void setPresenter(IPreferencePresenter presenter);
    void showContent(AppointmentTimePreference appointmentspreference);
}

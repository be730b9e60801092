/*
 * Dagger component that builds the appointment-list fragment's dependencies from the application
 * component and AppointmentModule, scoped per fragment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = AppointmentModule.class)
public interface AppointmentComponent {

    void inject(AppointmentFragment appointmentFragment);
}

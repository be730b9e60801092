/*
 * Hosts the appointment detail screen and passes the appointment from the launching intent to a
 * detail fragment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view.detail;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class AppointmentDetailActivity extends PersonalActivity
{

    public static final String APPOINTMENT_ITEM_KEY = "appointment_item";
    @Override
    protected Fragment getFragment()
    {
        // The intent extra is read under APPOINTMENT_ITEM_KEY, the same key the fragment uses for
        // its arguments.
        return AppointmentDetailFragment.newInstance(this.getIntent().getParcelableExtra(APPOINTMENT_ITEM_KEY));
    }

    public static final String CALENDAR_EVENT_TITLE = "Orthodontist afspraak";

}

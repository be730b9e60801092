/*
 * Hosts the edit form: the PersonalActivity base asks getFragment for its content, and each call
 * returns a new PersonalInfoEditFragment.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class PersonalInfoEditActivity extends PersonalActivity {
    @Override
    protected Fragment getFragment() {
        return new PersonalInfoEditFragment();
    }
}

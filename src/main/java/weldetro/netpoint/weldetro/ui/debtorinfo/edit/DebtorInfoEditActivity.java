/*
 * Supplies a new DebtorInfoEditFragment through getFragment, the PersonalActivity hook overridden
 * here.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo.edit;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class DebtorInfoEditActivity extends PersonalActivity {
	@Override
	protected Fragment getFragment() {
		return new DebtorInfoEditFragment();
	}
}

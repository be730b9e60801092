package weldetro.netpoint.weldetro.ui.accountSetup;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

/**
 * Hosts the account screen. The boolean extra "isForEditing" chooses between editing the active
 * patient (true) and adding a patient by logging in (false, also when the extra is missing).
 */
public class SetupAccountActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return SetupAccountFragment.newInstance(getIntent().getBooleanExtra("isForEditing", false));
    }
}

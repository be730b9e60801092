package weldetro.netpoint.weldetro.ui.pincode;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

/**
 * Hosts the pin screen. The int extra under PIN_CONFIGURATION_KEY picks its mode: 1 sets up a new
 * pincode, 2 turns the existing one off; a missing extra reads as 0, no pin.
 */
public class PincodeActivity extends BaseActivity {

    /**
     * Shared by the intent extra and the fragment's arguments.
     */
    public static final String PIN_CONFIGURATION_KEY = "pin_configuration";

    @Override
    protected Fragment getFragment() {
        return PincodeFragment.newInstance(getIntent().getIntExtra(PIN_CONFIGURATION_KEY, 0));
    }
}

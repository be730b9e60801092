/*
 * Runs the pin code screen on the authentication controller layout and tells the
 * LoginCheckFragment base which pin mode applies. The mode is an int stored in the fragment
 * arguments by newInstance and read back in onViewCreated, where isForSetup and isForTurnOff get
 * it. hideContent and unhideContent switch the authViewNotParent view between gone and visible.
 */
package weldetro.netpoint.weldetro.ui.pincode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import weldetro.netpoint.weldetro.databinding.FragmentAuthenticationControllerBinding;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;

public class PincodeFragment extends LoginCheckFragment<FragmentAuthenticationControllerBinding> {

    // 0 = no pin, 1 = setup, 2 = turn off
    private int configuration = 0;

    /**
     * The mode goes into the arguments bundle under PIN_CONFIGURATION_KEY, so it survives fragment
     * recreation; for example newInstance(2) later makes isForTurnOff return true.
     */
    public static PincodeFragment newInstance(int configuration) {
        PincodeFragment fragment = new PincodeFragment();
        Bundle args = new Bundle();
        args.putInt(PincodeActivity.PIN_CONFIGURATION_KEY, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentAuthenticationControllerBinding bindView(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return FragmentAuthenticationControllerBinding.inflate(layoutInflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, which falls back to the no-pin mode; the
            // field is set before super.onViewCreated so any base-class use of the mode during
            // that call sees it.
            configuration = args.getInt(PincodeActivity.PIN_CONFIGURATION_KEY);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isForSetup() {
        return configuration == 1;
    }

    @Override
    protected boolean isForTurnOff() {
        return configuration == 2;
    }

    @Override
    public void unhideContent() {
        binding.authViewNotParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // GONE, not INVISIBLE, so the hidden view also stops taking layout space.
        binding.authViewNotParent.setVisibility(View.GONE);
    }
}

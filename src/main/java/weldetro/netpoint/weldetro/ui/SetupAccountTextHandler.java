package weldetro.netpoint.weldetro.ui;

import android.text.Editable;
import android.text.TextWatcher;

import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountFragment;

/**
 * Watches the name field while a patient is being added. Its only way to act on the form is
 * SetupAccountFragment.SetInputs, which would fill in a complete login (date of birth, zip code,
 * online code); a name alone gives no such login, and none is kept in the app, so typing a name
 * leaves the other fields as the user entered them.
 */
public class SetupAccountTextHandler implements TextWatcher {

    public SetupAccountTextHandler(SetupAccountFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

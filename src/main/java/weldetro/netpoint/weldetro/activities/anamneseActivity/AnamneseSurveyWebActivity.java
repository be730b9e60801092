/*
 * Opens the anamnese web page for one practice and patient inside the PersonalActivity frame.
 * onCreate reads both ids from intent extras, with -1 when an extra is missing. It builds the
 * fragment before calling super.onCreate, so getFragment already returns it during the base
 * class's onCreate.
 */
package weldetro.netpoint.weldetro.activities.anamneseActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class AnamneseSurveyWebActivity extends PersonalActivity {


    Toolbar mToolbar;
    private AnamneseWebFragment anamneseWebFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int activeOrganisation;
        long patientId;

        Intent intent = getIntent();
        activeOrganisation = intent.getIntExtra(getString(R.string.intentparam_praktijkId), -1);
        patientId = intent.getLongExtra(getString(R.string.intentparam_userCode), -1);
        setTitle(R.string.anamnese_title);

        // A missing extra passes -1 on, which then appears as -1 in the page address.
        anamneseWebFragment = AnamneseWebFragment.newInstance(activeOrganisation, patientId);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        return anamneseWebFragment;
    }
}

package weldetro.netpoint.weldetro.ui.base.personal;

import android.os.Bundle;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Base for screens with a patient's data. The session handler is injected before the hosted
 * fragment is created.
 */
public abstract class PersonalActivity extends BaseActivity {

    /**
     * Not private: PersonalActivity_MembersInjector assigns it directly.
     */
    @Inject
    PatientSessionHandler patientSessionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Loads the patient's NAW data for the read-only screen through PersonalInfoModel. It leaves the
 * loading, content, empty and error states to LcePersonalPresenter by way of subscribe.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

public class PersonalInfoPresenter extends LcePersonalPresenter<PersonalInfoView, PatientNAWData> {
    private final PersonalInfoModel personalInfoModel;

    public PersonalInfoPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel) {
        super(patientSessionHandler);
        this.personalInfoModel = personalInfoModel;
    }

    public void loadData(boolean pullToRefresh) {
        // A normal load passes true to getNAWData and a pull-to-refresh passes false; the raw flag
        // is also forwarded to subscribe.
        subscribe(personalInfoModel.getNAWData(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(PatientNAWData data) {
        // Only a null result counts as empty; a record whose fields are blank is still shown as
        // content.
        return data == null;
    }
}

/*
 * Callbacks that PersonalInfoEditPresenter uses to drive the edit screen, on top of PersonalView:
 * loading, success, a result to redisplay, an empty state and errors.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

public interface PersonalInfoEditView extends PersonalView {
    void showData(NAWUpdateData nawData, PatientNAWUpdateResponse response);

    void showError();

    void showLoading();

    void showEmpty();

    void showSuccess();
}

/*
 * Callbacks through which DebtorInfoEditPresenter drives the edit form, including redisplay of the
 * submitted data together with the response it got.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo.edit;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

public interface DebtorInfoEditView extends PersonalView {
	void showData(PatientDebtorData data, PatientNAWDebtorResponse patientNAWDebtorResponse);

	void showEmpty();

    void showError();

    void showLoading();

	void showSuccess();
}

/*
 * Presenter for the debtor info screen. loadData requests debtor data from the PatientDebtorModel
 * and passes the resulting stream, with the refresh flag, to the inherited subscribe. isEmpty
 * tells the base class which results count as having nothing to show.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

public class DebtorInfoPresenter extends LcePersonalPresenter<DebtorInfoView, PatientDebtorData> {
	private final PatientDebtorModel patientDebtorModel;

	public DebtorInfoPresenter(PatientSessionHandler patientSessionHandler, PatientDebtorModel patientDebtorModel) {
        super(patientSessionHandler);
        this.patientDebtorModel = patientDebtorModel;
	}

	public void loadData(boolean pullToRefresh){
		// The model's flag is the inverse of pullToRefresh, while subscribe still gets
		// pullToRefresh itself.
		subscribe(patientDebtorModel.getNAWData(!pullToRefresh), pullToRefresh);
	}

	@Override
	protected boolean isEmpty(PatientDebtorData data) {
		// Only null counts as empty here; an object whose fields are blank does not.
		return data == null;
	}
}

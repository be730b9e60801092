/*
 * Loads practice general info from an IModel and passes the resulting data source to the base LCE
 * presenter's subscribe together with the refresh flag.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

public class GeneralInfoPresenter extends LcePersonalPresenter<GeneralInfoView, PraktijkAlgemeenData> {
    private final IModel<PraktijkAlgemeenData> generalInfoModel;

    public GeneralInfoPresenter(PatientSessionHandler patientSessionHandler, IModel<PraktijkAlgemeenData> generalInfoModel) {
        super(patientSessionHandler);

        this.generalInfoModel = generalInfoModel;
    }

    public void loadData(boolean pullToRefresh) {
        // getData receives the negation of pullToRefresh: a normal load passes true and a
        // pull-to-refresh passes false, while subscribe still gets the original flag.
        super.subscribe(generalInfoModel.getData(!pullToRefresh), pullToRefresh);

    }

    @Override
    protected boolean isEmpty(PraktijkAlgemeenData data) {
        // Only null counts as empty; a non-null object whose fields are blank is treated as
        // content.
        return data == null;
    }
}

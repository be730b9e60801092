/*
 * Loads PraktijkVisieData from the model and hands it to the base class's subscribe for loading,
 * content and error handling.
 */
package weldetro.netpoint.weldetro.ui.vision;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

public class VisionPresenter extends LcePersonalPresenter<VisionView, PraktijkVisieData> {

    private final IModel<PraktijkVisieData> visionModel;

    public VisionPresenter(PatientSessionHandler patientSessionHandler, IModel<PraktijkVisieData> visionModel){
        super(patientSessionHandler);
        this.visionModel = visionModel;
    }

    @Override
    protected boolean isEmpty(PraktijkVisieData data) {
        // Only null counts as empty; data whose fields are blank is still passed on as content.
        return data == null;
    }

    public void loadData(boolean pullToRefresh) {
        // The flag is inverted for the model: pullToRefresh true calls getData(false), false calls
        // getData(true).
        subscribe(visionModel.getData(!pullToRefresh), pullToRefresh);
    }
}

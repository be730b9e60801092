package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

import java.util.List;

/**
 * Presenter for the treatment progress list. Subscribing and the loading, content and empty states
 * come from LcePersonalPresenter.
 */
public class BehandelvoortgangPresenter extends LcePersonalPresenter<BehandelvoortgangView, List<BehandelvoortgangInfo>> {
    private final IModel<List<BehandelvoortgangInfo>> behandelVoortgangModel;


    public BehandelvoortgangPresenter(PatientSessionHandler patientSessionHandler, IModel<List<BehandelvoortgangInfo>> behandelVoortgangModel) {
        super(patientSessionHandler);
        this.behandelVoortgangModel = behandelVoortgangModel;
    }

    /**
     * Loads the treatment progress data from the model
     *
     * @param pullToRefresh True: need to refresh, False: load from cache
     */
    void loadData(boolean pullToRefresh) {
        // The model gets the inverse of pullToRefresh, so a pull-to-refresh passes false and a
        // normal load passes true.
        subscribe(behandelVoortgangModel.getData(!pullToRefresh), pullToRefresh);

    }

    //a list of treatment progress items is empty if it's null or if it is empty.
    @Override
    protected boolean isEmpty(List<BehandelvoortgangInfo> behandelvoortgangInfos) {
        return (behandelvoortgangInfos == null || behandelvoortgangInfos.isEmpty());
    }
}

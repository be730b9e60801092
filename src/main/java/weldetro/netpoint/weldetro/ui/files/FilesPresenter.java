/*
 * Presenter for the file list. It asks the injected model for data and hands the resulting stream
 * to the base class's subscribe, and it lets the base class decide about an empty state through
 * isEmpty.
 */
package weldetro.netpoint.weldetro.ui.files;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

import java.util.List;

import rx.Subscription;

public class FilesPresenter extends LcePersonalPresenter<FilesView, List<DownloadableFile>> {
    private final IModel<List<DownloadableFile>> model;
    private Subscription subscription;

    public FilesPresenter(PatientSessionHandler patientSessionHandler, IModel<List<DownloadableFile>> model) {
        super(patientSessionHandler);
        this.model = model;
    }

    public void loadData(boolean pullToRefresh){
        // The flag is inverted for the model: a pull-to-refresh gives getData(false), a normal
        // load gives getData(true).
        subscribe(model.getData(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<DownloadableFile> data) {
        // A null list and a list with no entries both count as empty.
        return data == null || data.isEmpty();
    }

    @Override
    public void detachView() {
        // The base class detaches first; subscription is then cancelled only when it has been set.
        super.detachView();

        if (subscription != null)
            subscription.unsubscribe();
    }
}

/*
 * Loads the practice news list for NewsView: loadData hands the model's stream to the inherited
 * subscribe, and isEmpty tells the base presenter when nothing was loaded, where a null list
 * counts as empty just like a list with no items.
 */
package weldetro.netpoint.weldetro.ui.news;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

import java.util.List;

public class NewsPresenter extends LcePersonalPresenter<NewsView, List<PraktijkNewsData>> {

    private final IModel<List<PraktijkNewsData>> newsModel;

    public NewsPresenter(PatientSessionHandler patientSessionHandler, IModel<List<PraktijkNewsData>> newsModel) {
        super(patientSessionHandler);

        this.newsModel = newsModel;
    }

    public void loadData(boolean pullToRefresh) {
        // The model receives the inverted flag, so a normal load passes true and a pull-to-refresh
        // passes false.
        subscribe(newsModel.getData(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<PraktijkNewsData> listData) {
        return listData == null || listData.isEmpty();
    }
}

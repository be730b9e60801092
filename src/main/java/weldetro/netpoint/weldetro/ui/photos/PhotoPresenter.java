/*
 * Shows a patient's photo categories through the base personal load/content/error flow. The
 * presenter takes a model and passes its observable to the base class's subscribe, which receives
 * the pull-to-refresh flag. It treats the data as empty when no category holds any photo.
 */
package weldetro.netpoint.weldetro.ui.photos;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;

import java.util.List;

public class PhotoPresenter extends LcePersonalPresenter<PhotoView,List<PhotoCategory>> {

    private final IModel<List<PhotoCategory>> photoModel;

    public PhotoPresenter(PatientSessionHandler patientSessionHandler, IModel<List<PhotoCategory>> photoModel) {
        super(patientSessionHandler);
        this.photoModel = photoModel;
    }

    /**
     * The model gets the inverse of the refresh flag: a normal load passes true and a
     * pull-to-refresh passes false.
     */
    public void loadData(boolean pullToRefresh) {
        subscribe(photoModel.getData(!pullToRefresh), pullToRefresh);
    }

    /**
     * Counts categories that have a non-null, non-empty photo list. For example, [A with no
     * photos, B with null photos, C with 2 photos] counts 1, so the data is not empty. A null list
     * counts as empty.
     */
    @Override
    protected boolean isEmpty(List<PhotoCategory> categories) {
        if(categories == null) return true;

        int photosFound = 0;
        for(PhotoCategory category : categories) {
            if(category.getPhotos() != null && !category.getPhotos().isEmpty()) photosFound++;
        }

        return photosFound == 0;
    }
}

/*
 * Sends edited NAW data to the server through PersonalInfoModel.changeNAWData and reports the
 * outcome to the attached PersonalInfoEditView. updateData shows loading, subscribes on the IO
 * scheduler and delivers the results on the Android main thread. detachView cancels the request.
 * Each result maps to one view call: showSuccess, showData or showError.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PersonalInfoEditPresenter extends PersonalPresenter<PersonalInfoEditView> {
    private final PersonalInfoModel personalInfoModel;
    /**
     * Only the most recent request is kept: a second updateData replaces it, and only that one is
     * cancelled on detach.
     */
    private Subscription subscription;

    public PersonalInfoEditPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel) {
        this.personalInfoModel = personalInfoModel;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null until the first updateData, so a view detached without saving skips
        // the unsubscribe.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void updateData(final NAWUpdateData nawData) {
        checkViewAttached();

        getMvpView().showLoading();

        // subscribeOn(io) runs the request off the UI thread, and observeOn(mainThread) brings the
        // callbacks back, since they all touch views.
        subscription = personalInfoModel.changeNAWData(nawData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PatientNAWUpdateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the observable ends the stream, so onNext is not called
                        // after it; the view shows the error state.
                        Timber.e(e, "onError %s", e.getLocalizedMessage());
                        getMvpView().showError();
                    }

                    @Override
                    public void onNext(final PatientNAWUpdateResponse response) {
                        Timber.d("onNext %s", response);
                        // Example: a null response shows the error. A response whose isSuccessful
                        // is true closes the screen. A false one sends the user's nawData back, so
                        // the form is refilled and the fragment's snackbar is shown.
                        if (response != null) {
                            if (response.isSuccessful()) {
                                getMvpView().showSuccess();
                            } else {
                                getMvpView().showData(nawData, response);
                            }
                        } else {
                            getMvpView().showError();
                        }
                    }
                });
    }
}

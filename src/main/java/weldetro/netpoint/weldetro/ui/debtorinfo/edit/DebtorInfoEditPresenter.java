/*
 * Sends an edited debtor record to the PatientDebtorModel and turns the single result into view
 * calls. updateData shows loading, subscribes on the IO scheduler and delivers on the Android main
 * thread. It then calls showSuccess for a successful response, showData with the submitted record
 * for an unsuccessful one, and showError for a null response or a stream error. detachView
 * unsubscribes the latest request.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo.edit;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DebtorInfoEditPresenter extends PersonalPresenter<DebtorInfoEditView> {
	private final PatientDebtorModel debtorInfoModel;
	private Subscription subscription;

	public DebtorInfoEditPresenter(PatientSessionHandler patientSessionHandler, PatientDebtorModel patientDebtorModel) {
		debtorInfoModel = patientDebtorModel;
	}

	@Override
	public void detachView() {
		super.detachView();
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	public void updateData(PatientDebtorData data) {
		checkViewAttached();
		getMvpView().showLoading();
		Observable<PatientNAWDebtorResponse> observable = debtorInfoModel.changeNAWData(data);
		// subscribeOn still applies to the source even though it follows observeOn, so the request
		// runs on IO and the callbacks land on the main thread.
		subscription = observable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber<PatientNAWDebtorResponse>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Timber.e(e, "onError %s", e.getLocalizedMessage());
						getMvpView().showError();
					}

					@Override
					public void onNext(PatientNAWDebtorResponse patientNAWDebtorResponse) {
						Timber.d("onNext %s", patientNAWDebtorResponse);
						if (patientNAWDebtorResponse != null) {
							if (patientNAWDebtorResponse.isSuccessful()) {
								getMvpView().showSuccess();
							} else {
								getMvpView().showData(data, patientNAWDebtorResponse);
							}
						} else {
							getMvpView().showError();
						}
					}
				});
	}
}

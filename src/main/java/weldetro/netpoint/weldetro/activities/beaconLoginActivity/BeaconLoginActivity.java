/*
 * Shows a blocking screen that waits for a beacon of the active practice, sends a check-in request
 * once one is seen, and closes with a result code. onCreate binds the beacon manager and schedules
 * a timeout. Once the service is bound, onBeaconServiceConnect installs a range notifier and
 * starts ranging the practice's region. A non-empty ranging result calls checkIn, and its callback
 * ends the activity with the server's status code or a failure code. The _checkingIn flag is
 * shared by the timeout, the notifier and checkIn, so neither the timeout nor later ranging
 * results act after a check-in has started.
 */
package weldetro.netpoint.weldetro.activities.beaconLoginActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.ActivePraktijk;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkBeaconData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAanmeldenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.Constants.CheckInStatusCodes;

import javax.inject.Inject;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shows the overlay to log in a user through a beacon.
 */
public class BeaconLoginActivity extends AppCompatActivity implements BeaconConsumer {
	/**
	 * Timeout in milliseconds for postDelayed: 15 * 1000 = 15000, so 15 seconds.
	 */
	private final static int BEACON_TIMEOUT = 15 * 1000;

	@Inject
	OrthoSessionHandler mOrthoSessionHandler;

	@Inject
	PatientSessionHandler mPatientSessionHandler;

	@Inject
	WeldeTroV4Api weldeTroApi;

	BeaconManager _beaconManager;

	/**
	 * Set by checkIn before the request goes out. It is read by the timeout runnable and the range
	 * notifier.
	 */
	private boolean _checkingIn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_beacon_login);

		// Inject the code when we're ready.
		((WeldeTroApplication) this.getApplication()).getApplicationComponent().inject(this);

		_beaconManager = BeaconManager.getInstanceForApplication(this);
		// Binding is asynchronous; ranging can only begin in onBeaconServiceConnect, after the
		// service connects.
		_beaconManager.bind(this);

		Handler timeoutTask = new Handler();
		// The posted runnable stays queued even if the activity goes away first, which is why it
		// checks isDestroyed before ending.
		timeoutTask.postDelayed(() -> {
			// Finish the activity when no beacon id was found.
			if (!_checkingIn && !isDestroyed()) {
				endActivity(CheckInStatusCodes.RESULT_TIMEOUT);
			}
		}, BEACON_TIMEOUT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the bind in onCreate, so the beacon service connection ends with the
		// activity. The range notifier goes too, so the shared beacon manager keeps no reference
		// to this activity.
		_beaconManager.removeAllRangeNotifiers();
		_beaconManager.unbind(this);
	}

	@Override
	public void onBackPressed() {
		// Prevent going back.
	}

	@Override
	public void onBeaconServiceConnect() {
		// Clears earlier notifiers so that a repeated service connection does not stack a second
		// notifier on the shared manager.
		_beaconManager.removeAllRangeNotifiers();
		_beaconManager.addRangeNotifier((beacons, region) -> {
			// Once we find 1 beacon. Continue.
			if (!beacons.isEmpty() && !_checkingIn && !isDestroyed()) {
				// The beacon has been found, log the user in.
				checkIn();
			}
		});

		try {
			ActivePraktijk activePraktijk = mOrthoSessionHandler.getActivePraktijk();
			PraktijkBeaconData praktijkBeaconData = activePraktijk.getPraktijkBeaconData();
			// Without beacon data no ranging starts, and the activity ends with RESULT_TIMEOUT
			// once the 15-second timeout fires.
			if (praktijkBeaconData == null) {
				return;
			}

			// The region's unique id is the practice id as text. Only beacons matching the parsed
			// beacon id and the major and minor numbers are reported.
			Region region = new Region(String.valueOf(activePraktijk.getPraktijkData().getId()), Identifier.parse(praktijkBeaconData.getBeaconId()), Identifier.fromInt(praktijkBeaconData.getMajor()), Identifier.fromInt(praktijkBeaconData.getMinor()));

			_beaconManager.startRangingBeaconsInRegion(region);
		} catch (RemoteException rex) {
			// When ranging cannot start, the error is only logged, and the timeout still ends the
			// activity.
			Timber.d(rex);
		}
	}

	/**
	 * One callback instance is reused by every check-in request this activity makes.
	 */
	private final Callback<PatientAanmeldenResponse> _checkInCallback = new Callback<PatientAanmeldenResponse>() {
		@Override
		public void onResponse(Call<PatientAanmeldenResponse> call, Response<PatientAanmeldenResponse> response) {
			// Failure is the default. An HTTP success replaces it with the status code from the
			// response body, so the server decides the activity's result.
			int endCode = CheckInStatusCodes.RESULT_REQUEST_FAILED;
			if (response.isSuccessful()) {
				endCode = response.body().getStatusCode();
			}

			endActivity(endCode);
		}

		@Override
		public void onFailure(Call<PatientAanmeldenResponse> call, Throwable throwable) {
			endActivity(CheckInStatusCodes.RESULT_REQUEST_FAILED);
		}
	};

	private void checkIn() {
		// This is set before the call, so the timeout and further ranging results stand down even
		// while the request is pending.
		_checkingIn = true;

		try {
			ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, weldeTroApi.getPatientAanmelden(), _checkInCallback);
		} catch (Exception ex) {
			Timber.d(ex);
			// An exception raised while starting the call ends the activity at once with the same
			// code as a failed request.
			endActivity(CheckInStatusCodes.RESULT_REQUEST_FAILED);
		}
	}

	private void endActivity(int statusCode) {
		// Responses and timeouts can arrive after the activity is destroyed; setting a result then
		// is skipped.
		if (isDestroyed()) {
			return;
		}

		// The code, either a CheckInStatusCodes value or the server's status, becomes the result
		// code the caller receives.
		setResult(statusCode);
		finish();
	}
}

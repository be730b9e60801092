/*
 * Runs the introduction screen: the welcome card slides in after layout, and a tap on next swaps
 * it for a loading card. After a delay it starts a switch request, and success finishes the host
 * activity with RESULT_OK. The view width measured on layout sets both the off-screen start and
 * exit positions. A main-thread handler and the stored request tie the delay and the network work
 * to the view, and onDestroyView clears both. Request failures show an error dialog and leave the
 * screen open.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.core.app.ActivityCompat;

import java.util.List;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.databinding.FragmentIntroductionBinding;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.Utility;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class IntroductionFragment extends BaseFragment<FragmentIntroductionBinding> {

	private final static String TAG = "IntroductionFragment";
	/**
	 * The three values are the card animation length in ms, the tilt in degrees, and the start
	 * delay in ms used after a tap.
	 */
	private final static int DURATION = 1000;
	private final static int ROTATION = 90;
	private final static int ANIMATION_DELAY = 100;

	@Inject
	WeldeTroV4Api weldeTroApi;
	@Inject
	OrthoSessionHandler orthoSessionHandler;
	@Inject
	PatientSessionHandler patientSessionHandler;
	@Inject
	MiscSettingsHandler miscSettingsHandler;

	IntroductionActivity _activity;
	/**
	 * Kept so onDestroyView can cancel a switch still in flight; null until the first delayed
	 * switch starts.
	 */
	private Call<PraktijkenResponse> switchPraktijkCall;
	/**
	 * Built along with the fragment in the activity's onCreate, so its posted work runs on the
	 * main thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * Zero until the first layout pass reports the root view's width.
	 */
	private int mScreenWidth;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getActivity().setTitle(R.string.app_name);
		_activity = (IntroductionActivity) getActivity();

		binding.welkomMessage.setText(getString(R.string.introduction_message_welcome, getString(R.string.app_name)));

		// Only the loading label differs between the two modes; the flow after the tap is the
		// same.
		if (Utility.CanChooseOrtho()) {
			binding.tvDownloadingPraktijkenList.setText(R.string.introduction_downloading_possibilities);
		} else {
			binding.tvDownloadingPraktijkenList.setText(R.string.introduction_downloading_praktijk_info);
		}

		// Runs on every layout change of the root view, so each one re-measures, moves both cards
		// back off-screen and replays the welcome entry after 250 ms.
		view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			mScreenWidth = v.getWidth();
			hideViews();
			animateIn(binding.cvWelcome, 250);
		});

		binding.btnNext.setOnClickListener(this::clickedNext);

		// ask for permissions
		ActivityCompat.requestPermissions(
				_activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A switch still waiting for its delay does not start any more.
		handler.removeCallbacksAndMessages(null);
		// Only a call that has been started is cancelled; Retrofit then delivers it to onFailure
		// marked as cancelled.
		if (switchPraktijkCall != null && switchPraktijkCall.isExecuted()) {
			switchPraktijkCall.cancel();
		}
	}

	@Override
	protected void injectDependencies() {
		getApplicationComponent().inject(this);
	}

	@Override
	protected FragmentIntroductionBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
		return FragmentIntroductionBinding.inflate(inflater, container, attachToParent);
	}

	private void animateIn(View v, long delay) {
		// Returns the card to its laid-out spot, upright; the interpolator pulls back first and
		// overshoots before settling.
		v.animate()
				.translationX(0)
				.rotation(0)
				.setDuration(DURATION)
				.setInterpolator(new AnticipateOvershootInterpolator())
				.setStartDelay(delay)
				.start();
	}

	private void hideViews() {
		// A width of 1080 puts each card 1080 px right of its place, turned 90 degrees, so it
		// stays off-screen until animated in.
		binding.cvWelcome.setTranslationX(mScreenWidth);
		binding.cvLoading.setTranslationX(mScreenWidth);
		binding.cvWelcome.setRotation(ROTATION);
		binding.cvLoading.setRotation(ROTATION);
	}

	/**
	 * Both animations share a 100 ms delay, so welcome leaves while loading enters. The switch
	 * starts at 2000 ms, after both end at 100 + 1000 ms. Another tap before then restarts the wait,
	 * so one switch starts.
	 */
	public void clickedNext(View view) {
		animateOut(binding.cvWelcome, ANIMATION_DELAY);
		animateIn(binding.cvLoading, ANIMATION_DELAY);
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(this::finishIntroduction, 2000);
	}

	private void animateOut(View v, long delay) {
		// Mirror of the hidden pose: a width of 1080 sends the card to -1080 px, turned -90
		// degrees.
		v.animate()
				.translationX(-mScreenWidth)
				.rotation(-ROTATION)
				.setDuration(DURATION)
				.setInterpolator(new AnticipateOvershootInterpolator())
				.setStartDelay(delay)
				.start();
	}

	private void finishIntroduction() {
		switchPraktijkCall = Utility.switchOrthodontist(getActivity(), weldeTroApi, new Callback<PraktijkenResponse>() {
			@Override
			public void onResponse(Call<PraktijkenResponse> call, Response<PraktijkenResponse> response) {
				// A non-2xx reply shows an error and keeps the screen open, so a further tap on
				// next can retry.
				if (!response.isSuccessful()) {
					DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.fetching_praktijken_failed));
					return;
				}

				doFinish(Activity.RESULT_OK);
			}

			@Override
			public void onFailure(Call<PraktijkenResponse> call, Throwable t) {
				// onDestroyView cancelled it: the screen is gone.
				if (call.isCanceled()) return;
				DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.fetching_praktijken_failed));
				Timber.e(t);
			}
		}, true);
	}

	private void selectOrthoByCode() {
		// Every entry with id -1 starts its own select call. An empty list or no match does
		// nothing, and a non-successful select response returns without a message.
		Call<PraktijkenResponse> call = Utility.callGetOrthodontistLocation(getContext(), weldeTroApi);
		call.enqueue(new Callback<PraktijkenResponse>() {
			@Override
			public void onResponse(Call<PraktijkenResponse> call, Response<PraktijkenResponse> response) {
				if (!response.isSuccessful()) {
					Timber.e("Failed to get praktijken.");
					return;
				}

				List<PraktijkData> list = response.body().getPraktijken();
				for (PraktijkData praktijkData : list) {
					if (praktijkData.getId() == -1) {
						Utility.selectOrthodontist(orthoSessionHandler.getDefaultSaver(), praktijkData, new Callback<PraktijkDataResponse>() {
							@Override
							public void onResponse(Call<PraktijkDataResponse> call, Response<PraktijkDataResponse> response) {
								if (!response.isSuccessful()) {
									return;
								}
								doFinish(Activity.RESULT_OK);
							}

							@Override
							public void onFailure(Call<PraktijkDataResponse> call, Throwable t) {
								HandleRequestFailure();
							}
						}, true, weldeTroApi);
					}
				}

			}

			@Override
			public void onFailure(Call<PraktijkenResponse> call, Throwable t) {
				HandleRequestFailure();
			}
		});
	}

	/**
	 * Relies on _activity, which onViewCreated sets.
	 */
	private void doFinish(int result) {
		_activity.setResult(result);
		_activity.finish();
	}

	private void HandleRequestFailure() {
		DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.network_error));
	}
}

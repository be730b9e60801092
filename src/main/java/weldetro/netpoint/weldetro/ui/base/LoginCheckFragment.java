/*
 * Guards a fragment's content behind a patient login check and a four-digit PIN, with optional
 * strong biometric unlock. When the view is created, it binds the need-auth and not-logged-in
 * overlays if the layout contains them. updateAuthView then chooses one of three states: the login
 * overlay, the content, or the PIN overlay. The PIN overlay watches its input field and acts once
 * the field holds four characters. Depending on the mode, it checks the entry against the stored
 * PIN, captures a new PIN twice in setup mode, or clears the PIN in turn-off mode. Session state
 * lives in the injected PatientSessionHandler: the active patient, the PIN and the unlocked flag.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.jakewharton.rxbinding.widget.RxTextView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.databinding.ViewNeedAuthBinding;
import weldetro.netpoint.weldetro.databinding.ViewNotLoggedInBinding;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public abstract class LoginCheckFragment<TViewBinding extends ViewBinding> extends BaseFragment<TViewBinding> implements ILoginCheckFragment {
    /**
     * Filled by the generated members injector. BaseFragment injects in onCreateView, so the field
     * is set before onViewCreated uses it.
     */
    @Inject PatientSessionHandler patientSessionHandler;

    /**
     * Null when the layout has no matching overlay view.
     */
    private ViewNeedAuthBinding viewNeedAuthBinding;
    private ViewNotLoggedInBinding viewNotLoggedInBinding;
    /**
     * Kept so that a new PIN watcher replaces the old one instead of stacking, and so it can be
     * released in onDestroyView.
     */
    private Subscription pinTextChangedSubscription = null;
    /**
     * In setup mode this is false for the first PIN entry and true once a first PIN has been
     * captured, so the next entry counts as the confirmation.
     */
    private boolean isConfirmationInput = false;
    /**
     * The first PIN captured during setup, compared with the confirmation entry.
     */
    private String numbers;

    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;

    /**
     * Subclass hooks. needAuthentication returning false skips the PIN overlay. Setup and turn-off
     * modes force the overlay and also turn biometrics off.
     */
    protected boolean needAuthentication() { return true; }
    protected boolean isForSetup() { return false; }
    protected boolean isForTurnOff() { return false; }
    public abstract void unhideContent();
    public abstract void hideContent();

    /**
     * Counts failed PIN attempts for this fragment instance; reaching MAX_TRIES ends the activity.
     */
    private int tries = 0;

    private static final int MAX_TRIES = 3;
    private static final int PINCODE_LENGTH = 4;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookup or bind failures are logged, not thrown. The bindings then stay null and the
        // fragment acts as if the overlays were absent.
        try {
            LinearLayout needAuthView = view.findViewById(R.id.view_need_auth);
            RelativeLayout needLoginView = view.findViewById(R.id.view_need_login);
            if ( needAuthView != null ) {
                viewNeedAuthBinding = ViewNeedAuthBinding.bind(needAuthView);
            }
            if ( needLoginView != null ) {
                viewNotLoggedInBinding = ViewNotLoggedInBinding.bind(needLoginView);
            }

        } catch (Exception ex) { Timber.e(ex); }

        numbers = null;
        updateAuthView();
    }

    @Override
    public void showLoginFailed(int tries) {
        // Empties the field so the next four digits start fresh.
        if ( viewNeedAuthBinding.codeInputField != null ) viewNeedAuthBinding.codeInputField.setText("");

        // Only counts of 1 and 2 show a message; any other count is silent here.
        switch (tries) {
            case 1: {
                showToast( getString(R.string.incorrect_pin) );
                break;
            }
            case 2: {
                showToast( getString(R.string.incorrect_pin_last_chance) );
                break;
            }
            default: { break; }
        }
    }

    /**
     * Decision order. With no active patient and a login overlay present, show login. Otherwise
     * show content if no PIN is stored, the PIN is already marked unlocked, the subclass opts out,
     * or there is no PIN overlay, except in setup or turn-off mode. In every other case, ask for
     * the PIN.
     */
    private void updateAuthView() {
        setSoftKeyboardEnabled(false);
        clearInputTextViews();

        // The fingerprint button is wired even if the login or content state wins below. It
        // becomes visible only with strong biometrics outside setup and turn-off modes.
        if ( viewNeedAuthBinding != null && biometricsSupported() ) {
            viewNeedAuthBinding.useFingerprintButton.setVisibility(View.VISIBLE);
            viewNeedAuthBinding.useFingerprintButton.setOnClickListener((view) -> {
                doBiometricAuth();
            });
        }

        if ( !patientSessionHandler.hasActivePatient() && viewNotLoggedInBinding != null) {
            showLoginScreen();
            return;
        }

        // Example: stored PIN "1234", not unlocked, authentication needed, overlay present, normal
        // mode. Every clause in the first group is false, so showAuthScreen runs. Setup mode with
        // no stored PIN also reaches showAuthScreen, because !isForSetup() is false.
        if (
                (patientSessionHandler.getPincode().isEmpty() || patientSessionHandler.isPincodeUnlocked() || !needAuthentication() || viewNeedAuthBinding == null) &&
                !isForSetup() && !isForTurnOff() ) {
            doShowContent();
            return;
        }

        showAuthScreen();
    }

    private void setSoftKeyboardEnabled(boolean enable) {
        if ( viewNeedAuthBinding == null) return;
        if ( enable ) {
            viewNeedAuthBinding.codeInputField.requestFocus();
            // The keyboard is shown 350 ms after focus is requested, not at once.
            new Handler().postDelayed(() -> {
                Utility.showKeyboard(getActivity());
            }, 350L);
        } else {
            Utility.hideKeyboard(getActivity());
        }
    }

    protected void hideLoginScreen() {
        if ( viewNotLoggedInBinding != null) {
            viewNotLoggedInBinding.viewNeedLogin.setVisibility(View.GONE);
        }
    }

    protected void hideAuthScreen() {
        if ( viewNeedAuthBinding == null) return;
        viewNeedAuthBinding.viewNeedAuth.setVisibility(View.GONE );
        // The keyboard is hidden 250 ms after the overlay is hidden.
        new Handler().postDelayed(() -> {
            setSoftKeyboardEnabled(false);
        }, 250L);
    }

    @Override
    public void showAuthScreen() {
        if ( viewNeedAuthBinding == null) return;

        hideContent();

        if ( isForSetup() || isForTurnOff() ) {
            hideLoginScreen();
        }

        // Setup asks for a new code; every other mode asks for the existing one.
        viewNeedAuthBinding.txtHeader.setText(( isForSetup() ? R.string.enter_code : R.string.enter_code_to_continue));

        // Drops a watcher still active from an earlier call, so the same entry is not handled
        // twice.
        if ( pinTextChangedSubscription != null && !pinTextChangedSubscription.isUnsubscribed() ) { pinTextChangedSubscription.unsubscribe(); }

        // Passes the field text on only when it is exactly four characters. For example, "12" and
        // "123" are ignored, and "1234" triggers handling. The "" produced by clearing the field
        // afterwards is filtered out.
        pinTextChangedSubscription = RxTextView.textChangeEvents(viewNeedAuthBinding.codeInputField).map((event) -> event.text().toString() ).filter((text) -> text.length() == PINCODE_LENGTH).subscribe((str) -> {
            handleLastNumberEntered(str);
        });

        viewNeedAuthBinding.viewNeedAuth.setVisibility( View.VISIBLE );
        // With strong biometrics, the prompt opens after 500 ms and the keyboard stays closed.
        // Otherwise the field is focused and the keyboard is shown.
        if ( biometricsSupported() ) {
            new Handler().postDelayed(() -> {
                doBiometricAuth();
            }, 500L);
        } else if ( viewNeedAuthBinding.codeInputField.requestFocus() ) {
            setSoftKeyboardEnabled(true);
        }
    }

    @Override
    public void showLoginScreen() {
          // Hides the PIN overlay and the content before showing the login overlay.
          hideAuthScreen();
          hideContent();
          if ( viewNotLoggedInBinding != null) viewNotLoggedInBinding.viewNeedLogin.setVisibility( View.VISIBLE );
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the keyboard when the fragment leaves the foreground.
        setSoftKeyboardEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the PIN watcher from outliving the view it observes.
        if ( pinTextChangedSubscription != null ) { pinTextChangedSubscription.unsubscribe(); }
    }

    private void handleLastNumberEntered(String number) {
        boolean forTurnOff = isForTurnOff();

        // Only setup mode without turn-off captures a new PIN. Turn-off mode and normal mode check
        // the entry against the stored PIN.
        if (( isForSetup() && !forTurnOff )     ) {
            handleCodeSetup(number);
        } else {
            String pinCode = patientSessionHandler.getPincode();
            // A stored PIN that is missing or too long can never match. The user is shown an error
            // toast and then let through to the content.
            if ( pinCode.length() > PINCODE_LENGTH || pinCode.isEmpty() ) {
                showToast(getString(R.string.no_code_found_error));
                doShowContent();
                return;
            }

            if ( number.equals(pinCode) ) {
                // Turn-off mode clears the stored PIN and finishes the activity with RESULT_OK and
                // data "auth_turn_off_was_ok".
                if ( forTurnOff) {
                    showToast(getString(R.string.pincode_disabled));
                    patientSessionHandler.clearPincode();
                    Intent result = new Intent();
                    result.setData(Uri.parse("auth_turn_off_was_ok"));
                    getActivity().setResult(Activity.RESULT_OK, result);
                    getActivity().finish();
                } else {
                    onAuthenticationSuccess();
                }
                return;
            }

            // The first and second wrong entries show a warning and clear the field. The third,
            // MAX_TRIES, cancels the activity and returns before the field is cleared. Counts
            // above three fall into default and repeat the first message.
            tries++;
            switch (tries) {
                default:
                case 1: { showToast(getString(R.string.incorrect_pin)); break; }
                case 2: { showToast(getString(R.string.incorrect_pin_last_chance)); break;}
                case MAX_TRIES: {
                    handleCodeMaxTriesExceeded();
                    return;
                }
            }
        }
        // Reached after each setup step and after each wrong PIN, so the next entry starts from an
        // empty field.
        clearInputTextViews();
    }

    private void handleCodeSetup(String numbers) {
        // The first entry is kept and the header asks for it again; the second entry is compared
        // with it. Example: "1234" then "1234" saves the PIN. "1234" then "4321" shows a toast,
        // and the next entry is again compared with "1234".
        if ( !isConfirmationInput ) {
            isConfirmationInput = true;
            this.numbers = numbers;
            if ( viewNeedAuthBinding != null ) viewNeedAuthBinding.txtHeader.setText(R.string.re_enter_pincode);

        } else {
            if ( this.numbers.equals(numbers) ) {
                saveCodeToSettings(numbers);
            } else {
                showToast(getString(R.string.pincodes_dont_match_retry));
            }
        }
    }

    private void doBiometricAuth() {
        // The main executor runs the callbacks on the main thread, so they can touch views
        // directly.
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // Any error, including a press of the negative button, falls back to the PIN field
                // after 200 ms, as long as the overlay binding still exists.
                new Handler().postDelayed(() -> {
                    if ( viewNeedAuthBinding == null ) return;
                    if ( viewNeedAuthBinding.codeInputField.requestFocus() ) {
                        setSoftKeyboardEnabled(true);
                    }
                }, 200L);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                onAuthenticationSuccess();
            }

            // A single unrecognized attempt is not final; the prompt stays open for another try.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }


        });

        // The builder requires negative button text when device-credential fallback is not
        // allowed.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setSubtitle(getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Both overlays are hidden before the subclass shows its content.
     */
    private void doShowContent() {
        hideAuthScreen();
        hideLoginScreen();
        unhideContent();
    }

    private void handleCodeMaxTriesExceeded() {
        // Finishes with RESULT_CANCELED and data "auth_was_not_ok", so a caller can tell this
        // apart from the turn-off success result.
        showToast(getString(R.string.max_pin_attempts_exceeded));
        Intent result = new Intent();
        result.setData(Uri.parse("auth_was_not_ok"));
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_CANCELED, result);
        activity.finish();
    }

    private void clearInputTextViews() {
        if ( viewNeedAuthBinding == null) return;
        viewNeedAuthBinding.codeInputField.setText("");
    }

    private void saveCodeToSettings(String number) {
        // Marks the PIN unlocked before storing the new PIN, then finishes the hosting activity.
        if ( isForSetup() ) {
            showToast(getString(R.string.pincode_saved));
            patientSessionHandler.setPincodeUnlocked(true);
        }
        patientSessionHandler.setPincode(number);
        getActivity().finish();
    }

    /**
     * Shows the content, then marks the PIN unlocked, so a later updateAuthView skips the PIN
     * overlay.
     */
    private void onAuthenticationSuccess() {
        doShowContent();
        patientSessionHandler.setPincodeUnlocked(true);
    }

    /**
     * True only when strong biometrics are ready to use. Always false in setup or turn-off mode,
     * where a typed PIN is required.
     */
    protected boolean biometricsSupported() {
        return BiometricManager.from(getContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && !isForSetup() && !isForTurnOff();
    }
}

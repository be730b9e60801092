/*
 * Sets the two injected members of a DebtorInfoFragment from providers: the session handler
 * declared on the login-check base class and the fragment's own presenter field.
 * DaggerDebtorInfoComponent calls the static presenter setter directly instead of going through
 * injectMembers.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebtorInfoFragment_MembersInjector implements MembersInjector<DebtorInfoFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<DebtorInfoPresenter> debtorInfoPresentorProvider;

  public DebtorInfoFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<DebtorInfoPresenter> debtorInfoPresentorProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.debtorInfoPresentorProvider = debtorInfoPresentorProvider;
  }

  public static MembersInjector<DebtorInfoFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<DebtorInfoPresenter> debtorInfoPresentorProvider) {
    return new DebtorInfoFragment_MembersInjector(patientSessionHandlerProvider, debtorInfoPresentorProvider);
  }

  @Override
  public void injectMembers(DebtorInfoFragment instance) {
    // The base-class member is set before the subclass field, and each provider's get() is called
    // once per injection.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectDebtorInfoPresentor(instance, debtorInfoPresentorProvider.get());
  }

  public static void injectDebtorInfoPresentor(DebtorInfoFragment instance,
      DebtorInfoPresenter debtorInfoPresentor) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package; making the field private would break it.
    instance.debtorInfoPresentor = debtorInfoPresentor;
  }
}

/*
 * Fills GeneralInfoFragment's injected fields. injectMembers takes one value from each provider,
 * assigns the patient session handler through LoginCheckFragment's injector, then assigns the
 * presenter through the static injectGeneralInfoPresenter. The component calls that static method
 * directly with its own memoized presenter instead of going through injectMembers.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class GeneralInfoFragment_MembersInjector implements MembersInjector<GeneralInfoFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<GeneralInfoPresenter> generalInfoPresenterProvider;

  public GeneralInfoFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<GeneralInfoPresenter> generalInfoPresenterProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.generalInfoPresenterProvider = generalInfoPresenterProvider;
  }

  public static MembersInjector<GeneralInfoFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<GeneralInfoPresenter> generalInfoPresenterProvider) {
    return new GeneralInfoFragment_MembersInjector(patientSessionHandlerProvider, generalInfoPresenterProvider);
  }

  @Override
  public void injectMembers(GeneralInfoFragment instance) {
    // Each injectMembers call invokes get() on both providers, so unscoped providers would supply
    // a new object every time.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectGeneralInfoPresenter(instance, generalInfoPresenterProvider.get());
  }

  /**
   * Writes the fragment's package-private field directly, which is why that field is not private.
   */
  public static void injectGeneralInfoPresenter(GeneralInfoFragment instance,
      GeneralInfoPresenter generalInfoPresenter) {
    instance.generalInfoPresenter = generalInfoPresenter;
  }
}

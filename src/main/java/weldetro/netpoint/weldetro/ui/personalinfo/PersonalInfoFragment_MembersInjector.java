/*
 * Injects PersonalInfoFragment from two providers. injectMembers first sets the session handler
 * through the LoginCheckFragment injector and then sets the presenter, drawing a value from each
 * provider on every call.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

  public PersonalInfoFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PersonalInfoPresenter> personalInfoPresenterProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.personalInfoPresenterProvider = personalInfoPresenterProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PersonalInfoPresenter> personalInfoPresenterProvider) {
    return new PersonalInfoFragment_MembersInjector(patientSessionHandlerProvider, personalInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectPersonalInfoPresenter(instance, personalInfoPresenterProvider.get());
  }

  /**
   * This method is static so a component can write the presenter field directly, as
   * DaggerPersonalInfoComponent does with its memoized presenter. The field is package-private,
   * which is why this class shares the fragment's package.
   */
  public static void injectPersonalInfoPresenter(PersonalInfoFragment instance,
      PersonalInfoPresenter personalInfoPresenter) {
    instance.personalInfoPresenter = personalInfoPresenter;
  }
}

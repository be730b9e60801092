/*
 * Dagger members injector for PersonalActivity. It keeps a Provider of PatientSessionHandler, and
 * injectMembers takes one instance from it and writes it into the activity's patientSessionHandler
 * field through the static helper. That helper can also be called on its own to set the field
 * without building an injector.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalActivity_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PersonalActivity_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
  }

  public static void injectPatientSessionHandler(PersonalActivity instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }
}

/*
 * Dagger members injector that fills the package-visible patientSessionHandler field of
 * LoginCheckFragment from a provider. create builds one instance per binding type. injectMembers
 * asks the provider for a value on every call and assigns it through the static helper.
 */
package weldetro.netpoint.weldetro.ui.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class LoginCheckFragment_MembersInjector<TViewBinding extends ViewBinding> implements MembersInjector<LoginCheckFragment<TViewBinding>> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public LoginCheckFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static <TViewBinding extends ViewBinding> MembersInjector<LoginCheckFragment<TViewBinding>> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new LoginCheckFragment_MembersInjector<TViewBinding>(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(LoginCheckFragment<TViewBinding> instance) {
    // Called once per fragment instance, from inject in BaseFragment.onCreateView.
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
  }

  public static <TViewBinding extends ViewBinding> void injectPatientSessionHandler(
      LoginCheckFragment<TViewBinding> instance, PatientSessionHandler patientSessionHandler) {
    // A direct field write, which is why the injected field in LoginCheckFragment cannot be
    // private.
    instance.patientSessionHandler = patientSessionHandler;
  }
}

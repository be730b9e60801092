/*
 * Dagger members injector for BehandelvoortgangInfoFragment. It holds one provider per injected
 * dependency. injectMembers first fills the session handler field through
 * LoginCheckFragment_MembersInjector, then sets the presenter field itself.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class BehandelvoortgangInfoFragment_MembersInjector
    implements MembersInjector<BehandelvoortgangInfoFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<BehandelvoortgangPresenter> behandelvoortgangPresenterProvider;

  public BehandelvoortgangInfoFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<BehandelvoortgangPresenter> behandelvoortgangPresenterProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.behandelvoortgangPresenterProvider = behandelvoortgangPresenterProvider;
  }

  public static MembersInjector<BehandelvoortgangInfoFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<BehandelvoortgangPresenter> behandelvoortgangPresenterProvider) {
    return new BehandelvoortgangInfoFragment_MembersInjector(
        patientSessionHandlerProvider, behandelvoortgangPresenterProvider);
  }

  @Override
  public void injectMembers(BehandelvoortgangInfoFragment instance) {
    // Reuses the static helper of LoginCheckFragment's injector, because patientSessionHandler is
    // handled there and not declared by this fragment.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
        instance, patientSessionHandlerProvider.get());
    // Takes the presenter from its provider on every injection. Whether that is a new or a shared
    // instance depends on the component's scoping, and the module marks it PerFragment.
    injectBehandelvoortgangPresenter(instance, behandelvoortgangPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field directly without an injector instance. The field must
   * be at least package-visible for this assignment to compile.
   */
  public static void injectBehandelvoortgangPresenter(
      BehandelvoortgangInfoFragment instance,
      BehandelvoortgangPresenter behandelvoortgangPresenter) {
    instance.behandelvoortgangPresenter = behandelvoortgangPresenter;
  }
}

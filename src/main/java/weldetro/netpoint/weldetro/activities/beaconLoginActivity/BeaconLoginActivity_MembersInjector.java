/*
 * Fills the three @Inject fields of BeaconLoginActivity from Dagger providers. injectMembers takes
 * one value from each provider and hands it to a static setter, which writes the activity's
 * package-private field directly. This direct access is why the class sits in the activity's
 * package.
 */
package weldetro.netpoint.weldetro.activities.beaconLoginActivity;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class BeaconLoginActivity_MembersInjector implements MembersInjector<BeaconLoginActivity> {
  private final Provider<OrthoSessionHandler> mOrthoSessionHandlerProvider;

  private final Provider<PatientSessionHandler> mPatientSessionHandlerProvider;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public BeaconLoginActivity_MembersInjector(
      Provider<OrthoSessionHandler> mOrthoSessionHandlerProvider,
      Provider<PatientSessionHandler> mPatientSessionHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider) {
    this.mOrthoSessionHandlerProvider = mOrthoSessionHandlerProvider;
    this.mPatientSessionHandlerProvider = mPatientSessionHandlerProvider;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it as the MembersInjector
   * interface.
   */
  public static MembersInjector<BeaconLoginActivity> create(
      Provider<OrthoSessionHandler> mOrthoSessionHandlerProvider,
      Provider<PatientSessionHandler> mPatientSessionHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider) {
    return new BeaconLoginActivity_MembersInjector(mOrthoSessionHandlerProvider, mPatientSessionHandlerProvider, weldeTroApiProvider);
  }

  /**
   * Each get() call is answered by the provider's binding, so whether a fresh or shared instance
   * arrives depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(BeaconLoginActivity instance) {
    injectMOrthoSessionHandler(instance, mOrthoSessionHandlerProvider.get());
    injectMPatientSessionHandler(instance, mPatientSessionHandlerProvider.get());
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance; it overwrites whatever value the
   * field held.
   */
  public static void injectMOrthoSessionHandler(BeaconLoginActivity instance,
      OrthoSessionHandler mOrthoSessionHandler) {
    instance.mOrthoSessionHandler = mOrthoSessionHandler;
  }

  public static void injectMPatientSessionHandler(BeaconLoginActivity instance,
      PatientSessionHandler mPatientSessionHandler) {
    instance.mPatientSessionHandler = mPatientSessionHandler;
  }

  public static void injectWeldeTroApi(BeaconLoginActivity instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }
}

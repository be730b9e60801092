/*
 * Supplies the appointment array cache from the module's provideCache, built on the
 * SharedPreferences the provider returns. get resolves the preferences on each call and passes
 * them through the static helper, which rejects a null cache.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class AppointmentModule_ProvideCacheFactory implements Factory<IModelCache<Appointment[]>> {
  private final AppointmentModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppointmentModule_ProvideCacheFactory(AppointmentModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IModelCache<Appointment[]> get() {
    return provideCache(module, preferencesProvider.get());
  }

  public static AppointmentModule_ProvideCacheFactory create(AppointmentModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppointmentModule_ProvideCacheFactory(module, preferencesProvider);
  }

  public static IModelCache<Appointment[]> provideCache(AppointmentModule instance,
      SharedPreferences preferences) {
    // A null from the module raises NullPointerException here rather than later inside the model.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(preferences));
  }
}

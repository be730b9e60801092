/*
 * Creates NotificationHandler for the graph from the SharedPreferences binding alone, by calling
 * ApplicationModule.provideNotificationHandler. get() reads the preferences provider each time,
 * while the static helper takes the preferences directly.
 */
package weldetro.netpoint.weldetro;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationHandlerFactory implements Factory<NotificationHandler> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideNotificationHandlerFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationHandler get() {
    // Each get() makes a fresh module call; the factory holds no instance of its own.
    return provideNotificationHandler(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideNotificationHandlerFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideNotificationHandlerFactory(module, sharedPreferencesProvider);
  }

  public static NotificationHandler provideNotificationHandler(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    // The module must not return null here; checkNotNullFromProvides turns a null into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHandler(sharedPreferences));
  }
}

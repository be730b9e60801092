/*
 * Provides NumberFormatter by calling ApplicationModule.provideNumberFormatter, which takes no
 * arguments, so this factory depends on nothing but the module instance.
 */
package weldetro.netpoint.weldetro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.NumberFormatter;

public final class ApplicationModule_ProvideNumberFormatterFactory implements Factory<NumberFormatter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNumberFormatterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NumberFormatter get() {
    return provideNumberFormatter(module);
  }

  public static ApplicationModule_ProvideNumberFormatterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNumberFormatterFactory(module);
  }

  public static NumberFormatter provideNumberFormatter(ApplicationModule instance) {
    // Each get() reaches this line and calls the module again. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNumberFormatter());
  }
}

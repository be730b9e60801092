/*
 * Supplies a DateDeserializer by delegating to the module's provideDateDeserializer. The factory
 * caches nothing, so each get() returns a fresh deserializer.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Serialization.DateDeserializer;

public final class ApiV4Module_ProvideDateDeserializerFactory implements Factory<DateDeserializer> {
  private final ApiV4Module module;

  public ApiV4Module_ProvideDateDeserializerFactory(ApiV4Module module) {
    this.module = module;
  }

  @Override
  public DateDeserializer get() {
    return provideDateDeserializer(module);
  }

  public static ApiV4Module_ProvideDateDeserializerFactory create(ApiV4Module module) {
    return new ApiV4Module_ProvideDateDeserializerFactory(module);
  }

  /**
   * Lets callers that hold a module instance get the deserializer without a factory object. A null
   * result from the module becomes a NullPointerException.
   */
  public static DateDeserializer provideDateDeserializer(ApiV4Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateDeserializer());
  }
}

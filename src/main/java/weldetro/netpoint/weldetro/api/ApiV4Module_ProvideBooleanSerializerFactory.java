/*
 * Supplies a BooleanSerializer by delegating to the module's provideBooleanSerializer. The factory
 * caches nothing, so each get() returns a fresh serializer.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Serialization.BooleanSerializer;

public final class ApiV4Module_ProvideBooleanSerializerFactory implements Factory<BooleanSerializer> {
  private final ApiV4Module module;

  public ApiV4Module_ProvideBooleanSerializerFactory(ApiV4Module module) {
    this.module = module;
  }

  @Override
  public BooleanSerializer get() {
    return provideBooleanSerializer(module);
  }

  public static ApiV4Module_ProvideBooleanSerializerFactory create(ApiV4Module module) {
    return new ApiV4Module_ProvideBooleanSerializerFactory(module);
  }

  /**
   * Lets callers that hold a module instance get the serializer without building a factory. A null
   * result from the module becomes a NullPointerException.
   */
  public static BooleanSerializer provideBooleanSerializer(ApiV4Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBooleanSerializer());
  }
}

/*
 * Produces the Gson instance by pulling a DateDeserializer and a BooleanSerializer from their
 * providers and passing both into the module's provideGson. The factory holds the providers rather
 * than their values, so both dependencies are resolved only when get() runs. Each call builds a
 * new Gson from whatever the providers return at that moment.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Serialization.BooleanSerializer;
import weldetro.netpoint.weldetro.api.Serialization.DateDeserializer;

import javax.inject.Provider;

public final class ApiV4Module_ProvideGsonFactory implements Factory<Gson> {
  private final ApiV4Module module;

  private final Provider<DateDeserializer> dateDeserializerProvider;

  private final Provider<BooleanSerializer> booleanSerializerProvider;

  public ApiV4Module_ProvideGsonFactory(
      ApiV4Module module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<BooleanSerializer> booleanSerializerProvider) {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
    this.booleanSerializerProvider = booleanSerializerProvider;
  }

  @Override
  public Gson get() {
    // Nothing is cached between calls, so two get() calls produce two separate Gson objects.
    return provideGson(module, dateDeserializerProvider.get(), booleanSerializerProvider.get());
  }

  public static ApiV4Module_ProvideGsonFactory create(
      ApiV4Module module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<BooleanSerializer> booleanSerializerProvider) {
    return new ApiV4Module_ProvideGsonFactory(module, dateDeserializerProvider, booleanSerializerProvider);
  }

  public static Gson provideGson(
      ApiV4Module instance, DateDeserializer dateDeserializer, BooleanSerializer booleanSerializer) {
    // A null Gson from the module becomes a NullPointerException here instead of reaching the
    // converter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGson(dateDeserializer, booleanSerializer));
  }
}

/*
 * Supplies the personal-info cache to Dagger. get() reads SharedPreferences from its provider on
 * every call and passes it, with the module, to the static provideCache. provideCache asks the
 * module to build the cache and rejects a null result.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvideCacheFactory
        implements Factory<IModelCache<PatientNAWData>> {
    /**
     * Module whose provideCache builds the value; it is kept so that every get() can call it
     * again.
     */
    private final PersonalInfoModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PersonalInfoModule_ProvideCacheFactory(
            PersonalInfoModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public IModelCache<PatientNAWData> get() {
        return provideCache(module, sharedPreferencesProvider.get());
    }

    public static PersonalInfoModule_ProvideCacheFactory create(
            PersonalInfoModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PersonalInfoModule_ProvideCacheFactory(module, sharedPreferencesProvider);
    }

    public static IModelCache<PatientNAWData> provideCache(
            PersonalInfoModule instance, SharedPreferences sharedPreferences) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a consumer never receives a null cache.
        return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
    }
}

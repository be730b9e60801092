/*
 * Supplies the debtor-data cache on demand. get() pulls a SharedPreferences from its provider on
 * each call and hands it, with the stored module, to the static provideCache, which delegates to
 * DebtorInfoModule.provideCache and rejects a null result.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class DebtorInfoModule_ProvideCacheFactory
        implements Factory<IModelCache<PatientDebtorData>> {
    private final DebtorInfoModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DebtorInfoModule_ProvideCacheFactory(
            DebtorInfoModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public IModelCache<PatientDebtorData> get() {
        // A fresh SharedPreferences lookup and a fresh call into the module happen on every get();
        // this class keeps no instance of its own.
        return provideCache(module, sharedPreferencesProvider.get());
    }

    public static DebtorInfoModule_ProvideCacheFactory create(
            DebtorInfoModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DebtorInfoModule_ProvideCacheFactory(module, sharedPreferencesProvider);
    }

    public static IModelCache<PatientDebtorData> provideCache(
            DebtorInfoModule instance, SharedPreferences sharedPreferences) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
    }
}

/*
 * Supplies the network connectivity interceptor. It takes an Android Context from its provider and
 * passes it into the module's provideNetworkConnectivityInterceptor, which wraps the Context in a
 * NetworkConnectivityInterceptor. The Context is fetched at each get() rather than when the
 * factory is constructed.
 */
package weldetro.netpoint.weldetro.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiV4Module_ProvideNetworkConnectivityInterceptorFactory implements Factory<INetworkConnectivityInterceptor> {
    private final ApiV4Module module;

    private final Provider<Context> contextProvider;

    public ApiV4Module_ProvideNetworkConnectivityInterceptorFactory(
            ApiV4Module module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public INetworkConnectivityInterceptor get() {
        // The factory does no caching, so each call resolves the Context again and builds a new
        // interceptor.
        return provideNetworkConnectivityInterceptor(module, contextProvider.get());
    }

    public static ApiV4Module_ProvideNetworkConnectivityInterceptorFactory create(
            ApiV4Module module,
            Provider<Context> contextProvider
    ) {
        return new ApiV4Module_ProvideNetworkConnectivityInterceptorFactory(module, contextProvider);
    }

    public static INetworkConnectivityInterceptor provideNetworkConnectivityInterceptor(ApiV4Module instance, Context context ) {
        // A null return from the module becomes a NullPointerException rather than being handed to
        // the OkHttpClient builder.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivityInterceptor(context));
    }
}

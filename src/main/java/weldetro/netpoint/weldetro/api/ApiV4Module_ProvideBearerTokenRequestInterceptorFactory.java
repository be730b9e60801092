/*
 * Supplies the bearer token interceptor to Dagger by calling provideBearerTokenRequestInterceptor
 * on the stored module. The factory caches nothing, so each get() builds a new
 * BearerTokenRequestInterceptor with its own token state.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiV4Module_ProvideBearerTokenRequestInterceptorFactory implements Factory<IBearerTokenRequestInterceptor> {
    private final ApiV4Module module;

    public ApiV4Module_ProvideBearerTokenRequestInterceptorFactory(ApiV4Module module) {
        this.module = module;
    }

    @Override
    public IBearerTokenRequestInterceptor get() {
        return provideBearerTokenRequestInterceptor(module);
    }

    public static ApiV4Module_ProvideBearerTokenRequestInterceptorFactory create(ApiV4Module module) {
        return new ApiV4Module_ProvideBearerTokenRequestInterceptorFactory(module);
    }

    public static IBearerTokenRequestInterceptor provideBearerTokenRequestInterceptor(ApiV4Module instance) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideBearerTokenRequestInterceptor());
    }
}

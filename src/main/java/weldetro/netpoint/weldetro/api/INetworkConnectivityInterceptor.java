/*
 * Adds nothing to OkHttp's Interceptor. ApiV4Module binds NetworkConnectivityInterceptor to this
 * type and adds it to the client after the bearer token interceptor.
 */
package weldetro.netpoint.weldetro.api;

import okhttp3.Interceptor;

public interface INetworkConnectivityInterceptor extends Interceptor {
}

/*
 * Extends OkHttp's Interceptor with a permanent bearer token, a counted override token for the
 * next calls, and operations to clear the override or spend one use of it.
 */
package weldetro.netpoint.weldetro.api;

import okhttp3.Interceptor;

public interface IBearerTokenRequestInterceptor extends Interceptor {
    String getBearerToken();
    void setBearerToken(String newBearerToken);
    void setBearerTokenForNextCall(String newBearerToken);
    void clearNextCallTokenOverride();
    void decrementNextCallTokenOverrideUsage();
}

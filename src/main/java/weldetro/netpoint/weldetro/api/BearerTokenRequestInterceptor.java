/*
 * Adds an App-Version header and, when a token is set, an Authorization header to each outgoing
 * request. The token comes either from a permanent bearer token or from a temporary override that
 * lasts a counted number of requests. The override token and its remaining-use count are shared
 * state guarded by one ReentrantLock, which intercept, setBearerTokenForNextCall and
 * clearNextCallTokenOverride all take. Each intercept spends one use; when the count reaches zero
 * the override is cleared and later requests fall back to the permanent token.
 */
package weldetro.netpoint.weldetro.api;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import weldetro.netpoint.weldetro.utility.Constants;

public class BearerTokenRequestInterceptor implements IBearerTokenRequestInterceptor {

    private String bearerToken = "YOUR_BEARER_TOKEN";
    private String tempBearerToken = null;
    private final Lock interceptLock = new ReentrantLock();
    private long tokenUsageCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptLock.lock();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("App-Version", "Android:sampleclinic.sampleapp:53");
        // Both getBearerToken calls happen under the lock, so they return the same token. An empty
        // token sends no Authorization header; the token must not be null, or isEmpty throws.
        if (!getBearerToken().isEmpty()) builder.addHeader(Constants.AUTHORIZATION_HEADER, Constants.TOKEN_PREFIX + getBearerToken());

        decrementNextCallTokenOverrideUsage();
        // The lock is released before proceed, so the network call itself does not block other
        // requests or token changes.
        interceptLock.unlock();

        return chain.proceed(builder.build());
    }

    @Override
    public String getBearerToken() {
        return hasOverrideBearerToken()
            ? tempBearerToken
            : bearerToken;
    }

    @Override
    public void setBearerToken(String newBearerToken) {
        this.bearerToken = newBearerToken;
    }

    @Override
    public void setBearerTokenForNextCall(String newBearerToken) {
        interceptLock.lock();
        // The token must be non-null for equals. Queuing the same token again adds one use; a
        // different token replaces the override and restarts the count at 1. Example: calling with
        // "A" twice gives a count of 2, so the next two requests send "A" and the third sends the
        // permanent token.
        if(!newBearerToken.equals(tempBearerToken)) {
            this.tempBearerToken = newBearerToken;
            this.tokenUsageCount = 1;
        } else {
            this.tokenUsageCount++;
        }
        interceptLock.unlock();
    }

    @Override
    public void clearNextCallTokenOverride() {
        interceptLock.lock();
        this.tempBearerToken = null;
        this.tokenUsageCount = 0;
        interceptLock.unlock();
    }

    @Override
    public void decrementNextCallTokenOverrideUsage() {
        if(tokenUsageCount > 0){
            this.tokenUsageCount--;
        }

        if(tokenUsageCount <= 0 && hasOverrideBearerToken()) {
            // This runs while intercept holds the lock. ReentrantLock lets the same thread lock
            // again inside clearNextCallTokenOverride without deadlocking.
            clearNextCallTokenOverride();
        }
    }

    private boolean hasOverrideBearerToken() {
        return (tempBearerToken != null);
    }
}

/*
 * Checks connectivity before every request in an OkHttp chain and throws NoConnectivityException
 * instead of sending the request when the check fails.
 */
package weldetro.netpoint.weldetro.api;

import android.content.Context;

import weldetro.netpoint.weldetro.utility.Utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkConnectivityInterceptor implements INetworkConnectivityInterceptor {
    private final Context context;

    public NetworkConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The check runs on each request; when it fails, chain.proceed is never reached, so
        // nothing goes to the network.
        if (!Utility.isAnyNetworkOnline(context, Utility.MobileOrWifiNetworkTypes)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}

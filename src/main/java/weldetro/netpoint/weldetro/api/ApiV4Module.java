/*
 * Builds the networking stack for the v4 API as a Dagger module. A Gson instance with custom date
 * and boolean adapters feeds a Retrofit converter. Two injected interceptors and a logging
 * interceptor go into an OkHttpClient. Retrofit then combines that client, the converter and an
 * RxJava call adapter to implement WeldeTroV4Api. Each provider is marked @Singleton, so within
 * one component scope every consumer shares one Gson, one client and one API proxy, and the client
 * works with the same bearer token interceptor object that other injected code sees.
 */
package weldetro.netpoint.weldetro.api;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.api.Serialization.BooleanSerializer;
import weldetro.netpoint.weldetro.api.Serialization.DateDeserializer;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiV4Module {

    @Provides
    @Singleton
    public DateDeserializer provideDateDeserializer() {
        return new DateDeserializer();
    }

    @Provides
    @Singleton
    public BooleanSerializer provideBooleanSerializer() {
        return new BooleanSerializer();
    }

    @Provides
    @Singleton
    public Gson provideGson(
            DateDeserializer dateDeserializer,
            BooleanSerializer booleanSerializer
    ) {
        // The builder chain registers the date adapter and both boolean types. Gson looks up
        // adapters by exact type, so boolean.class and Boolean.class each need their own
        // registration before primitive and boxed fields both use the serializer.
        return new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                // Both checks return false, so this strategy excludes no field and no class.
                // Gson's default exclusion of static and transient fields still applies.
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeAdapter(java.util.Date.class, dateDeserializer)
            .registerTypeAdapter(Boolean.class, booleanSerializer)
            .registerTypeAdapter(boolean.class, booleanSerializer)
            .create();
    }

    @Provides
    @Singleton
    public GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    public RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory() {
        // createAsync makes each adapted call run through OkHttp's asynchronous enqueue, so
        // subscribing does not block the subscribing thread on the network request.
        return RxJavaCallAdapterFactory.createAsync();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(
            IBearerTokenRequestInterceptor bearerTokenRequestInterceptor,
            INetworkConnectivityInterceptor networkConnectivityInterceptor
    ) {
        HttpLoggingInterceptor okLogInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE this interceptor passes requests through without logging anything. Raising
        // the level here turns on logging for every call made through this client.
        okLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added. The bearer interceptor sets
        // headers first, then the connectivity interceptor runs, then logging, which therefore
        // sees the final headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(bearerTokenRequestInterceptor)
                .addInterceptor(networkConnectivityInterceptor)
                .addInterceptor(okLogInterceptor);

        return builder.build();
    }

    @Provides
    @Singleton
    public INetworkConnectivityInterceptor provideNetworkConnectivityInterceptor(Context context) { return new NetworkConnectivityInterceptor(context); }

    @Provides
    @Singleton
    public IBearerTokenRequestInterceptor provideBearerTokenRequestInterceptor() { return new BearerTokenRequestInterceptor(); }

    @Provides
    @Singleton
    public Retrofit provideRestAdapter(
            OkHttpClient okClient,
            GsonConverterFactory gsonConverter,
            RxJavaCallAdapterFactory rxJavaCallAdapterFactory
    ) {
        // Retrofit requires the base URL to end in a slash; otherwise baseUrl throws
        // IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.API_ENDPOINT_URL)
                .client(okClient)
                .addConverterFactory(gsonConverter)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    @Provides
    @Singleton
    public WeldeTroV4Api provideWeldeTroV4Api(Retrofit restAdapter) {
        // create builds a runtime proxy for the interface. Each method call on it issues a request
        // through the client, converter and call adapter configured above.
        return restAdapter.create(WeldeTroV4Api.class);
    }
}

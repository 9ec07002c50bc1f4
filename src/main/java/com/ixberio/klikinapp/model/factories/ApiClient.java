/*
 * Builds one Retrofit instance over an OkHttp client whose interceptor adds a bearer token, and
 * hands out service proxies from it through create.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the backend. Its base URL is the app's api_base_url setting, which the
 * system property "ixberio.api.url" overrides; every call carries the session token once there is
 * one.
 */
@Singleton
public class ApiClient {

    private final Retrofit mRetrofit;

    @Inject
    public ApiClient(IxberioApplication application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, not at construction, so a token set or
                    // cleared after login takes effect without rebuilding the client.
                    String token = IxberioSession.getInstance().getToken();
                    // A null or empty token sends the request unchanged, without any Authorization
                    // header.
                    if (token != null && !token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ixberio.api.url", application.getString(R.string.api_base_url)))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call returns a proxy whose methods run through this shared client and its token
     * interceptor.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}

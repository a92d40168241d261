package com.zalrano.jackpotplay.helpers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import api.TokenInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the application context in a static field for createApiService.
 */
public class JackpotApp extends Application {

    public static Context appContext;
    public static Retrofit retrofit;
    /**
     * A new client carrying the current api_token is built on every call. Only the first call's
     * client goes into the cached retrofit, and later proxies reuse it.
     */
    public static ApiClient createApiService() {
        String apiToken = PreferenceManager.getDefaultSharedPreferences(appContext).getString("api_token", "");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Timeouts of 10 s and 100 s.
        clientBuilder.connectTimeout(10L, unit);
        clientBuilder.readTimeout(100L, unit);
        // Gets the token read above, which is an empty string when none is saved.
        TokenInterceptor interceptor = new TokenInterceptor(2, apiToken);
        clientBuilder.addInterceptor(interceptor);
        OkHttpClient client = clientBuilder.build();
        if (retrofit == null) {
            // The server address is a setting; the default is the production server.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("jackpot.base_url", "https://backend.example/"));
            List segments = baseUrl.pathSegments();
            // The last path segment must be empty, so the base URL has to end in "/". A URL ending
            // in "/api" would throw here.
            if (!"".equals(segments.get(segments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            // Replies are delivered on the main thread, as the callbacks update views.
            retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(appContext)).build();
        }
        // Proxy can only implement interfaces, so anything else is rejected before building one.
        if (!ApiClient.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic API interfaces, including through their super interfaces
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiClient.class);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != ApiClient.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiClient.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            // Queues super interfaces breadth-first, so a type parameter anywhere in the hierarchy
            // throws.
            Collections.addAll(deque, type.getInterfaces());
        }
        // Each call returns a new proxy, and every proxy dispatches through the shared retrofit.
        return retrofit.create(ApiClient.class);
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before createApiService runs, because it reads preferences through this
        // context.
        appContext = getApplicationContext();
    }
}

package com.zalrano.jackpotplay.helpers;

import D1.o_2;

import H.d_2;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import h3.p_2;
import h3.q_2;
import h3.v_2;
import h3.w_2;

import i3.c;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;

import s3.J_2;
import s3.P_2;
import s3.b_2;

/**
 * Keeps the application context in a static field for createApiService.
 */
public class JackpotApp extends Application {

    public static Context appContext;
    public static d_2 apiService;
    /**
     * A new client carrying the current api_token is built on every call. Only the first call's
     * client goes into the cached apiService, and later proxies reuse it.
     */
    public static ApiClient createApiService() {
        String apiToken = PreferenceManager.getDefaultSharedPreferences(appContext).getString("api_token", "");
        v_2 client = new v_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Timeouts of 10 s and 100 s.
        client.q = c.b(10L, unit);
        client.r = c.b(100L, unit);
        // Gets the token read above, which is an empty string when none is saved.
        l3.a_2 mInterceptor = new l3.a_2(2, apiToken);
        client.b.add(mInterceptor);
        w_2 oClient = new w_2(client);
        if (apiService == null) {
            ArrayList extraConverters = new ArrayList<>();
            ArrayList extraAdapters = new ArrayList<>();
            p_2 urlBuilder = new p_2();
            urlBuilder.b(null, "https://backend.example/");
            q_2 baseUrl = urlBuilder.a();
            List segments = baseUrl.f;
            // The last path segment must be empty, so the base URL has to end in "/". A URL ending
            // in "/api" would throw here.
            if (!"".equals(segments.get(segments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            D2.d_2 converterSource = new D2.d_2(0);
            extraConverters.add(new t3.a_2(converterSource));
            o_2 defaultExecutor = J_2.a;
            s3.a_2 platform = J_2.c;
            ArrayList adapters = new ArrayList<>(extraAdapters);
            List defaultAdapters = platform.b(defaultExecutor);
            adapters.addAll(defaultAdapters);
            List defaultConverters = platform.c();
            int defaultConverterCount = defaultConverters.size();
            // Capacity is one built-in converter plus the extras plus the platform defaults. With
            // one extra and two defaults that gives 4.
            int capacity = extraConverters.size() + 1 + defaultConverterCount;
            ArrayList converters = new ArrayList<>(capacity);
            // b_2 comes first, then the extras, then the platform defaults. The unmodifiable list
            // keeps this order.
            converters.add(new b_2(0));
            converters.addAll(extraConverters);
            converters.addAll(defaultConverters);
            List converterList = Collections.unmodifiableList(converters);
            List adapterList = Collections.unmodifiableList(adapters);
            defaultAdapters.size();
            apiService = new d_2(oClient, baseUrl, converterList, adapterList);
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
        // Each call returns a new proxy, and every proxy dispatches through the shared apiService.
        return (ApiClient) Proxy.newProxyInstance(ApiClient.class.getClassLoader(), new Class[]{ApiClient.class}, new P_2(apiService));
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before createApiService runs, because it reads preferences through this
        // context.
        appContext = getApplicationContext();
    }
}

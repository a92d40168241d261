/*
 * Runs a polling loop on a main-thread handler: onStartCommand stores the order id and schedules
 * run, run posts the id to the status endpoint with this service as the callback, and each
 * response or failure schedules the next run unless the status is paid or failed. orderId doubles
 * as the live flag; clearing it in onDestroy or on a bad start makes late callbacks do nothing.
 */
package com.zalrano.jackpotplay.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the order's payment status every few seconds until it is settled or the
 * payment screen stops the service, and broadcasts a settled result to that screen.
 */
public class PaymentStatusService extends Service implements Runnable, Callback<JsonObject> {
    public static final String ACTION_STATUS_RESULT = "com.zalrano.jackpotplay.ACTION_STATUS_RESULT";
    public static final long POLL_MILLIS = 3000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public String orderId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops any pending poll first, so a repeated start never runs two loops.
        handler.removeCallbacks(this);
        if (intent != null && "com.zalrano.jackpotplayACTION_START_FOREGROUND_SERVICE".equals(intent.getAction())) {
            orderId = intent.getStringExtra("order_id");
            handler.postDelayed(this, POLL_MILLIS);
        } else {
            // A null intent or any other action clears the id and ends the service.
            orderId = null;
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        JackpotApp.createApiService().post("api/payment_status", params).enqueue(this);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (orderId == null) {
            return;
        }
        // An error response or empty body counts as pending, so the loop keeps going.
        String status = response.isSuccessful() && response.body() != null ? response.body().get("payment_status").getAsString() : "pending";
        if (status.equals("paid") || status.equals("failed")) {
            // setPackage keeps the broadcast inside this app.
            Intent result = new Intent(ACTION_STATUS_RESULT).setPackage(getPackageName());
            result.putExtra("status", status);
            result.putExtra("message", response.body().get("message").getAsString());
            sendBroadcast(result);
            stopSelf();
        } else {
            handler.postDelayed(this, POLL_MILLIS);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (orderId != null) {
            handler.postDelayed(this, POLL_MILLIS);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before removing callbacks so a request already in flight finds no id and does
        // not reschedule.
        orderId = null;
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Receives the home screen's server replies and, as its swipe-refresh listener, starts a reload.
 * The token path only logs, and on success saves the current push token in default shared
 * preferences. The data path rebuilds the activity's itemList from the reply and writes contact,
 * WhatsApp and points into static AppSettings fields that other screens read. It then sets a new
 * ResultAdapter on the recycler view, closes the shared progressDialog and calls updateNavHeader.
 */
package app.handler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.zalrano.jackpotplay.HomeActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapter.ResultAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import model.GameEntry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import settings.AppSettings;

// variant 0 handles the FCM token update; any other variant loads the home screen data
public final class HomeCallback implements Callback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 0 selects the token path. Any other value, such as the 2 that onRefresh passes, selects the
     * data path.
     */
    public final int variant;
    public final HomeActivity activity;

    public HomeCallback(HomeActivity homeActivity, int variantId) {
        variant = variantId;
        activity = homeActivity;
    }

    /**
     * The swipe: loads the home data again through variant 2 and stops the spinner.
     */
    @Override
    public void onRefresh() {
        // The request carries the current push token as fcm_id and is handled by a fresh callback
        // on the data path.
        HashMap<String, String> params = new HashMap<>();
        params.put("fcm_id", SavedLogin.getPushToken(activity));
        JackpotApp.createApiService().post("api/getlotteryfortoday", params).enqueue(new HomeCallback(activity, 2));
        // enqueue returns at once, so the spinner stops before the reload arrives. The list is
        // replaced later, when the reply is handled.
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        HomeActivity homeActivity;
        switch (variant){
            case 0:
                Log.d("Satta", "FCM Token Responce Failed");
                return;
            default:
                homeActivity = activity;
                Toast.makeText(homeActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + throwable.getMessage());
                // Only the data path touches the dialog, and only when it exists and is showing.
                if (homeActivity.progressDialog != null && homeActivity.progressDialog.isShowing()) {
                    homeActivity.progressDialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        HomeActivity homeActivity;
        switch (variant){
            case 0:
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Log.d("mytagg", "FCM Token Change");
                    JsonObject body = (JsonObject) response.body();
                    String status = body.get("status").getAsString();
                    if (status.equals("success")) {
                        // On success the push token current at this moment is saved under
                        // "fcm_token2". commit() writes synchronously on this thread, unlike
                        // apply().
                        String fcm = SavedLogin.getPushToken(activity.getApplicationContext());
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                        edit.putString("fcm_token2", fcm);
                        edit.commit();
                        Log.d("mytagg", "fcm updated");
                        return;
                    }
                    Log.d("mytagg", "fcm not updated");
                    return;
                }
                Log.d("Satta", "FCM Token Change Failed");
                return;
            }
            Log.d("Satta", "Responce fail");
            return;
            default:
                homeActivity = activity;
                // A non-2xx reply skips parsing but still reaches the dialog dismissal and
                // updateNavHeader below.
                if (response.isSuccessful()) {
                    JsonObject body = (JsonObject) response.body();
                    Log.d("mytagg", "Responce");

                    Log.d("mytagg", "Responce:success");
                    // itemList is replaced before the status is checked. A non-success reply
                    // therefore leaves it empty, while the recycler view keeps whatever adapter it
                    // already had.
                    homeActivity.itemList = new ArrayList<>();
                    String status = body.get("status").getAsString();
                    if (status.equals("success")) {
                        // Keys whose value is JSON null are skipped, leaving the earlier
                        // AppSettings value in place or omitting that entry.
                        if (!(body.get("contact") instanceof JsonNull)) {
                            AppSettings.contact = body.get("contact").getAsString();
                        }
                        if (!(body.get("whatsapp") instanceof JsonNull)) {
                            AppSettings.whatsapp = body.get("whatsapp").getAsString();
                        }
                        // Entries are appended in a fixed order: starline, starline2, jackpot,
                        // then each market in array order. Both starline objects get the type
                        // "starline".
                        if (!(body.get("starline") instanceof JsonNull)) {
                            JsonObject starline = body.get("starline").getAsJsonObject();
                            GameEntry starlineEntry = new GameEntry();
                            starlineEntry.id = starline.get("id").getAsString();
                            starlineEntry.name = starline.get("name").getAsString();
                            starlineEntry.type = "starline";
                            homeActivity.itemList.add(starlineEntry);
                        }
                        if (!(body.get("starline2") instanceof JsonNull)) {
                            JsonObject starline2 = body.get("starline2").getAsJsonObject();
                            GameEntry starline2Entry = new GameEntry();
                            starline2Entry.id = starline2.get("id").getAsString();
                            starline2Entry.name = starline2.get("name").getAsString();
                            starline2Entry.type = "starline";
                            homeActivity.itemList.add(starline2Entry);
                        }
                        if (!(body.get("jackpot") instanceof JsonNull)) {
                            JsonObject jackpot = body.get("jackpot").getAsJsonObject();
                            GameEntry jackpotEntry = new GameEntry();
                            jackpotEntry.id = jackpot.get("id").getAsString();
                            jackpotEntry.name = jackpot.get("name").getAsString();
                            jackpotEntry.type = "jackpot";
                            homeActivity.itemList.add(jackpotEntry);
                        }
                        if (!(body.get("markets") instanceof JsonNull)) {
                            JsonArray markets = body.get("markets").getAsJsonArray();
                            for (int i = 0; i < markets.size(); i++) {
                                JsonObject market = markets.get(i).getAsJsonObject();
                                // Each market becomes a "main" entry with its can_play_open and
                                // can_play_close flags and its open and close times.
                                GameEntry entry = new GameEntry();
                                entry.id = market.get("id").getAsString();
                                entry.name = market.get("name").getAsString();
                                entry.type = "main";
                                market.get("status").getAsInt();
                                entry.canPlayOpen = market.get("can_play_open").getAsBoolean();

                                entry.openTime = market.get("open_time").getAsString();
                                entry.canPlayClose = market.get("can_play_close").getAsBoolean();

                                entry.closeTime = market.get("close_time").getAsString();
                                homeActivity.itemList.add(entry);
                            }
                        }
                        if (!(body.get("user") instanceof JsonNull)) {
                            JsonObject userObj = body.get("user").getAsJsonObject();
                            homeActivity.userJson = userObj;
                            // logout() runs when the user status is 0. Points are stored in
                            // AppSettings in both cases.
                            if (userObj.get("status").getAsInt() == 0) {
                                homeActivity.logout();
                            }
                            AppSettings.points = userObj.get("points").getAsInt();
                        }
                        ArrayList list = homeActivity.itemList;
                        // A new adapter is built on each successful reply, and its items field
                        // refers to the activity's own itemList rather than a separate list.
                        ResultAdapter resultAdapter = new ResultAdapter();
                        resultAdapter.items = list;
                        resultAdapter.activity = homeActivity;
                        homeActivity.recyclerView.setAdapter(resultAdapter);
                    } else {
                        Log.d("mytagg", "onFailure");
                    }
                }
                if (homeActivity.progressDialog != null && homeActivity.progressDialog.isShowing()) {
                    homeActivity.progressDialog.dismiss();
                }
                // updateNavHeader runs after every data-path reply, whether or not the body was
                // parsed.
                homeActivity.updateNavHeader();
                return;
        }
    }

}

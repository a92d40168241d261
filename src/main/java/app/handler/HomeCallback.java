package app.handler;

import android.app.Dialog;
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

    public final int variant;
    public final HomeActivity activity;

    public HomeCallback(HomeActivity homeActivity, int i) {
        variant = i;
        activity = homeActivity;
    }

    /**
     * The swipe: loads the home data again through variant 2 and stops the spinner.
     */
    @Override
    public void onRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("fcm_id", SavedLogin.getPushToken(activity));
        JackpotApp.createApiService().post("api/getlotteryfortoday", params).enqueue(new HomeCallback(activity, 2));
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        HomeActivity activity2;
        switch (variant){
            case 0:
                Log.d("Satta", "FCM Token Responce Failed");
                return;
            default:
                activity2 = activity;
                Toast.makeText(activity2.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + throwable.getMessage());
                Dialog dialog = activity2.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity2.progressDialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        HomeActivity homeActivity;
        switch (variant){
            case 0:
            // The token is recorded only after a 2xx response with a body whose status is
            // "success".
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Log.d("mytagg", "FCM Token Change");
                    JsonObject body = (JsonObject) response.body();
                    String opt = body.get("status").getAsString();
                    if (opt.equals("success")) {
                        HomeActivity activity2 = activity;
                        String fcm = SavedLogin.getPushToken(activity2.getApplicationContext());
                        // The current token is stored under "fcm_token2", so that key holds the
                        // last token the server accepted. commit writes synchronously on this
                        // thread.
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity2.getApplicationContext()).edit();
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
                // A non-2xx response skips parsing, but the dialog is still dismissed and the nav
                // header still refreshed below.
                if (response.isSuccessful()) {
                    // The body is cast without a null check, and "status" must be present.
                    JsonObject markets = (JsonObject) response.body();
                    Log.d("mytagg", "Responce");

                    Log.d("mytagg", "Responce:success");
                    // The list is replaced before the status check. A non-success status leaves it
                    // empty, while the adapter on screen keeps the previous items.
                    homeActivity.itemList = new ArrayList<>();
                    String opt = markets.get("status").getAsString();
                    if (opt.equals("success")) {
                        if (!(markets.get("contact") instanceof JsonNull)) {
                            AppSettings.contact = markets.get("contact").getAsString();
                        }
                        if (!(markets.get("whatsapp") instanceof JsonNull)) {
                            AppSettings.whatsapp = markets.get("whatsapp").getAsString();
                        }
                        // Add order sets display order: starline, starline2, jackpot, then markets
                        // in server order.
                        if (!(markets.get("starline") instanceof JsonNull)) {
                            JsonObject defaultGame = markets.get("starline").getAsJsonObject();
                            GameEntry gameItemEntry = new GameEntry();
                            gameItemEntry.id = defaultGame.get("id").getAsString();
                            gameItemEntry.name = defaultGame.get("name").getAsString();
                            gameItemEntry.type = "starline";
                            homeActivity.itemList.add(gameItemEntry);
                        }
                        if (!(markets.get("starline2") instanceof JsonNull)) {
                            JsonObject starlinegameItem = markets.get("starline2").getAsJsonObject();
                            GameEntry gameItemEntryStarline = new GameEntry();
                            gameItemEntryStarline.id = starlinegameItem.get("id").getAsString();
                            gameItemEntryStarline.name = starlinegameItem.get("name").getAsString();
                            // starline2 is also typed "starline", so both open the same game kind.
                            gameItemEntryStarline.type = "starline";
                            homeActivity.itemList.add(gameItemEntryStarline);
                        }
                        if (!(markets.get("jackpot") instanceof JsonNull)) {
                            JsonObject jackpotItem = markets.get("jackpot").getAsJsonObject();
                            GameEntry gameItemEntry3 = new GameEntry();
                            gameItemEntry3.id = jackpotItem.get("id").getAsString();
                            gameItemEntry3.name = jackpotItem.get("name").getAsString();
                            gameItemEntry3.type = "jackpot";
                            homeActivity.itemList.add(gameItemEntry3);
                        }
                        if (!(markets.get("markets") instanceof JsonNull)) {
                            JsonArray marketsarr = markets.get("markets").getAsJsonArray();
                            for (int i = 0; i < marketsarr.size(); i++) {
                                JsonObject market = marketsarr.get(i).getAsJsonObject();
                                GameEntry entry = new GameEntry();
                                entry.id = market.get("id").getAsString();
                                entry.name = market.get("name").getAsString();
                                entry.type = "main";
                                market.get("status").getAsInt();
                                // Each market needs can_play_open, open_time, can_play_close and
                                // close_time. An exception here escapes onResponse before the
                                // non-cancellable dialog is dismissed.
                                entry.canPlayOpen = market.get("can_play_open").getAsBoolean();

                                entry.openTime = market.get("open_time").getAsString();
                                entry.canPlayClose = market.get("can_play_close").getAsBoolean();

                                entry.closeTime = market.get("close_time").getAsString();
                                homeActivity.itemList.add(entry);
                            }
                        }
                        if (!(markets.get("user") instanceof JsonNull)) {
                            JsonObject userObj = markets.get("user").getAsJsonObject();
                            homeActivity.userJson = userObj;
                            // Status 0 logs out, yet points are still read and the list is still
                            // shown after it.
                            if (userObj.get("status").getAsInt() == 0) {
                                homeActivity.logout();
                            }
                            AppSettings.points = userObj.get("points").getAsInt();
                        }
                        // Every successful response builds a new adapter rather than updating the
                        // current one.
                        ArrayList list = homeActivity.itemList;
                        ResultAdapter resultAdapter2 = new ResultAdapter();
                        resultAdapter2.items = list;
                        resultAdapter2.activity = homeActivity;
                        homeActivity.recyclerView.setAdapter(resultAdapter2);
                    } else {
                        Log.d("mytagg", "onFailure");
                    }
                }
                Dialog dialog = homeActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    homeActivity.progressDialog.dismiss();
                }
                // Runs after userJson has been set from this response.
                homeActivity.updateNavHeader();
                return;
        }
    }

}

package app.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ui.adapter.DrawAdapter;
import app.ui.adapter.GameAdapter;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.ResultAdapter;

import com.zalrano.jackpotplay.HomeActivity;
import com.zalrano.jackpotplay.NotificationsActivity;
import com.zalrano.jackpotplay.PlayActivity;
import com.zalrano.jackpotplay.RegisterActivity;
import com.zalrano.jackpotplay.ResultsActivity;
import com.zalrano.jackpotplay.SplashActivity;
import com.zalrano.jackpotplay.StarlineActivity;
import com.zalrano.jackpotplay.TransactionsActivity;
import com.zalrano.jackpotplay.WithdrawHistoryActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.CurrentGame;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import settings.AppSettings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import model.GameEntry;
import model.InfoItem;
import model.PaymentItem;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.StringUtil;

/**
 * Multi-purpose handler; {@code kind} selects which role the instance plays
 * (network callback, notification params).
 */
public final class CallbackHandler implements Callback {
    /**
     * Selects the role. 0–6 and any other value choose the activity that onFailure and onResponse
     * cast target to, and any unlisted kind falls to WithdrawHistoryActivity. The type stored in
     * target must match the kind, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps a copy of the caller's bundle, so later changes to the caller's bundle are not seen by
     * the getters below.
     */
    public CallbackHandler(Bundle bundle) {
        this.kind = 14;
        this.target = new Bundle(bundle);
    }

    /**
     * Uses a flag file to detect a restored install. If the flag is missing but the
     * "com.google.android.gms.appid" preferences already hold data, that data is treated as
     * restored and cleared. If the flag already exists, nothing is touched.
     */
    public CallbackHandler(Context context) {
        this.kind = 15;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File noBackupFlag = new File(noBackupDir, "com.google.android.gms.appid-no-backup");

        if (!noBackupFlag.exists()) {
            try {
                // createNewFile returns false when the file appeared after the exists() check.
                // Returning here leaves the preferences as they are, so only the caller that
                // actually creates the flag can clear them.
                if (!noBackupFlag.createNewFile()) {
                    return;
                }

                boolean empty;
                // Reads and writes of the preferences in target are guarded by this instance's
                // monitor. The emptiness check and the clear are separate blocks, so neither holds
                // the lock across the other.
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        ((SharedPreferences) this.target).edit().clear().commit();
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so a failure to create the flag is reported only when
                // debug logging is enabled for this tag. Construction continues either way.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public boolean getBoolean(String str) {
        String string = getString(str);
        // True only for "1" or a case-insensitive "true". A missing key gives null, which
        // Boolean.parseBoolean turns into false.
        if ("1".equals(string) || Boolean.parseBoolean(string)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a missing, empty or non-numeric value. A value outside int range, such as
     * "3000000000", also fails parsing and returns null after a warning.
     */
    public Integer getInt(String str) {
        String string = getString(str);
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.valueOf(Integer.parseInt(string));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + string + ") into an int");
            }
        }
        return null;
    }

    public JSONArray getJsonArray(String str) {
        String string = getString(str);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new JSONArray(string);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + string + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Resolution order: first the literal value under str2. Then a resource whose name is stored
     * under str2 + "_loc_key" in package str, formatted with the JSON array under str2 +
     * "_loc_args". For "gcm.n.body" those keys are "gcm.n.body_loc_key" and "gcm.n.body_loc_args".
     * Null means the caller should use its default.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String string = getString(str2);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }

        String string2 = getString(str2 + "_loc_key");
        if (TextUtils.isEmpty(string2)) {
            return null;
        }

        // getIdentifier returns 0 when no string resource by that name exists in the package.
        int identifier = resources.getIdentifier(string2, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }

        JSONArray jsonArray = getJsonArray(str2 + "_loc_args");
        String[] strArr = null;

        // Missing or malformed "_loc_args" leaves strArr null, so the resource is returned
        // unformatted rather than failing.
        if (jsonArray != null) {
            int length = jsonArray.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                strArr[i] = jsonArray.optString(i);
            }
        }

        if (strArr == null) {
            return resources.getString(identifier);
        }

        // A format string that needs more arguments than the array supplies throws
        // MissingFormatArgumentException. That case yields null, not a partially formatted string.
        try {
            return resources.getString(identifier, (Object[]) strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * A "gcm.n." key that is absent is retried with the "gcm.notification." prefix. For example,
     * "gcm.n.title" falls back to "gcm.notification.title". If neither key exists, the original
     * key is looked up and the result is null.
     */
    public String getString(String str) {
        Bundle bundle = (Bundle) this.target;

        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }

        return bundle.getString(str);
    }

    /**
     * 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys without that prefix come
     * back unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a.". It iterates the original bundle's
     * keys while removing from the copy, so the set being iterated is never modified.
     */
    public final Bundle copyNonGoogleData() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }
    /**
     * Checks the same flag under both prefixes, mirroring the fallback in getString, but works on
     * a raw bundle without an instance.
     */
    public static boolean isNotificationFlagSet(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Failure callback: shows a toast and dismisses the activity's progress dialog. Cases 1 and 4
     * call dismiss without a null check, so those activities must have progressDialog set before
     * the call is made.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                Toast.makeText(notificationsActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (notificationsActivity.progressDialog != null && notificationsActivity.progressDialog.isShowing()) {
                    notificationsActivity.progressDialog.dismiss();
                }
                break;

            case 1:
                Log.d("bhhh", "Responce fail");
                ((PlayActivity) this.target).progressDialog.dismiss();
                break;

            case 2:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Toast.makeText(registerActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (registerActivity.progressDialog != null && registerActivity.progressDialog.isShowing()) {
                    registerActivity.progressDialog.dismiss();
                }
                break;

            case 3:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;
                Toast.makeText(resultsActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (resultsActivity.progressDialog != null && resultsActivity.progressDialog.isShowing()) {
                    resultsActivity.progressDialog.dismiss();
                }
                break;

            case 4:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Toast.makeText(splashActivity.getApplicationContext(), "Server Not Responding", 0).show();
                Log.d("mytagg", "Responce fail");
                splashActivity.progressDialog.dismiss();
                break;

            case 5:
                StarlineActivity starlineActivity = (StarlineActivity) this.target;
                Toast.makeText(starlineActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (starlineActivity.progressDialog != null && starlineActivity.progressDialog.isShowing()) {
                    starlineActivity.progressDialog.dismiss();
                }
                break;

            case 6:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                Toast.makeText(transactionsActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (transactionsActivity.progressDialog != null && transactionsActivity.progressDialog.isShowing()) {
                    transactionsActivity.progressDialog.dismiss();
                }
                break;

            default:
                WithdrawHistoryActivity withdrawHistoryActivity = (WithdrawHistoryActivity) this.target;
                Toast.makeText(withdrawHistoryActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (withdrawHistoryActivity.progressDialog != null && withdrawHistoryActivity.progressDialog.isShowing()) {
                    withdrawHistoryActivity.progressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Response callback. The body is read only when response.isSuccessful() is true. Kinds 0, 4, 6 and the
     * default expect a JsonArray body; kinds 1, 2, 3 and 5 expect a JsonObject body.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonArray asJsonArray = (JsonArray) response.body();
                    notificationsActivity.notificationsList = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i = 0; i < asJsonArray.size(); i++) {
                        JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                        InfoItem infoItem = new InfoItem();
                        asJsonObject.get("id").getAsString();
                        infoItem.createdAt = asJsonObject.get("created_at").getAsString();
                        infoItem.content = asJsonObject.get("content").getAsString();
                        notificationsActivity.notificationsList.add(infoItem);
                    }
                    ArrayList arrayList = notificationsActivity.notificationsList;
                    MultiTypeAdapter notificationsAdapter = new MultiTypeAdapter(1);
                    notificationsAdapter.items = arrayList;
                    notificationsActivity.notificationsRecyclerView.setAdapter(notificationsAdapter);
                }

                if (notificationsActivity.progressDialog != null && notificationsActivity.progressDialog.isShowing()) {
                    notificationsActivity.progressDialog.dismiss();
                }
                break;

            case 1:
                PlayActivity playActivity = (PlayActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("bhhh", "Responce Regisert");
                    JsonObject asJsonObject3 = (JsonObject) response.body();
                    String asString = asJsonObject3.get("status").getAsString();
                    if (asString.equals("success")) {
                        try {
                            Toast.makeText(playActivity, "Bid Place Successfully", 0).show();
                            // On a successful bid, points are copied from the shared state in
                            // CurrentGame and that state's list and string are reset
                            // before the activity finishes.
                            AppSettings.points = CurrentGame.pointsLeft;
                            CurrentGame.bids = new ArrayList<>();
                            CurrentGame.gameCode = "";
                            playActivity.finish();
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else if (asString.equals("error")) {
                        Toast.makeText(playActivity.getApplicationContext(), "Error : " + asJsonObject3.get("message").getAsString(), 0).show();
                    } else {
                        Toast.makeText(playActivity.getApplicationContext(), "Try again", 0).show();
                    }

                    Dialog dialog3 = playActivity.progressDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        playActivity.progressDialog.dismiss();
                    }
                } else {
                    Log.d("bhhh", "Login Fail");
                    Toast.makeText(playActivity.getApplicationContext(), "Fail", 0).show();
                    playActivity.progressDialog.dismiss();
                }
                break;

            case 2:
                if (response.isSuccessful()) {
                    JsonObject asJsonObject6 = (JsonObject) response.body();
                    if (asJsonObject6 != null) {
                        Log.d("mytagg", "Responce");
                        String asString4 = asJsonObject6.get("status").getAsString();
                        RegisterActivity registerActivity = (RegisterActivity) this.target;
                        if (asString4.equals("success")) {
                            JsonObject asJsonObject7 = asJsonObject6.get("data").getAsJsonObject();
                            try {
                                SavedLogin.save(registerActivity, asJsonObject7.get("id").getAsString(), asJsonObject7.get("name").getAsString(), "", asJsonObject7.get("mobile").getAsString());
                                // commit writes synchronously, so "api_token" is stored before
                                // HomeActivity starts. JackpotApp.apiService is cleared only after
                                // the token is saved.
                                PreferenceManager.getDefaultSharedPreferences(registerActivity.getApplicationContext()).edit().putString("api_token", asJsonObject7.get("api_token").getAsString()).commit();
                                Toast.makeText(registerActivity, "Register Successfully", 0).show();
                                JackpotApp.apiService = null;
                                registerActivity.startActivity(new Intent(registerActivity.getApplicationContext(), HomeActivity.class));
                                registerActivity.finish();
                            } catch (Exception e2) {
                                e2.toString();
                            }
                        } else {
                            Log.d("mytagg", "Responce:eror");
                            Toast.makeText(registerActivity.getApplicationContext(), "" + asJsonObject6.get("message").getAsString(), 0).show();
                        }
                        if (registerActivity.progressDialog != null && registerActivity.progressDialog.isShowing()) {
                            registerActivity.progressDialog.dismiss();
                        }
                        break;
                    }
                }
                Toast.makeText(((RegisterActivity) this.target).getApplicationContext(), "Try again", 0).show();
                ((RegisterActivity) this.target).progressDialog.dismiss();
                break;

            case 3:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonObject asJsonObject2 = (JsonObject) response.body();
                    Log.d("mytagg", "Responce:success");
                    resultsActivity.resultsList = new ArrayList<>();

                    // Entries are added in a fixed order: starline, starline2, jackpot, then the
                    // markets in server order. Any of these whose value is a JsonNull is skipped.
                    // Both starline entries get type "starline".
                    if (asJsonObject2.get("status").getAsString().equals("success")) {
                        JsonElement contact = asJsonObject2.get("contact");
                        // contact and whatsapp in AppSettings are overwritten only when the
                        // response carries a value that is not a JsonNull. Otherwise the earlier
                        // values stay.
                        if (!(contact instanceof JsonNull)) {
                            AppSettings.contact = asJsonObject2.get("contact").getAsString();
                        }

                        JsonElement whatsapp = asJsonObject2.get("whatsapp");
                        if (!(whatsapp instanceof JsonNull)) {
                            AppSettings.whatsapp = asJsonObject2.get("whatsapp").getAsString();
                        }

                        JsonElement starline = asJsonObject2.get("starline");
                        if (!(starline instanceof JsonNull)) {
                            JsonObject asJsonObject3 = asJsonObject2.get("starline").getAsJsonObject();
                            GameEntry gameEntry = new GameEntry();
                            gameEntry.id = asJsonObject3.get("id").getAsString();
                            gameEntry.name = asJsonObject3.get("name").getAsString();
                            gameEntry.type = "starline";
                            resultsActivity.resultsList.add(gameEntry);
                        }

                        JsonElement starline2 = asJsonObject2.get("starline2");
                        if (!(starline2 instanceof JsonNull)) {
                            JsonObject asJsonObject4 = asJsonObject2.get("starline2").getAsJsonObject();
                            GameEntry gameEntry2 = new GameEntry();
                            gameEntry2.id = asJsonObject4.get("id").getAsString();
                            gameEntry2.name = asJsonObject4.get("name").getAsString();
                            gameEntry2.type = "starline";
                            resultsActivity.resultsList.add(gameEntry2);
                        }

                        JsonElement jackpot = asJsonObject2.get("jackpot");
                        if (!(jackpot instanceof JsonNull)) {
                            JsonObject asJsonObject5 = asJsonObject2.get("jackpot").getAsJsonObject();
                            GameEntry gameEntry3 = new GameEntry();
                            gameEntry3.id = asJsonObject5.get("id").getAsString();
                            gameEntry3.name = asJsonObject5.get("name").getAsString();
                            gameEntry3.type = "jackpot";
                            resultsActivity.resultsList.add(gameEntry3);
                        }

                        JsonElement markets = asJsonObject2.get("markets");
                        if (!(markets instanceof JsonNull)) {
                            JsonArray asJsonArray3 = asJsonObject2.get("markets").getAsJsonArray();

                            for (int i3 = 0; i3 < asJsonArray3.size(); i3++) {
                                JsonObject asJsonObject6 = asJsonArray3.get(i3).getAsJsonObject();
                                GameEntry gameEntry4 = new GameEntry();
                                gameEntry4.id = asJsonObject6.get("id").getAsString();
                                gameEntry4.name = asJsonObject6.get("name").getAsString();
                                gameEntry4.type = "main";
                                asJsonObject6.get("status").getAsInt();
                                gameEntry4.canPlayOpen = asJsonObject6.get("can_play_open").getAsBoolean();
                                gameEntry4.openTime = asJsonObject6.get("open_time").getAsString();
                                gameEntry4.canPlayClose = asJsonObject6.get("can_play_close").getAsBoolean();
                                gameEntry4.closeTime = asJsonObject6.get("close_time").getAsString();
                                resultsActivity.resultsList.add(gameEntry4);
                            }
                        }

                        ArrayList arrayList = resultsActivity.resultsList;
                        GameAdapter gameAdapter = new GameAdapter(arrayList, resultsActivity, 0);
                        resultsActivity.resultsRecyclerView.setAdapter(gameAdapter);
                    } else {
                        Log.d("mytagg", "onFailure");
                    }
                }

                if (resultsActivity.progressDialog != null && resultsActivity.progressDialog.isShowing()) {
                    resultsActivity.progressDialog.dismiss();
                }
                break;

            case 4:
                SplashActivity splashActivity = (SplashActivity) this.target;

                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        Log.d("mytagg", "Responce");
                        JsonArray asJsonArray = (JsonArray) body;

                        try {
                            for (int i = 0; i < asJsonArray.size(); i++) {
                                JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                                // Each config row is matched by its "key". "user_app_ver" goes to
                                // loginId, and "qr_code" is saved under the preference name
                                // "payment_qr". Unlisted keys are ignored, and a repeated key
                                // overwrites the earlier value.
                                if (asJsonObject.get("key").getAsString().equals("user_app_ver")) {
                                    splashActivity.loginId = asJsonObject.get("value").getAsString();
                                } else if (asJsonObject.get("key").getAsString().equals("main_banner")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("main_banner", asJsonObject.get("value").getAsString()).commit();
                                } else if (asJsonObject.get("key").getAsString().equals("banner_marque")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("banner_marque", asJsonObject.get("value").getAsString()).commit();
                                } else if (asJsonObject.get("key").getAsString().equals("qr_code")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("payment_qr", asJsonObject.get("value").getAsString()).commit();
                                } else if (asJsonObject.get("key").getAsString().equals("whatsapp")) {
                                    AppSettings.whatsapp = asJsonObject.get("value").getAsString();
                                }
                            }

                            Log.d("mytagg", "Latest Version" + splashActivity.loginId);
                            Dialog dialog = splashActivity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                splashActivity.progressDialog.dismiss();
                            }

                            String loginId;
                            // A null loginId means no "user_app_ver" row arrived, and the app
                            // routes straight on. Otherwise a case-insensitive mismatch with
                            // userToken shows the update dialog instead of routing.
                            if ((loginId = splashActivity.loginId) != null) {
                                if (!splashActivity.userToken.equalsIgnoreCase(loginId)) {
                                    // The dialog is shown only while the activity is not
                                    // finishing, so no window is attached to an activity that is
                                    // closing.
                                    if (!splashActivity.isFinishing()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                                        AlertDialog.Builder params = builder;
                                        params.setTitle("A New Update is Available");
                                        SplashDialogClickListener listener = new SplashDialogClickListener(splashActivity, 0);
                                        params.setPositiveButton("Update", listener);
                                        params.setCancelable(false);
                                        builder.create().show();
                                    }
                                } else {
                                    Log.d("mytagg", "checklo");
                                    SplashActivity.routeByLogin(splashActivity);
                                }
                            } else {
                                Log.d("mytagg", "checklo");
                                SplashActivity.routeByLogin(splashActivity);
                            }
                        } catch (Exception e3) {
                            e3.toString();
                        }
                    } else {
                        Log.d("mytagg", "Responce null");
                    }
                } else {
                    Log.d("mytagg", "Responce fail");
                    Toast.makeText(splashActivity.getApplicationContext(), "Try Again", 0).show();
                }

                // Runs on every path of this case, including an unsuccessful response and a null
                // body.
                if (splashActivity.progressDialog != null && splashActivity.progressDialog.isShowing()) {
                    splashActivity.progressDialog.dismiss();
                }
                break;

            case 5:
                StarlineActivity starlineActivity = (StarlineActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonObject asJsonObject4 = (JsonObject) response.body();
                    Log.d("mytagg", "Responce:success");
                    starlineActivity.items = new ArrayList<>();

                    if (asJsonObject4.get("status").getAsString().equals("success")) {
                        JsonArray asJsonArray2 = null;

                        JsonElement starline = asJsonObject4.get("starline");
                        boolean isNull = starline instanceof JsonNull;
                        // Stays 0 when "starline" is a JsonNull. That 0 is then passed to StringUtil.concat
                        // along with an empty list of draws.
                        int recordsPerDay = 0;

                        if (!isNull) {
                            JsonObject asJsonObject5 = asJsonObject4.get("starline").getAsJsonObject();
                            asJsonArray2 = asJsonObject5.get("draws").getAsJsonArray();
                            recordsPerDay = asJsonObject5.get("no_of_rec_daily").getAsInt();
                            Calendar.getInstance().getTime();

                            for (int i = 0; i < asJsonArray2.size(); i++) {
                                JsonObject json = asJsonArray2.get(i).getAsJsonObject();
                                GameEntry gameEntry = new GameEntry();
                                gameEntry.id = asJsonObject5.get("id").getAsString();
                                // Draw names come from the position, so the draws are labelled
                                // "Bazi 1", "Bazi 2" and so on in server order. Every entry
                                // carries the starline's id, and recordNo is what tells the draws
                                // apart.
                                gameEntry.name = "Bazi " + (i + 1);
                                gameEntry.canPlayOpen = json.get("can_play").getAsBoolean();
                                gameEntry.canPlayClose = false;
                                // Joins the two times with a dash. For example, "10:00" and
                                // "10:15" become "10:00-10:15". Close play is always false for
                                // draws.
                                gameEntry.openTime = json.get("start_time").getAsString() + "-" + json.get("end_time").getAsString();
                                gameEntry.recordNo = json.get("rec_no").getAsString();
                                starlineActivity.items.add(gameEntry);
                            }

                            String starlineName = asJsonObject5.get("name").getAsString();
                            // The starline name is kept in the shared CurrentGame state
                            // as well as being shown on screen.
                            CurrentGame.starlineName = starlineName;
                            starlineActivity.statusText.setText(starlineName);
                        }

                        JsonElement product = asJsonObject4.get("user");

                        if (!(product instanceof JsonNull)) {
                            JsonObject user = asJsonObject4.get("user").getAsJsonObject();
                            // AppSettings.points is updated only when "user" is present and is not
                            // a JsonNull.
                            AppSettings.points = user.get("points").getAsInt();
                        }

                        ArrayList arrayList = starlineActivity.items;
                        String drawType = StringUtil.concat("", recordsPerDay);
                        DrawAdapter drawAdapter = new DrawAdapter();
                        drawAdapter.items = arrayList;
                        drawAdapter.activity = starlineActivity;
                        drawAdapter.drawType = drawType;
                        starlineActivity.recyclerView.setAdapter(drawAdapter);
                    } else {
                        Log.d("mytagg", "onFailure");
                    }
                }

                if (starlineActivity.progressDialog != null && starlineActivity.progressDialog.isShowing()) {
                    starlineActivity.progressDialog.dismiss();
                }
                break;

            case 6:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonArray asJsonArray3 = (JsonArray) response.body();
                    ArrayList<PaymentItem> arrayList2 = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i2 = 0; i2 < asJsonArray3.size(); i2++) {
                        JsonObject asJsonObject6 = asJsonArray3.get(i2).getAsJsonObject();
                        PaymentItem paymentItem = new PaymentItem();
                        asJsonObject6.get("id").getAsString();
                        paymentItem.remark = asJsonObject6.get("remark").getAsString();
                        paymentItem.createdAt = asJsonObject6.get("created_at").getAsString();
                        paymentItem.points = asJsonObject6.get("points").getAsString();
                        // For transactions, detail holds "user_balance"; the withdraw history
                        // below puts "status" in the same field.
                        paymentItem.detail = asJsonObject6.get("user_balance").getAsString();
                        arrayList2.add(paymentItem);
                    }
                    MultiTypeAdapter myAdapter = new MultiTypeAdapter(arrayList2);
                    transactionsActivity.recyclerView.setAdapter(myAdapter);
                }

                if (transactionsActivity.progressDialog != null && transactionsActivity.progressDialog.isShowing()) {
                    transactionsActivity.progressDialog.dismiss();
                }
                break;

            default:
                WithdrawHistoryActivity withdrawHistoryActivity = (WithdrawHistoryActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonArray asJsonArray4 = (JsonArray) response.body();
                    ArrayList<PaymentItem> arrayList3 = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i3 = 0; i3 < asJsonArray4.size(); i3++) {
                        JsonObject asJsonObject7 = asJsonArray4.get(i3).getAsJsonObject();
                        PaymentItem paymentItem2 = new PaymentItem();
                        asJsonObject7.get("id").getAsString();
                        paymentItem2.createdAt = asJsonObject7.get("created_at").getAsString();
                        paymentItem2.points = asJsonObject7.get("points").getAsString();
                        paymentItem2.detail = asJsonObject7.get("status").getAsString();
                        arrayList3.add(paymentItem2);
                    }

                    ResultAdapter myAdapter2 = new ResultAdapter(arrayList3, withdrawHistoryActivity);
                    withdrawHistoryActivity.recyclerView.setAdapter(myAdapter2);
                }

                if (withdrawHistoryActivity.progressDialog != null && withdrawHistoryActivity.progressDialog.isShowing()) {
                    withdrawHistoryActivity.progressDialog.dismiss();
                }
                break;
        }
    }


}

/*
 * Routes server replies for eight screens, reads notification parameters, and clears a preferences
 * file after a restore; kind picks which of these one instance does. The constructor used fixes
 * both kind and the runtime type of target, and every other method casts target back to the type
 * it expects, so each method works only on an instance built for its role. For network kinds,
 * Retrofit calls onResponse or onFailure, which fill list adapters, preferences and static fields
 * in AppSettings and CurrentGame, then dismiss the screen's progress dialog. The notification
 * readers all go through getString, which falls back from the "gcm.n." prefix to
 * "gcm.notification.".
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;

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
    /**
     * Holds what the kind works on: an activity for the network kinds, a Bundle copy for kind 14,
     * or a SharedPreferences for kind 15. Because it is typed Object, every use casts it, and a
     * mismatch only surfaces as a ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Used for the network roles; nothing here checks that target matches kind, so the caller must
     * pass the activity that the kind's branch casts to.
     */
    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 14 keeps its own copy of the bundle, so later changes to the caller's Bundle are not
     * seen by getString and the other readers.
     */
    public CallbackHandler(Bundle bundle) {
        this.kind = 14;
        this.target = new Bundle(bundle);
    }

    public CallbackHandler(Context context) {
        this.kind = 15;
        // Kind 15 keeps the preferences file itself as target. The flag file is placed in the
        // no-backup directory, which is left out of automatic backup, so a missing flag next to
        // non-empty preferences means the data came back without the flag.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File noBackupFlag = new File(noBackupDir, "com.google.android.gms.appid-no-backup");

        // Once the flag exists, every later construction skips the whole check and leaves the
        // preferences untouched.
        if (!noBackupFlag.exists()) {
            try {
                // False means the file already exists at this moment, and construction ends
                // without reading or clearing the preferences.
                if (!noBackupFlag.createNewFile()) {
                    return;
                }

                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                // Any data found while the flag was missing is wiped; commit writes synchronously,
                // so the clear is done before the constructor returns.
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        ((SharedPreferences) this.target).edit().clear().commit();
                    }
                }
            } catch (IOException e) {
                // A failure to create the flag is reported only when
                // debug logging is enabled for this tag. Construction continues either way.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * A missing key gives null, which fails both tests, so absent keys read as false. Example:
     * "1", "true" and "TRUE" give true; "yes", "0" and "" give false.
     */
    public boolean getBoolean(String key) {
        String value = getString(key);
        if ("1".equals(value) || Boolean.parseBoolean(value)) {
            return true;
        }
        return false;
    }

    /**
     * Null covers a missing, empty or unparsable value, so callers must check before unboxing.
     * Example: "42" gives 42, while " 42" makes parseInt throw, logs a warning and returns null.
     */
    public Integer getInt(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.valueOf(Integer.parseInt(value));
            } catch (NumberFormatException unused) {
                // The key is logged without its "gcm.n." prefix, so a bad "gcm.n.color" is
                // reported as "color".
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    /**
     * Missing or empty text returns null quietly; only text that fails to parse as a JSON array
     * also logs a warning.
     */
    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Resolution order: first the literal value under key. Then a resource whose name is stored
     * under key + "_loc_key" in package packageName, formatted with the JSON array under key +
     * "_loc_args". For "gcm.n.body" those keys are "gcm.n.body_loc_key" and "gcm.n.body_loc_args".
     * Null means the caller should use its default.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        // This lookup also goes through getString, so "gcm.n.title_loc_key" can still be found
        // under "gcm.notification.title_loc_key".
        String locKey = getString(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }

        // getIdentifier returns 0 when the package has no string resource of that name, and then
        // the caller's default is used.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }

        JSONArray jsonArray = getJsonArray(key + "_loc_args");
        String[] args = null;

        // Missing or malformed "_loc_args" leaves args null, so the resource is returned
        // unformatted rather than failing.
        if (jsonArray != null) {
            // optString turns each element into text, so the array [3, "x"] becomes the arguments
            // {"3", "x"}. An empty array still yields a non-null, zero-length args and goes
            // through the formatting call.
            int length = jsonArray.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                args[i] = jsonArray.optString(i);
            }
        }

        if (args == null) {
            return resources.getString(identifier);
        }

        // Example: a resource "%1$s won" with args {"5"} gives "5 won". With an empty array the
        // placeholder has no argument, so the MissingFormatArgumentException is caught and null
        // sends the caller to its default.
        try {
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Valid only for kind 14, where target is a Bundle. Example: when "gcm.n.title" is absent and
     * "gcm.notification.title" is present, the second key's value is returned; if neither exists
     * the original key is looked up and gives null.
     */
    public String getString(String key) {
        Bundle bundle = (Bundle) this.target;

        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }

        return bundle.getString(key);
    }

    /**
     * "gcm.n." is six characters, hence substring(6); keys with the long "gcm.notification."
     * prefix come back unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Keeps only keys that begin with "google.c.a." plus the key "from", despite the method name.
     * Removing from the copy while iterating the original's keySet keeps the iterated set
     * unchanged. Example: {"from", "google.c.a.e", "title"} yields {"from", "google.c.a.e"}.
     */
    public final Bundle copyNonGoogleData() {
        Bundle bundle = (Bundle) this.target;
        Bundle copy = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }
        return copy;
    }
    /**
     * Only the exact string "1" counts, in either the short or the long prefix form, so "true"
     * reads as false. Being static, it reads the given bundle, not target.
     */
    public static boolean isNotificationFlagSet(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Called when the request could not complete at all. Kind 1 shows no toast, kind 4 says
     * "Server Not Responding", and the others say "Try again"; kinds 1 and 4 dismiss the dialog
     * without checking it for null.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                Toast.makeText(notificationsActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(registerActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (registerActivity.progressDialog != null && registerActivity.progressDialog.isShowing()) {
                    registerActivity.progressDialog.dismiss();
                }
                break;

            case 3:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;
                Toast.makeText(resultsActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (resultsActivity.progressDialog != null && resultsActivity.progressDialog.isShowing()) {
                    resultsActivity.progressDialog.dismiss();
                }
                break;

            case 4:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Toast.makeText(splashActivity.getApplicationContext(), "Server Not Responding", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "Responce fail");
                splashActivity.progressDialog.dismiss();
                break;

            case 5:
                StarlineActivity starlineActivity = (StarlineActivity) this.target;
                Toast.makeText(starlineActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (starlineActivity.progressDialog != null && starlineActivity.progressDialog.isShowing()) {
                    starlineActivity.progressDialog.dismiss();
                }
                break;

            case 6:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                Toast.makeText(transactionsActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (transactionsActivity.progressDialog != null && transactionsActivity.progressDialog.isShowing()) {
                    transactionsActivity.progressDialog.dismiss();
                }
                break;

            default:
                WithdrawHistoryActivity withdrawHistoryActivity = (WithdrawHistoryActivity) this.target;
                Toast.makeText(withdrawHistoryActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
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
        // In every kind an unsuccessful response skips parsing but still dismisses the progress
        // dialog; only kinds 1, 2 and 4 also show a toast for it.
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonArray entries = (JsonArray) response.body();
                    // The activity's list is replaced, not appended to, so a repeated call shows
                    // only the latest entries.
                    notificationsActivity.notificationsList = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i = 0; i < entries.size(); i++) {
                        // Every entry must be an object carrying "id", "created_at" and "content";
                        // a missing field makes get return null and the following call throw.
                        JsonObject entry = entries.get(i).getAsJsonObject();
                        InfoItem infoItem = new InfoItem();
                        entry.get("id").getAsString();
                        infoItem.createdAt = entry.get("created_at").getAsString();
                        infoItem.content = entry.get("content").getAsString();
                        notificationsActivity.notificationsList.add(infoItem);
                    }
                    ArrayList notifications = notificationsActivity.notificationsList;
                    MultiTypeAdapter notificationsAdapter = new MultiTypeAdapter(1);
                    notificationsAdapter.items = notifications;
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
                    JsonObject json = (JsonObject) response.body();
                    // Three outcomes: "success" saves points and closes the screen, "error" shows
                    // the server's "message", and any other value asks the user to try again.
                    String status = json.get("status").getAsString();
                    if (status.equals("success")) {
                        try {
                            Toast.makeText(playActivity, "Bid Place Successfully", Toast.LENGTH_SHORT).show();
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
                    } else if (status.equals("error")) {
                        Toast.makeText(playActivity.getApplicationContext(), "Error : " + json.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(playActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }

                    // Reached for all three statuses, so the dialog is dismissed even after finish
                    // has been called on success.
                    if (playActivity.progressDialog != null && playActivity.progressDialog.isShowing()) {
                        playActivity.progressDialog.dismiss();
                    }
                } else {
                    Log.d("bhhh", "Login Fail");
                    Toast.makeText(playActivity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
                    playActivity.progressDialog.dismiss();
                }
                break;

            case 2:
                // Case 2 has two exits. A successful non-null body handles both statuses and
                // breaks inside the if; a failed response or a null body falls through to the "Try
                // again" toast below.
                if (response.isSuccessful()) {
                    JsonObject json = (JsonObject) response.body();
                    if (json != null) {
                        Log.d("mytagg", "Responce");
                        String status = json.get("status").getAsString();
                        RegisterActivity registerActivity = (RegisterActivity) this.target;
                        if (status.equals("success")) {
                            // "data" must carry "id", "name", "mobile" and "api_token". If any is
                            // missing the exception is caught before navigation, so the user stays
                            // on the register screen and the dialog below is still dismissed.
                            JsonObject data = json.get("data").getAsJsonObject();
                            try {
                                SavedLogin.save(registerActivity, data.get("id").getAsString(), data.get("name").getAsString(), "", data.get("mobile").getAsString());
                                // commit writes synchronously, so "api_token" is stored before
                                // HomeActivity starts. JackpotApp.retrofit is cleared only after
                                // the token is saved.
                                PreferenceManager.getDefaultSharedPreferences(registerActivity.getApplicationContext()).edit().putString("api_token", data.get("api_token").getAsString()).commit();
                                Toast.makeText(registerActivity, "Register Successfully", Toast.LENGTH_SHORT).show();
                                JackpotApp.retrofit = null;
                                registerActivity.startActivity(new Intent(registerActivity.getApplicationContext(), HomeActivity.class));
                                registerActivity.finish();
                            } catch (Exception e) {
                                e.toString();
                            }
                        } else {
                            Log.d("mytagg", "Responce:eror");
                            // Every status other than "success" is shown through the server's
                            // "message", so error replies must include that field.
                            Toast.makeText(registerActivity.getApplicationContext(), "" + json.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                        if (registerActivity.progressDialog != null && registerActivity.progressDialog.isShowing()) {
                            registerActivity.progressDialog.dismiss();
                        }
                        break;
                    }
                }
                // Reached only when the response was unsuccessful or its body was null.
                Toast.makeText(((RegisterActivity) this.target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                ((RegisterActivity) this.target).progressDialog.dismiss();
                break;

            case 3:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonObject json = (JsonObject) response.body();
                    Log.d("mytagg", "Responce:success");
                    // Replaced before the status check, so a non-success reply clears the list
                    // without installing a new adapter.
                    resultsActivity.resultsList = new ArrayList<>();

                    // Entries are added in a fixed order: starline, starline2, jackpot, then the
                    // markets in server order. Any of these whose value is a JsonNull is skipped.
                    // Both starline entries get type "starline".
                    if (json.get("status").getAsString().equals("success")) {
                        // The JsonNull checks here pass a key that is missing entirely, because
                        // get then returns null and null is not a JsonNull; the next getAsString
                        // or getAsJsonObject then throws. Each key must therefore be present, if
                        // only as null.
                        JsonElement contact = json.get("contact");
                        // contact and whatsapp in AppSettings are overwritten only when the
                        // response carries a value that is not a JsonNull. Otherwise the earlier
                        // values stay.
                        if (!(contact instanceof JsonNull)) {
                            AppSettings.contact = json.get("contact").getAsString();
                        }

                        JsonElement whatsapp = json.get("whatsapp");
                        if (!(whatsapp instanceof JsonNull)) {
                            AppSettings.whatsapp = json.get("whatsapp").getAsString();
                        }

                        JsonElement starline = json.get("starline");
                        if (!(starline instanceof JsonNull)) {
                            JsonObject starlineJson = json.get("starline").getAsJsonObject();
                            GameEntry gameEntry = new GameEntry();
                            gameEntry.id = starlineJson.get("id").getAsString();
                            gameEntry.name = starlineJson.get("name").getAsString();
                            gameEntry.type = "starline";
                            resultsActivity.resultsList.add(gameEntry);
                        }

                        JsonElement starline2 = json.get("starline2");
                        if (!(starline2 instanceof JsonNull)) {
                            JsonObject starline2Json = json.get("starline2").getAsJsonObject();
                            GameEntry gameEntry = new GameEntry();
                            gameEntry.id = starline2Json.get("id").getAsString();
                            gameEntry.name = starline2Json.get("name").getAsString();
                            gameEntry.type = "starline";
                            resultsActivity.resultsList.add(gameEntry);
                        }

                        JsonElement jackpot = json.get("jackpot");
                        if (!(jackpot instanceof JsonNull)) {
                            JsonObject jackpotJson = json.get("jackpot").getAsJsonObject();
                            GameEntry gameEntry = new GameEntry();
                            gameEntry.id = jackpotJson.get("id").getAsString();
                            gameEntry.name = jackpotJson.get("name").getAsString();
                            gameEntry.type = "jackpot";
                            resultsActivity.resultsList.add(gameEntry);
                        }

                        JsonElement markets = json.get("markets");
                        if (!(markets instanceof JsonNull)) {
                            JsonArray marketArray = json.get("markets").getAsJsonArray();

                            // Market entries keep server order and are the only ones typed "main"
                            // with open and close times filled in.
                            for (int i = 0; i < marketArray.size(); i++) {
                                JsonObject marketJson = marketArray.get(i).getAsJsonObject();
                                GameEntry gameEntry = new GameEntry();
                                gameEntry.id = marketJson.get("id").getAsString();
                                gameEntry.name = marketJson.get("name").getAsString();
                                gameEntry.type = "main";
                                marketJson.get("status").getAsInt();
                                // Gson's getAsBoolean parses a non-boolean primitive through its
                                // text, so true and "true" give true, but a numeric 1 is read as
                                // "1" and gives false.
                                gameEntry.canPlayOpen = marketJson.get("can_play_open").getAsBoolean();
                                gameEntry.openTime = marketJson.get("open_time").getAsString();
                                gameEntry.canPlayClose = marketJson.get("can_play_close").getAsBoolean();
                                gameEntry.closeTime = marketJson.get("close_time").getAsString();
                                resultsActivity.resultsList.add(gameEntry);
                            }
                        }

                        ArrayList results = resultsActivity.resultsList;
                        GameAdapter gameAdapter = new GameAdapter(results, resultsActivity, 0);
                        resultsActivity.resultsRecyclerView.setAdapter(gameAdapter);
                    } else {
                        // On a non-success status the list stays empty and no new adapter is set,
                        // so the screen keeps whatever it showed before.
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
                        JsonArray rows = (JsonArray) body;

                        // An exception anywhere in parsing or routing is caught here, which leaves
                        // the splash screen in place with no dialog and no navigation.
                        try {
                            for (int i = 0; i < rows.size(); i++) {
                                JsonObject row = rows.get(i).getAsJsonObject();
                                // Each config row is matched by its "key". "user_app_ver" goes to
                                // latestVersion, and "qr_code" is saved under the preference name
                                // "payment_qr". Unlisted keys are ignored, and a repeated key
                                // overwrites the earlier value.
                                if (row.get("key").getAsString().equals("user_app_ver")) {
                                    splashActivity.latestVersion = row.get("value").getAsString();
                                } else if (row.get("key").getAsString().equals("main_banner")) {
                                    // "main_banner" and "banner_marque" are stored under their own
                                    // names, and commit writes each one before the next row is
                                    // read.
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("main_banner", row.get("value").getAsString()).commit();
                                } else if (row.get("key").getAsString().equals("banner_marque")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("banner_marque", row.get("value").getAsString()).commit();
                                } else if (row.get("key").getAsString().equals("qr_code")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("payment_qr", row.get("value").getAsString()).commit();
                                } else if (row.get("key").getAsString().equals("whatsapp")) {
                                    // "whatsapp" only updates the static AppSettings field and is
                                    // not written to preferences, unlike the banner and QR values.
                                    AppSettings.whatsapp = row.get("value").getAsString();
                                }
                            }

                            Log.d("mytagg", "Latest Version" + splashActivity.latestVersion);
                            // The progress dialog is closed before any update dialog or routing,
                            // so the two dialogs are never shown together.
                            if (splashActivity.progressDialog != null && splashActivity.progressDialog.isShowing()) {
                                splashActivity.progressDialog.dismiss();
                            }

                            // A null latestVersion means no "user_app_ver" row arrived, and the app
                            // routes straight on. Otherwise a case-insensitive mismatch with
                            // installedVersion shows the update dialog instead of routing.
                            if (splashActivity.latestVersion != null) {
                                // installedVersion must be non-null here, or the resulting
                                // exception lands in the catch below. Example: "1.2" against "1.2"
                                // routes on, "V1.2" against "v1.2" also counts as equal, and "1.2"
                                // against "1.3" shows the dialog.
                                if (!splashActivity.installedVersion.equalsIgnoreCase(splashActivity.latestVersion)) {
                                    // When the activity is already finishing, nothing is shown and
                                    // no routing happens.
                                    if (!splashActivity.isFinishing()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                                        builder.setTitle("A New Update is Available");
                                        SplashDialogClickListener listener = new SplashDialogClickListener(splashActivity, 0);
                                        builder.setPositiveButton("Update", listener);
                                        // Not cancelable, so back presses and touches outside
                                        // cannot close it; the only way out is the single Update
                                        // button.
                                        builder.setCancelable(false);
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
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        Log.d("mytagg", "Responce null");
                    }
                } else {
                    Log.d("mytagg", "Responce fail");
                    Toast.makeText(splashActivity.getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }

                // Covers the paths that skipped the earlier dismissal: an unsuccessful response, a
                // null body, or an exception.
                if (splashActivity.progressDialog != null && splashActivity.progressDialog.isShowing()) {
                    splashActivity.progressDialog.dismiss();
                }
                break;

            case 5:
                StarlineActivity starlineActivity = (StarlineActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonObject json = (JsonObject) response.body();
                    Log.d("mytagg", "Responce:success");
                    // Cleared before the status check, like the results list, so a non-success
                    // reply installs nothing.
                    starlineActivity.items = new ArrayList<>();

                    if (json.get("status").getAsString().equals("success")) {
                        JsonArray draws = null;

                        JsonElement starline = json.get("starline");
                        boolean isNull = starline instanceof JsonNull;
                        // Stays 0 when "starline" is a JsonNull. That 0 is then passed to StringUtil.concat
                        // along with an empty list of draws.
                        int recordsPerDay = 0;

                        if (!isNull) {
                            JsonObject starlineJson = json.get("starline").getAsJsonObject();
                            // When "starline" is an object it must also carry "draws",
                            // "no_of_rec_daily", "id" and "name", or the call throws here.
                            draws = starlineJson.get("draws").getAsJsonArray();
                            recordsPerDay = starlineJson.get("no_of_rec_daily").getAsInt();

                            for (int i = 0; i < draws.size(); i++) {
                                JsonObject draw = draws.get(i).getAsJsonObject();
                                GameEntry gameEntry = new GameEntry();
                                gameEntry.id = starlineJson.get("id").getAsString();
                                // Draws are numbered from 1 in server order, so the third draw is
                                // "Bazi 3". Every draw shares the starline's id and is told apart
                                // by recordNo.
                                gameEntry.name = "Bazi " + (i + 1);
                                gameEntry.canPlayOpen = draw.get("can_play").getAsBoolean();
                                // Draw entries never allow a close play; only canPlayOpen comes
                                // from the server.
                                gameEntry.canPlayClose = false;
                                // Start and end are joined with a hyphen, so "10:00" and "11:00"
                                // give "10:00-11:00".
                                gameEntry.openTime = draw.get("start_time").getAsString() + "-" + draw.get("end_time").getAsString();
                                gameEntry.recordNo = draw.get("rec_no").getAsString();
                                starlineActivity.items.add(gameEntry);
                            }

                            String starlineName = starlineJson.get("name").getAsString();
                            // The starline name is kept in the shared CurrentGame state
                            // as well as being shown on screen.
                            CurrentGame.starlineName = starlineName;
                            starlineActivity.infoText.setText(starlineName);
                        }

                        JsonElement user = json.get("user");

                        if (!(user instanceof JsonNull)) {
                            JsonObject userJson = json.get("user").getAsJsonObject();
                            // AppSettings.points is updated only when "user" is present and is not
                            // a JsonNull.
                            AppSettings.points = userJson.get("points").getAsInt();
                        }

                        ArrayList items = starlineActivity.items;
                        String drawType = StringUtil.concat("", recordsPerDay);
                        // The adapter is filled through its items, activity and drawType fields
                        // before it is attached. A null "starline" still attaches it, with an
                        // empty list.
                        DrawAdapter drawAdapter = new DrawAdapter();
                        drawAdapter.items = items;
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
                    JsonArray entries = (JsonArray) response.body();
                    ArrayList<PaymentItem> list = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    // Each entry needs "id", "remark", "created_at", "points" and "user_balance";
                    // points stays text as sent.
                    for (int i = 0; i < entries.size(); i++) {
                        JsonObject entry = entries.get(i).getAsJsonObject();
                        PaymentItem paymentItem = new PaymentItem();
                        entry.get("id").getAsString();
                        paymentItem.remark = entry.get("remark").getAsString();
                        paymentItem.createdAt = entry.get("created_at").getAsString();
                        paymentItem.points = entry.get("points").getAsString();
                        // Here detail holds "user_balance", while the default case fills the same
                        // field with the entry's "status".
                        paymentItem.detail = entry.get("user_balance").getAsString();
                        list.add(paymentItem);
                    }
                    MultiTypeAdapter adapter = new MultiTypeAdapter(list);
                    transactionsActivity.recyclerView.setAdapter(adapter);
                }

                if (transactionsActivity.progressDialog != null && transactionsActivity.progressDialog.isShowing()) {
                    transactionsActivity.progressDialog.dismiss();
                }
                break;

            default:
                // Any kind other than 0 to 6 lands here, so its target must be a
                // WithdrawHistoryActivity.
                WithdrawHistoryActivity withdrawHistoryActivity = (WithdrawHistoryActivity) this.target;

                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    JsonArray entries = (JsonArray) response.body();
                    ArrayList<PaymentItem> list = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    // Withdraw entries carry no remark; only "created_at", "points" and "status"
                    // are copied, with "id" still required.
                    for (int i = 0; i < entries.size(); i++) {
                        JsonObject entry = entries.get(i).getAsJsonObject();
                        PaymentItem paymentItem = new PaymentItem();
                        entry.get("id").getAsString();
                        paymentItem.createdAt = entry.get("created_at").getAsString();
                        paymentItem.points = entry.get("points").getAsString();
                        paymentItem.detail = entry.get("status").getAsString();
                        list.add(paymentItem);
                    }

                    // Unlike the other lists, this adapter receives the activity as well as the
                    // entries.
                    ResultAdapter adapter = new ResultAdapter(list, withdrawHistoryActivity);
                    withdrawHistoryActivity.recyclerView.setAdapter(adapter);
                }

                if (withdrawHistoryActivity.progressDialog != null && withdrawHistoryActivity.progressDialog.isShowing()) {
                    withdrawHistoryActivity.progressDialog.dismiss();
                }
                break;
        }
    }

}

package app.handler;

import K.P_2;
import K.u0_2;
import K.w0_2;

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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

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

import config.AppSettings;

import h3.H_2;
import h3.I_2;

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

import model.GameEntry;
import model.InfoItem;
import model.PaymentItem;

import org.json.JSONArray;
import org.json.JSONException;

import s3.O_2;

/**
 * Multi-purpose handler; {@code kind} selects which role the instance plays
 * (network callback, response converter, notification params, insets listener).
 */
public final class CallbackHandler implements s3.g_2, s3.l_2, K.q_2 {
    /**
     * Selects the role. 0–6 and any other value choose the activity that j and k cast target to,
     * and any unlisted kind falls to WithdrawHistoryActivity. 9 and any other value choose the
     * branch in a. The type stored in target must match the kind, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The gson argument is not kept; only the adapter is stored. Kind 10 makes a() take its
     * default branch, which reads the body through that adapter.
     */
    public CallbackHandler(D2.d_2 gson, D2.q_2 adapter) {
        this.kind = 10;
        this.target = adapter;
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
        File noBackupDir = A.a_2.c(context);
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
    public void j(s3.d_2 call, Throwable t) {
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
     * Response callback. The body is read only when response.a.d() is true. Kinds 0, 4, 6 and the
     * default expect a D2.e_2 body; kinds 1, 2, 3 and 5 expect a D2.i_2 body.
     */
    @Override
    public void k(s3.d_2 call, O_2 response) {
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;

                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    D2.e_2 asJsonArray = (D2.e_2) response.b;
                    notificationsActivity.notificationsList = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i = 0; i < asJsonArray.f.size(); i++) {
                        D2.i_2 asJsonObject = asJsonArray.g(i).e();
                        InfoItem infoItem = new InfoItem();
                        asJsonObject.g("id").f();
                        infoItem.createdAt = asJsonObject.g("created_at").f();
                        infoItem.content = asJsonObject.g("content").f();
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

                if (response.a.d()) {
                    Log.d("bhhh", "Responce Regisert");
                    D2.i_2 asJsonObject3 = (D2.i_2) response.b;
                    String asString = asJsonObject3.g("status").f();
                    if (asString.equals("success")) {
                        try {
                            Toast.makeText(playActivity, "Bid Place Successfully", 0).show();
                            // On a successful bid, points are copied from the shared state in
                            // com.bumptech.glide.d_2 and that state's list and string are reset
                            // before the activity finishes.
                            AppSettings.points = com.bumptech.glide.d_2.d;
                            com.bumptech.glide.d_2.c_2 = new ArrayList<>();
                            com.bumptech.glide.d_2.g = "";
                            playActivity.finish();
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else if (asString.equals("error")) {
                        Toast.makeText(playActivity.getApplicationContext(), "Error : " + asJsonObject3.g("message").f(), 0).show();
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
                if (response.a.d()) {
                    D2.i_2 asJsonObject6 = (D2.i_2) response.b;
                    if (asJsonObject6 != null) {
                        Log.d("mytagg", "Responce");
                        String asString4 = asJsonObject6.g("status").f();
                        RegisterActivity registerActivity = (RegisterActivity) this.target;
                        if (asString4.equals("success")) {
                            D2.i_2 asJsonObject7 = asJsonObject6.g("data").e();
                            try {
                                com.bumptech.glide.c.Q(registerActivity, asJsonObject7.g("id").f(), asJsonObject7.g("name").f(), "", asJsonObject7.g("mobile").f());
                                // commit writes synchronously, so "api_token" is stored before
                                // HomeActivity starts. JackpotApp.apiService is cleared only after
                                // the token is saved.
                                PreferenceManager.getDefaultSharedPreferences(registerActivity.getApplicationContext()).edit().putString("api_token", asJsonObject7.g("api_token").f()).commit();
                                Toast.makeText(registerActivity, "Register Successfully", 0).show();
                                JackpotApp.apiService = null;
                                registerActivity.startActivity(new Intent(registerActivity.getApplicationContext(), HomeActivity.class));
                                registerActivity.finish();
                            } catch (Exception e2) {
                                e2.toString();
                            }
                        } else {
                            Log.d("mytagg", "Responce:eror");
                            Toast.makeText(registerActivity.getApplicationContext(), "" + asJsonObject6.g("message").f(), 0).show();
                        }
                        if (registerActivity.progressDialog != null && registerActivity.progressDialog.isShowing()) {
                            registerActivity.progressDialog.dismiss();
                        }
                    }
                    break;
                }
                break;

            case 3:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;

                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    D2.i_2 asJsonObject2 = (D2.i_2) response.b;
                    Log.d("mytagg", "Responce:success");
                    resultsActivity.resultsList = new ArrayList<>();

                    // Entries are added in a fixed order: starline, starline2, jackpot, then the
                    // markets in server order. Any of these whose value is a D2.h_2 is skipped.
                    // Both starline entries get type "starline".
                    if (asJsonObject2.g("status").f().equals("success")) {
                        D2.f contact = asJsonObject2.g("contact");
                        // contact and whatsapp in AppSettings are overwritten only when the
                        // response carries a value that is not a D2.h_2. Otherwise the earlier
                        // values stay.
                        if (!(contact instanceof D2.h_2)) {
                            AppSettings.contact = asJsonObject2.g("contact").f();
                        }

                        D2.f whatsapp = asJsonObject2.g("whatsapp");
                        if (!(whatsapp instanceof D2.h_2)) {
                            AppSettings.whatsapp = asJsonObject2.g("whatsapp").f();
                        }

                        D2.f starline = asJsonObject2.g("starline");
                        if (!(starline instanceof D2.h_2)) {
                            D2.i_2 asJsonObject3 = asJsonObject2.g("starline").e();
                            GameEntry gameEntry = new GameEntry();
                            gameEntry.id = asJsonObject3.g("id").f();
                            gameEntry.name = asJsonObject3.g("name").f();
                            gameEntry.type = "starline";
                            resultsActivity.resultsList.add(gameEntry);
                        }

                        D2.f starline2 = asJsonObject2.g("starline2");
                        if (!(starline2 instanceof D2.h_2)) {
                            D2.i_2 asJsonObject4 = asJsonObject2.g("starline2").e();
                            GameEntry gameEntry2 = new GameEntry();
                            gameEntry2.id = asJsonObject4.g("id").f();
                            gameEntry2.name = asJsonObject4.g("name").f();
                            gameEntry2.type = "starline";
                            resultsActivity.resultsList.add(gameEntry2);
                        }

                        D2.f jackpot = asJsonObject2.g("jackpot");
                        if (!(jackpot instanceof D2.h_2)) {
                            D2.i_2 asJsonObject5 = asJsonObject2.g("jackpot").e();
                            GameEntry gameEntry3 = new GameEntry();
                            gameEntry3.id = asJsonObject5.g("id").f();
                            gameEntry3.name = asJsonObject5.g("name").f();
                            gameEntry3.type = "jackpot";
                            resultsActivity.resultsList.add(gameEntry3);
                        }

                        D2.f markets = asJsonObject2.g("markets");
                        if (!(markets instanceof D2.h_2)) {
                            D2.e_2 asJsonArray3 = asJsonObject2.g("markets").d();

                            for (int i3 = 0; i3 < asJsonArray3.f.size(); i3++) {
                                D2.i_2 asJsonObject6 = asJsonArray3.g(i3).e();
                                GameEntry gameEntry4 = new GameEntry();
                                gameEntry4.id = asJsonObject6.g("id").f();
                                gameEntry4.name = asJsonObject6.g("name").f();
                                gameEntry4.type = "main";
                                asJsonObject6.g("status").c();
                                gameEntry4.canPlayOpen = asJsonObject6.g("can_play_open").a();
                                gameEntry4.openTime = asJsonObject6.g("open_time").f();
                                gameEntry4.canPlayClose = asJsonObject6.g("can_play_close").a();
                                gameEntry4.closeTime = asJsonObject6.g("close_time").f();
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

                if (response.a.d()) {
                    Object body = response.b;
                    if (body != null) {
                        Log.d("mytagg", "Responce");
                        D2.e_2 asJsonArray = (D2.e_2) body;

                        try {
                            for (int i = 0; i < asJsonArray.f.size(); i++) {
                                D2.i_2 asJsonObject = asJsonArray.g(i).e();
                                // Each config row is matched by its "key". "user_app_ver" goes to
                                // loginId, and "qr_code" is saved under the preference name
                                // "payment_qr". Unlisted keys are ignored, and a repeated key
                                // overwrites the earlier value.
                                if (asJsonObject.g("key").f().equals("user_app_ver")) {
                                    splashActivity.loginId = asJsonObject.g("value").f();
                                } else if (asJsonObject.g("key").f().equals("main_banner")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("main_banner", asJsonObject.g("value").f()).commit();
                                } else if (asJsonObject.g("key").f().equals("banner_marque")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("banner_marque", asJsonObject.g("value").f()).commit();
                                } else if (asJsonObject.g("key").f().equals("qr_code")) {
                                    PreferenceManager.getDefaultSharedPreferences(splashActivity.getApplicationContext()).edit().putString("payment_qr", asJsonObject.g("value").f()).commit();
                                } else if (asJsonObject.g("key").f().equals("whatsapp")) {
                                    AppSettings.whatsapp = asJsonObject.g("value").f();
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
                                        A0.l_2 builder = new A0.l_2(splashActivity);
                                        e.d_2 params = (e.d_2) builder.g;
                                        params.d = "A New Update is Available";
                                        SplashDialogClickListener listener = new SplashDialogClickListener(splashActivity, 0);
                                        params.g = "Update";
                                        params.h = listener;
                                        params.k = false;
                                        builder.a().show();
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

                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    D2.i_2 asJsonObject4 = (D2.i_2) response.b;
                    Log.d("mytagg", "Responce:success");
                    starlineActivity.items = new ArrayList<>();

                    if (asJsonObject4.g("status").f().equals("success")) {
                        D2.e_2 asJsonArray2 = null;

                        D2.f starline = asJsonObject4.g("starline");
                        boolean isNull = starline instanceof D2.h_2;
                        // Stays 0 when "starline" is a D2.h_2. That 0 is then passed to A0.n_2.g
                        // along with an empty list of draws.
                        int recordsPerDay = 0;

                        if (!isNull) {
                            D2.i_2 asJsonObject5 = asJsonObject4.g("starline").e();
                            asJsonArray2 = asJsonObject5.g("draws").d();
                            recordsPerDay = asJsonObject5.g("no_of_rec_daily").c();
                            Calendar.getInstance().getTime();

                            for (int i = 0; i < asJsonArray2.f.size(); i++) {
                                D2.i_2 json = asJsonArray2.g(i).e();
                                GameEntry gameEntry = new GameEntry();
                                gameEntry.id = asJsonObject5.g("id").f();
                                // Draw names come from the position, so the draws are labelled
                                // "Bazi 1", "Bazi 2" and so on in server order. Every entry
                                // carries the starline's id, and recordNo is what tells the draws
                                // apart.
                                gameEntry.name = "Bazi " + (i + 1);
                                gameEntry.canPlayOpen = json.g("can_play").a();
                                gameEntry.canPlayClose = false;
                                // Joins the two times with a dash. For example, "10:00" and
                                // "10:15" become "10:00-10:15". Close play is always false for
                                // draws.
                                gameEntry.openTime = json.g("start_time").f() + "-" + json.g("end_time").f();
                                gameEntry.recordNo = json.g("rec_no").f();
                                starlineActivity.items.add(gameEntry);
                            }

                            String starlineName = asJsonObject5.g("name").f();
                            // The starline name is kept in the shared com.bumptech.glide.d_2 state
                            // as well as being shown on screen.
                            com.bumptech.glide.d_2.j_3 = starlineName;
                            starlineActivity.statusText.setText(starlineName);
                        }

                        D2.f product = asJsonObject4.g("user");

                        if (!(product instanceof D2.h_2)) {
                            D2.i_2 user = asJsonObject4.g("user").e();
                            // AppSettings.points is updated only when "user" is present and is not
                            // a D2.h_2.
                            AppSettings.points = user.g("points").c();
                        }

                        ArrayList arrayList = starlineActivity.items;
                        String drawType = A0.n_2.g("", recordsPerDay);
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

                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    D2.e_2 asJsonArray3 = (D2.e_2) response.b;
                    ArrayList<PaymentItem> arrayList2 = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i2 = 0; i2 < asJsonArray3.f.size(); i2++) {
                        D2.i_2 asJsonObject6 = asJsonArray3.g(i2).e();
                        PaymentItem paymentItem = new PaymentItem();
                        asJsonObject6.g("id").f();
                        paymentItem.remark = asJsonObject6.g("remark").f();
                        paymentItem.createdAt = asJsonObject6.g("created_at").f();
                        paymentItem.points = asJsonObject6.g("points").f();
                        // For transactions, detail holds "user_balance"; the withdraw history
                        // below puts "status" in the same field.
                        paymentItem.detail = asJsonObject6.g("user_balance").f();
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

                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    D2.e_2 asJsonArray4 = (D2.e_2) response.b;
                    ArrayList<PaymentItem> arrayList3 = new ArrayList<>();
                    Log.d("mytagg", "Responce:success");

                    for (int i3 = 0; i3 < asJsonArray4.f.size(); i3++) {
                        D2.i_2 asJsonObject7 = asJsonArray4.g(i3).e();
                        PaymentItem paymentItem2 = new PaymentItem();
                        asJsonObject7.g("id").f();
                        paymentItem2.createdAt = asJsonObject7.g("created_at").f();
                        paymentItem2.points = asJsonObject7.g("points").f();
                        paymentItem2.detail = asJsonObject7.g("status").f();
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

    @Override
    public Object a(Object obj) {
        switch (this.kind) {
            case 9: {
                I_2 body = (I_2) obj;
                s3.l_2 delegate = (s3.l_2) this.target;
                // Wraps the delegate's result, so a null conversion becomes Optional.empty()
                // rather than null.
                return Optional.ofNullable(delegate.a(body));
            }

            default: {
                I_2 body = (I_2) obj;
                H_2 charStream = body.f;
                // The character stream is created once and cached on body.f, so later reads of the
                // same body reuse it. The charset comes from the media type. UTF-8 is used when
                // there is no media type, no charset, or a name that Charset.forName rejects; its
                // unsupported and illegal-name exceptions both extend IllegalArgumentException.
                if (charStream == null) {
                    r3.h_2 source = body.i();
                    h3.s_2 mediaType = body.d();
                    Charset charset = StandardCharsets.UTF_8;
                    if (mediaType != null) {
                        try {
                            String charsetName = mediaType.c;
                            if (charsetName != null) {
                                charset = Charset.forName(charsetName);
                            }
                        } catch (IllegalArgumentException unused) {
                            // Unknown charset: keep UTF-8
                        }
                    }
                    charStream = new H_2(source, charset);
                    body.f = charStream;
                }

                L2.a_2 jsonReader = new L2.a_2(charStream);
                jsonReader.g = false;
                try {
                    D2.q_2 typeAdapter = (D2.q_2) this.target;
                    Object result = typeAdapter.a(jsonReader);
                    // The result is returned only when H() reports 10 after the adapter has read.
                    // Any other value throws D2.g_2, so a valid value followed by extra content
                    // fails the whole conversion.
                    if (jsonReader.H() == 10) {
                        return result;
                    }
                    throw new D2.g_2("JSON document was not fully consumed.");
                } finally {
                    body.close();
                }
            }
        }
    }

    /**
     * Insets listener: it acts only when the insets differ from those stored in s. Objects.equals
     * also covers the first call, when s may still be null.
     */
    @Override
    public final w0_2 c(View view, w0_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;

        if (!Objects.equals(coordinatorLayout.s, insets)) {
            coordinatorLayout.s = insets;
            boolean hasInsets = insets.d() > 0;
            coordinatorLayout.t = hasInsets;
            // Drawing is skipped only when there are no insets to draw behind and no background.
            // Either one requires onDraw to run.
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
            u0_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                int i2 = 0;
                while (true) {
                    if (i2 >= childCount) {
                        break;
                    } else {
                        View childAt = coordinatorLayout.getChildAt(i2);
                        WeakHashMap weakHashMap = P_2.a;
                        if (childAt.getFitsSystemWindows() && ((x.e_2) childAt.getLayoutParams()).a != null && impl.m()) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                }
            }
            // A layout pass is requested only when the insets changed. The insets are always
            // returned unchanged to the caller.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

}

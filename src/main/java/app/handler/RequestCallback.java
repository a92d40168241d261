/*
 * Turns the replies of Retrofit calls into screen updates, and also receives profile-installer
 * results. onResponse branches on kind, parses the JSON body and updates the target activity's
 * lists, adapters, preferences or navigation, sometimes with a toast. onFailure branches the same
 * way when no usable reply came. Each branch that completes ends by dismissing the target's
 * progress dialog. State shared beyond the activity includes default SharedPreferences keys, the
 * static AppSettings contact fields and JackpotApp.retrofit.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.ui.adapter.GameAdapter;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.ResultAdapter;

import com.zalrano.jackpotplay.AddMoneyActivity;
import com.zalrano.jackpotplay.ChangePwdActivity;
import com.zalrano.jackpotplay.CreditRequestActivity;
import com.zalrano.jackpotplay.DebitRequestActivity;
import com.zalrano.jackpotplay.DepositHistoryActivity;
import com.zalrano.jackpotplay.DisplayBidsActivity;
import com.zalrano.jackpotplay.DisplayResultActivity;
import com.zalrano.jackpotplay.GameRateActivity;
import com.zalrano.jackpotplay.HomeActivity;
import com.zalrano.jackpotplay.HowToPlayActivity;
import com.zalrano.jackpotplay.LoginActivity;
import com.zalrano.jackpotplay.MyBidsActivity;
import com.zalrano.jackpotplay.UpiPaymentActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import model.GameEntry;
import model.PaymentItem;
import model.SectionEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import settings.AppSettings;

import util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One class serves many callback roles. kind selects the role and target holds the object for
 * that role, whose concrete type depends on kind. Each method casts target without checking, so
 * building one with a mismatched kind and target throws ClassCastException on the first callback.
 */
public class RequestCallback
        implements Callback {

    /**
     * Fixed at construction, unlike the public target field; kinds 19 to 28 each have their own
     * branch in both callback methods.
     */
    public final int kind;
    /**
     * Read again at each callback, so a target reassigned before the reply arrives receives the UI
     * updates instead, and it must still match kind.
     */
    public Object target;

    public RequestCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Maps the code to a name, logs it, then passes the code to target, which must be a
     * ProfileInstallReceiver for this method whatever kind holds. For example, code 3 logs
     * RESULT_UNSUPPORTED_ART_VERSION at debug level and sets result code 3.
     */
    public void onProfileInstallResult(int resultCode, Serializable resultData) {
        String message;
        switch (resultCode) {
            case 2: {
                message = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 11: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 5: {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 10: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 1: {
                message = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 6: {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                message = "RESULT_IO_EXCEPTION";
                break;
            }
            case 4: {
                message = "RESULT_NOT_WRITABLE";
                break;
            }
            case 8: {
                message = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 3: {
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            // Unlisted codes, such as 9, log an empty message but still reach setResultCode below.
            default: {
                message = "";
            }
        }

        switch (resultCode) {
            case 6:
            case 7:
            case 8: {
                // Codes 6, 7 and 8 cast resultData to Throwable, so for these codes it must be a
                // Throwable or null. Any other code logs at debug level and ignores resultData.
                Log.e("ProfileInstaller", message, (Throwable) resultData);
                break;
            }
            default: {
                Log.d("ProfileInstaller", message);
            }
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Response is raw, so body() is cast by kind: kind 23 expects the JsonArray that ApiClient's
     * get calls produce, and the other kinds the JsonObject that post produces. Every field read
     * with get(...).getAsString() must be present, since JsonObject.get returns null for a missing
     * key and the call then throws NullPointerException.
     */
    @Override
    public void onResponse(Call call, final Response response) {
        // Kinds 19 to 28 each cast target to one activity. Any other kind falls to default and
        // casts target to MyBidsActivity.
        switch (this.kind) {
            // On success the body must also hold payment_url and oid, and on an error status a
            // message field.
            case 19: {
                // isSuccessful covers HTTP status codes 200 to 299; any other status takes the
                // Login Fail branch below.
                if (response.isSuccessful()) {
                    Log.d("Satta", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    // For example, status success goes to the payment screen, error shows "Error :
                    // " plus the message, and any other status, such as pending, shows "Try
                    // again".
                    if (status.equals("success")) {
                        final Context applicationContext = ((AddMoneyActivity) target).getApplicationContext();
                        final String paymentUrl = json.get("payment_url").getAsString();
                        final String orderId = json.get("oid").getAsString();
                        // The payment URL and order id go into the default preferences, the store
                        // any screen reaches through getDefaultSharedPreferences;
                        // startActivityForResult then returns UpiPaymentActivity's result to
                        // AddMoneyActivity with request code 1001.
                        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                        editor.putString("paytm_token", paymentUrl);
                        editor.putString("paytm_oid", orderId);
                        // commit() writes synchronously, so both values are stored before
                        // UpiPaymentActivity starts and can read them. Switching to apply() would
                        // remove that ordering.
                        editor.commit();
                        ((AddMoneyActivity) target).startActivityForResult(new Intent(((AddMoneyActivity) target).getApplicationContext(), UpiPaymentActivity.class), 1001);
                    }
                    else if (status.equals("error")) {
                        // A missing message field throws here, before the dialog is dismissed.
                        Toast.makeText(((AddMoneyActivity) target).getApplicationContext(), ("Error : " + json.get("message").getAsString()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((AddMoneyActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((AddMoneyActivity) target).progressDialog != null && ((AddMoneyActivity) target).progressDialog.isShowing()) {
                        ((AddMoneyActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    // This path and its twins in kinds 21, 22, 26 and 28 dismiss without a null
                    // check, so progressDialog must be set before the call is made.
                    Log.d("Satta", "Login Fail");
                    Toast.makeText(((AddMoneyActivity) target).getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    ((AddMoneyActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 20: {
                // This kind needs both a successful HTTP status and a non-null body. Otherwise
                // "Try again" is shown and the dialog is dismissed.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("bhh", "Responce");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    // Unlike kinds 19, 21 and 22, any status other than success shows the server's
                    // message, so every non-success reply must carry a message field.
                    if (status.equals("success")) {
                        Log.d("bhh", "Responce:success");
                        if (status.equals("success")) {
                            // finish() runs right after the toast is queued; the toast stays
                            // visible after the password screen closes.
                            Toast.makeText((Context) target, "Password changed Successfully", Toast.LENGTH_SHORT).show();
                            ((ChangePwdActivity) target).finish();
                        }
                        else if (status.equals("error")) {
                            Toast.makeText(((ChangePwdActivity) target).getApplicationContext(), ("" + json.get("message").getAsString()), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(((ChangePwdActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                        }
                        if (((ChangePwdActivity) target).progressDialog != null && ((ChangePwdActivity) target).progressDialog.isShowing()) {
                            ((ChangePwdActivity) target).progressDialog.dismiss();
                        }
                    }
                    else {
                        Log.d("bhh", "Responce:eror");
                        Toast.makeText(((ChangePwdActivity) target).getApplicationContext(), ("" + json.get("message").getAsString()), Toast.LENGTH_SHORT).show();
                    }
                    if (((ChangePwdActivity) target).progressDialog != null && ((ChangePwdActivity) target).progressDialog.isShowing()) {
                        ((ChangePwdActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    // This path covers both an HTTP error status and a 2xx reply with no body.
                    Toast.makeText(((ChangePwdActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    ((ChangePwdActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 21: {
                // Kinds 21 and 22 run the same steps and differ only in the activity class they
                // cast to.
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    if (status.equals("success")) {
                        // On success HomeActivity starts and this screen finishes, so it leaves
                        // the back stack and Back from home does not return to it.
                        Toast.makeText((Context) target, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((CreditRequestActivity) target).startActivity(new Intent(((CreditRequestActivity) target).getApplicationContext(), HomeActivity.class));
                        ((CreditRequestActivity) target).finish();
                    }
                    else if (status.equals("error")) {
                        // The error text is the server's message after "Error : ", for example
                        // "Error : Limit reached" for a message of Limit reached.
                        Toast.makeText(((CreditRequestActivity) target).getApplicationContext(), ("Error : " + json.get("message").getAsString()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((CreditRequestActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((CreditRequestActivity) target).progressDialog != null && ((CreditRequestActivity) target).progressDialog.isShowing()) {
                        ((CreditRequestActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((CreditRequestActivity) target).getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    ((CreditRequestActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 22: {
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    if (status.equals("success")) {
                        Toast.makeText((Context) target, "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((DebitRequestActivity) target).startActivity(new Intent(((DebitRequestActivity) target).getApplicationContext(), HomeActivity.class));
                        ((DebitRequestActivity) target).finish();
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((DebitRequestActivity) target).getApplicationContext(), ("Error : " + json.get("message").getAsString()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((DebitRequestActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((DebitRequestActivity) target).progressDialog != null && ((DebitRequestActivity) target).progressDialog.isShowing()) {
                        ((DebitRequestActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((DebitRequestActivity) target).getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    ((DebitRequestActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 23: {
                // Kinds 23, 24, 25 and the default show no toast in onResponse; on an HTTP error
                // status they only dismiss the dialog.
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    // This body is a bare array, while kind 24 reads its array from the "data"
                    // field.
                    final JsonArray entries = (JsonArray) response.body();
                    // A fresh list is built on each reply and handed to a new ResultAdapter, so
                    // earlier rows are replaced rather than appended.
                    final ArrayList<PaymentItem> list = new ArrayList<PaymentItem>();
                    Log.d("mytagg", "Responce:success");
                    // Each array element must be an object with created_at, points and status;
                    // array order is kept, so rows appear in the order the server sent them.
                    for (int index = 0; index < entries.size(); ++index) {
                        final JsonObject entry = entries.get(index).getAsJsonObject();
                        final PaymentItem item = new PaymentItem();
                        entry.get("id").getAsString();
                        item.createdAt = entry.get("created_at").getAsString();
                        item.points = entry.get("points").getAsString();
                        // The entry's status text is stored in detail, the same field kind 24
                        // fills from win_points.
                        item.detail = entry.get("status").getAsString();
                        list.add(item);
                    }
                    ((DepositHistoryActivity) target).recyclerView.setAdapter(new ResultAdapter(list, (DepositHistoryActivity) target));
                }
                // The dialog is dismissed whether or not the response succeeded.
                if (((DepositHistoryActivity) target).progressDialog != null && ((DepositHistoryActivity) target).progressDialog.isShowing()) {
                    ((DepositHistoryActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 24: {
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    final JsonObject json = (JsonObject) response.body();
                    // The adapter receives the list through its constructor here, while kind 25
                    // builds a MultiTypeAdapter with an int and sets its items field afterwards.
                    final ArrayList<PaymentItem> list = new ArrayList<PaymentItem>();
                    Log.d("mytagg", "Responce:success");
                    // data must be an array of objects; number goes to remark, while created_at
                    // and points fill the same fields as in kind 23.
                    final JsonArray data = json.get("data").getAsJsonArray();
                    for (int index = 0; index < data.size(); ++index) {
                        final JsonObject entry = data.get(index).getAsJsonObject();
                        final PaymentItem item = new PaymentItem();
                        entry.get("id").getAsString();
                        item.remark = entry.get("number").getAsString();
                        item.createdAt = entry.get("created_at").getAsString();
                        item.points = entry.get("points").getAsString();
                        // The status shown for a bid comes from win_points, not from a status
                        // field.
                        item.detail = entry.get("win_points").getAsString();
                        list.add(item);
                    }
                    ((DisplayBidsActivity) target).recyclerView.setAdapter(new MultiTypeAdapter(list));
                }
                if (((DisplayBidsActivity) target).progressDialog != null && ((DisplayBidsActivity) target).progressDialog.isShowing()) {
                    ((DisplayBidsActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 25: {
                if (response.isSuccessful()) {
                    Log.d("bhhh", "Responce");
                    final JsonObject json = (JsonObject) response.body();
                    Log.d("bhhh", "Responce:success");
                    ((DisplayResultActivity) target).resultList = new ArrayList<>();
                    // resultList was replaced by an empty list just above, before this status
                    // test, so a non-success status leaves the field empty while the adapter
                    // already on screen keeps its old items.
                    if (json.get("status").getAsString().equals("success")) {
                        // Every JsonNull test in this class skips only an explicit null; an absent
                        // key makes get return Java null, which passes the test and then throws on
                        // the following getAsJsonArray, getAsJsonObject or getAsString.
                        final JsonElement dataElement = json.get("data");
                        // If "data" is a JsonNull, an empty list is still bound to a new adapter.
                        if (!(dataElement instanceof JsonNull)) {
                            final JsonArray data = json.get("data").getAsJsonArray();
                            for (int index = 0; index < data.size(); ++index) {
                                // Each data element stands for one day and must be an object with
                                // date and its result fields.
                                final JsonObject entry = data.get(index).getAsJsonObject();
                                // Main markets give a date header, an Open row and an optional
                                // Close row. Other markets give a header followed by numbered slot
                                // rows.
                                if (((DisplayResultActivity) target).marketType.equals("main")) {
                                    // Both layouts begin each day with a header row holding its
                                    // date, so resultList alternates a header with that day's
                                    // rows.
                                    final SectionEntry header = new SectionEntry();
                                    header.isHeader = true;
                                    header.headerText = entry.get("date").getAsString();
                                    ((DisplayResultActivity) target).resultList.add(header);
                                    final SectionEntry openItem = new SectionEntry();
                                    entry.get("id").getAsString();
                                    openItem.primaryText = "Open";
                                    final String result = entry.get("result").getAsString();
                                    // The open part needs at least 5 characters: panna is
                                    // characters 0–2 and single is character 4, and character 3 is
                                    // skipped. For example, "123-4" gives panna "123" and single
                                    // "4".
                                    openItem.secondaryText = result.substring(4, 5);
                                    openItem.tertiaryText = result.substring(0, 3);
                                    ((DisplayResultActivity) target).resultList.add(openItem);
                                    // A result longer than 5 characters must have at least 10, or
                                    // substring(7, 10) throws. For example, "123-45-678" gives an
                                    // Open row of panna "123" and single "4", and a Close row of
                                    // single "5" and panna "678".
                                    if (result.length() > 5) {
                                        final SectionEntry closeItem = new SectionEntry();
                                        entry.get("id").getAsString();
                                        closeItem.primaryText = "Close";
                                        closeItem.secondaryText = result.substring(5, 6);
                                        closeItem.tertiaryText = result.substring(7, 10);
                                        ((DisplayResultActivity) target).resultList.add(closeItem);
                                    }
                                }
                                else {
                                    final SectionEntry header = new SectionEntry();
                                    header.isHeader = true;
                                    header.headerText = entry.get("date").getAsString();
                                    ((DisplayResultActivity) target).resultList.add(header);
                                    // Slots run from result1 to result12, 12 in all. A slot that
                                    // is a JsonNull is skipped, so a day can show fewer than 12 rows
                                    // after its header.
                                    for (int slot = 1; slot < 13; ++slot) {
                                        final JsonElement slotElement = entry.get("result" + slot);
                                        if (!(slotElement instanceof JsonNull)) {
                                            final SectionEntry slotItem = new SectionEntry();
                                            slotItem.primaryText = StringUtil.concat("", slot);
                                            final String slotResult = entry.get("result" + slot).getAsString();
                                            // Each slot value follows the same layout as the open
                                            // part: panna is characters 0–2 and single is
                                            // character 4, so it needs at least 5 characters.
                                            slotItem.tertiaryText = slotResult.substring(0, 3);
                                            slotItem.secondaryText = slotResult.substring(4, 5);
                                            ((DisplayResultActivity) target).resultList.add(slotItem);
                                        }
                                    }
                                }
                            }
                        }
                        // The logged count includes the header rows.
                        Log.d("bhhh", "" + ((DisplayResultActivity) target).resultList.size());
                        final MultiTypeAdapter resultAdapter = new MultiTypeAdapter(2);
                        // The adapter holds the same list object as resultList, so rows added
                        // later through that field appear once the adapter is notified.
                        resultAdapter.items = ((DisplayResultActivity) target).resultList;
                        ((DisplayResultActivity) target).resultAdapter = resultAdapter;
                        ((DisplayResultActivity) target).recyclerView.setAdapter(resultAdapter);
                    }
                    else {
                        Log.d("bhhh", "onFailure");
                    }
                }
                if (((DisplayResultActivity) target).progressDialog != null && ((DisplayResultActivity) target).progressDialog.isShowing()) {
                    ((DisplayResultActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 26: {
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    // Each rate group needs two arrays, a field and its _data partner, passed
                    // together to showRates in the order stm, jkm, mm.
                    if (status.equals("success")) {
                        // One try covers all three groups, so an exception in stm skips jkm and mm
                        // as well.
                        try {
                            ((GameRateActivity) target).showRates(json.get("stm").getAsJsonArray(), json.get("stm_data").getAsJsonArray());
                            ((GameRateActivity) target).showRates(json.get("jkm").getAsJsonArray(), json.get("jkm_data").getAsJsonArray());
                            ((GameRateActivity) target).showRates(json.get("mm").getAsJsonArray(), json.get("mm_data").getAsJsonArray());
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((GameRateActivity) target).getApplicationContext(), "Error !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((GameRateActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    // This guarded dismiss still runs when showRates threw, because the exception
                    // is caught inside the success block.
                    if (((GameRateActivity) target).progressDialog != null && ((GameRateActivity) target).progressDialog.isShowing()) {
                        ((GameRateActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((GameRateActivity) target).getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    ((GameRateActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 27: {
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    if (status.equals("success")) {
                        // data must be a string of HTML; if rendering throws, the exception is
                        // caught and contentText keeps its previous text.
                        final String content = json.get("data").getAsString();
                        try {
                            ((HowToPlayActivity) target).contentText.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        // Kinds 26 and 27 show fixed text on an error status, unlike kinds 19, 21
                        // and 22, which show the server's message.
                        Toast.makeText(((HowToPlayActivity) target).getApplicationContext(), "Error !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((HowToPlayActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((HowToPlayActivity) target).progressDialog != null && ((HowToPlayActivity) target).progressDialog.isShowing()) {
                        ((HowToPlayActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((HowToPlayActivity) target).getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                    ((HowToPlayActivity) target).progressDialog.dismiss();
                }
                break;
            }
            case 28: {
                if (response.isSuccessful()) {
                    // On success the body must hold a data object whose id, name, mobile and
                    // api_token are strings.
                    Log.d("KSH", "Responce Regisert");
                    final JsonObject json = (JsonObject) response.body();
                    final String status = json.get("status").getAsString();
                    if (status.equals("success")) {
                        // data is read before the try, so a missing or non-object data field
                        // throws out of onResponse and the dialog is never dismissed.
                        final JsonObject data = json.get("data").getAsJsonObject();
                        // Any exception from here on ends this block silently. The user stays on
                        // the login screen, and the progress dialog is still dismissed below.
                        try {
                            final String userId = data.get("id").getAsString();
                            final String userName = data.get("name").getAsString();
                            final JsonElement email = data.get("email");
                            // If email is a JsonNull, an empty string is passed in its place. id,
                            // name and mobile are read unchecked.
                            SavedLogin.save((LoginActivity) target, userId, userName, !(email instanceof JsonNull) ? data.get("email").getAsString() : "", data.get("mobile").getAsString());
                            final Context applicationContext = ((LoginActivity) target).getApplicationContext();
                            final String apiToken = data.get("api_token").getAsString();
                            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                            editor.putString("api_token", apiToken);
                            // The token is committed synchronously before HomeActivity starts, so
                            // the next screen sees the new value.
                            editor.commit();
                            // The toast uses the activity as its context and is queued before
                            // navigation, so it stays on screen as HomeActivity opens.
                            Toast.makeText((Context) target, "Login Successfully", Toast.LENGTH_SHORT).show();
                            // This is cleared only after a successful login, before HomeActivity
                            // starts. If anything above throws, the catch skips this line and the
                            // navigation.
                            JackpotApp.retrofit = null;
                            ((LoginActivity) target).startActivity(new Intent(((LoginActivity) target).getApplicationContext(), HomeActivity.class));
                            ((LoginActivity) target).finish();
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        // Any error status shows this fixed text, whatever message the server
                        // sends.
                        Toast.makeText(((LoginActivity) target).getApplicationContext(), "Invalid mobile or password !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((LoginActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((LoginActivity) target).progressDialog != null && ((LoginActivity) target).progressDialog.isShowing()) {
                        ((LoginActivity) target).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("KSH", "Login Fail");
                    Toast.makeText(((LoginActivity) target).getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    ((LoginActivity) target).progressDialog.dismiss();
                }
                break;
            }
            // Any kind not listed above lands here, including values below 19 and above 28, so
            // target is then cast to MyBidsActivity.
            default: {
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce");
                    final JsonObject json = (JsonObject) response.body();
                    Log.d("mytagg", "Responce:success");
                    ((MyBidsActivity) target).marketList = new ArrayList<>();
                    // marketList was replaced with an empty list above, so a non-success status
                    // leaves it empty while the existing adapter is untouched, as in kind 25.
                    if (json.get("status").getAsString().equals("success")) {
                        // contact and whatsapp are static and updated only when present, so a
                        // missing field keeps the value from an earlier response.
                        final JsonElement contact = json.get("contact");
                        if (!(contact instanceof JsonNull)) {
                            AppSettings.contact = json.get("contact").getAsString();
                        }
                        final JsonElement whatsapp = json.get("whatsapp");
                        if (!(whatsapp instanceof JsonNull)) {
                            AppSettings.whatsapp = json.get("whatsapp").getAsString();
                        }
                        // Markets are added in this order: starline, starline2, jackpot, then the
                        // "markets" array. Both starline entries use type "starline".
                        final JsonElement starline = json.get("starline");
                        if (!(starline instanceof JsonNull)) {
                            final JsonObject starlineJson = json.get("starline").getAsJsonObject();
                            // starline, starline2 and jackpot are single objects, so each adds at
                            // most one entry, ahead of every entry from markets.
                            final GameEntry market = new GameEntry();
                            market.id = starlineJson.get("id").getAsString();
                            market.name = starlineJson.get("name").getAsString();
                            market.type = "starline";
                            ((MyBidsActivity) target).marketList.add(market);
                        }
                        final JsonElement starline2 = json.get("starline2");
                        if (!(starline2 instanceof JsonNull)) {
                            final JsonObject starline2Json = json.get("starline2").getAsJsonObject();
                            final GameEntry market = new GameEntry();
                            market.id = starline2Json.get("id").getAsString();
                            market.name = starline2Json.get("name").getAsString();
                            market.type = "starline";
                            ((MyBidsActivity) target).marketList.add(market);
                        }
                        final JsonElement jackpot = json.get("jackpot");
                        if (!(jackpot instanceof JsonNull)) {
                            final JsonObject jackpotJson = json.get("jackpot").getAsJsonObject();
                            final GameEntry market = new GameEntry();
                            market.id = jackpotJson.get("id").getAsString();
                            market.name = jackpotJson.get("name").getAsString();
                            market.type = "jackpot";
                            ((MyBidsActivity) target).marketList.add(market);
                        }
                        final JsonElement markets = json.get("markets");
                        if (!(markets instanceof JsonNull)) {
                            final JsonArray marketArray = json.get("markets").getAsJsonArray();
                            // Each markets element must hold id, name, can_play_open, open_time,
                            // can_play_close and close_time.
                            for (int index = 0; index < marketArray.size(); ++index) {
                                final JsonObject marketJson = marketArray.get(index).getAsJsonObject();
                                final GameEntry market = new GameEntry();
                                market.id = marketJson.get("id").getAsString();
                                market.name = marketJson.get("name").getAsString();
                                // Only these entries get type "main", the string kind 25 compares
                                // marketType against to choose its row layout.
                                market.type = "main";
                                marketJson.get("status").getAsInt();
                                // Only main markets set the open and close flags and times. The
                                // other types leave them at their defaults.
                                market.canPlayOpen = marketJson.get("can_play_open").getAsBoolean();
                                market.openTime = marketJson.get("open_time").getAsString();
                                market.canPlayClose = marketJson.get("can_play_close").getAsBoolean();
                                market.closeTime = marketJson.get("close_time").getAsString();
                                ((MyBidsActivity) target).marketList.add(market);
                            }
                        }
                        ((MyBidsActivity) target).recyclerView.setAdapter(new GameAdapter(((MyBidsActivity) target).marketList, (MyBidsActivity) target, 1));
                    }
                    else {
                        Log.d("mytagg", "onFailure");
                    }
                }
                if (((MyBidsActivity) target).progressDialog != null && ((MyBidsActivity) target).progressDialog.isShowing()) {
                    ((MyBidsActivity) target).progressDialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP reply was obtained or the reply could
     * not be processed, so there is no body to read; t carries the cause.
     */
    @Override
    public void onFailure(Call call, final Throwable t) {
        // This mirrors the kind-to-activity mapping in onResponse(). Kinds 19, 21, 22, 26, 27 and 28
        // dismiss without a null check or a toast.
        switch (this.kind) {
            // Listed first but taken only for kinds without their own case; each case ends in
            // break, so case order does not matter. A Throwable with no message logs as
            // "onFailurenull".
            default:
                Toast.makeText(((MyBidsActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((MyBidsActivity) target).progressDialog != null && ((MyBidsActivity) target).progressDialog.isShowing()) {
                    ((MyBidsActivity) target).progressDialog.dismiss();
                }
                break;
            case 28:
                Log.d("KSH", "Responce fail");
                ((LoginActivity) target).progressDialog.dismiss();
                break;
            case 27:
                Log.d("mytagg", "Responce fail");
                ((HowToPlayActivity) target).progressDialog.dismiss();
                break;
            case 26:
                Log.d("mytagg", "Responce fail");
                ((GameRateActivity) target).progressDialog.dismiss();
                break;
            // Kinds 25, 24, 23 and 20 follow the default's pattern: a "Try again" toast, the
            // message logged, and a guarded dismiss.
            case 25:
                Toast.makeText(((DisplayResultActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("bhhh", "onFailure" + t.getMessage());
                if (((DisplayResultActivity) target).progressDialog != null && ((DisplayResultActivity) target).progressDialog.isShowing()) {
                    ((DisplayResultActivity) target).progressDialog.dismiss();
                }
                break;
            case 24:
                Toast.makeText(((DisplayBidsActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((DisplayBidsActivity) target).progressDialog != null && ((DisplayBidsActivity) target).progressDialog.isShowing()) {
                    ((DisplayBidsActivity) target).progressDialog.dismiss();
                }
                break;
            case 23:
                Toast.makeText(((DepositHistoryActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((DepositHistoryActivity) target).progressDialog != null && ((DepositHistoryActivity) target).progressDialog.isShowing()) {
                    ((DepositHistoryActivity) target).progressDialog.dismiss();
                }
                break;
            case 22:
                Log.d("mytagg", "Responce fail");
                ((DebitRequestActivity) target).progressDialog.dismiss();
                break;
            case 21:
                Log.d("mytagg", "Responce fail");
                ((CreditRequestActivity) target).progressDialog.dismiss();
                break;
            case 20:
                Toast.makeText(((ChangePwdActivity) target).getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("bhh", "onFailure" + t.getMessage());
                if (((ChangePwdActivity) target).progressDialog != null && ((ChangePwdActivity) target).progressDialog.isShowing()) {
                    ((ChangePwdActivity) target).progressDialog.dismiss();
                }
                break;
            case 19:
                Log.d("Satta", "Responce fail");
                ((AddMoneyActivity) target).progressDialog.dismiss();
                break;
        }
    }

    /**
     * Only logs a diagnostic line; target and kind are not read.
     */
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
}

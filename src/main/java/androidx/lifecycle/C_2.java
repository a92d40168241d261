package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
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

import j.D0_2;
import j.S0_2;
import j.W0_2;
import j.X_2;

import model.HistoryItem;
import model.Market;
import model.ResultItem;

import util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * One class serves many callback roles. f selects the role and g holds the target for that role,
 * whose concrete type depends on f. Each method casts g without checking, so building one with a
 * mismatched kind and target throws ClassCastException on the first callback.
 */
public class C_2
        implements d0.e_2, D0_2, i.w_2, i.j_2, X_2, s3.g_2 {

    public final int f;
    public Object g;

    public C_2(int kind, Object target)
    {
        this.f = kind;
        this.g = target;
    }

    @Override
    public void a(i.l_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof i.D_2) {
            ((i.D_2) menu).E.k().c(false);
        }

        i.w_2 callback = ((j.l_2) g).j;
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }

    @Override
    public void b(final i.l_2 subMenu) {
        i.j_2 callback = ((androidx.appcompat.widget.ActionMenuView) g).A;
        if (callback != null) {
            callback.b(subMenu);
        }
    }

    @Override
    public void c(int resultCode, Serializable resultData) {
        String str;
        switch (resultCode) {
            case 2: {
                str = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 11: {
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 5: {
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 10: {
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 1: {
                str = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 6: {
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                str = "RESULT_IO_EXCEPTION";
                break;
            }
            case 4: {
                str = "RESULT_NOT_WRITABLE";
                break;
            }
            case 8: {
                str = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 3: {
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            // Unlisted codes, such as 9, log an empty message but still reach setResultCode below.
            default: {
                str = "";
            }
        }

        switch (resultCode) {
            case 6:
            case 7:
            case 8: {
                // Codes 6, 7 and 8 cast resultData to Throwable, so for these codes it must be a
                // Throwable or null. Any other code logs at debug level and ignores resultData.
                Log.e("ProfileInstaller", str, (Throwable) resultData);
                break;
            }
            default: {
                Log.d("ProfileInstaller", str);
            }
        }

        ((ProfileInstallReceiver) g).setResultCode(resultCode);
    }

    @Override
    public void g(int position) {
    }

    @Override
    public void m(int position, float offset) {
    }

    @Override
    public void i(int state) {
    }

    @Override
    public boolean d(final i.l_2 subMenu) {
        j.l_2 presenter = (j.l_2) g;
        // The root menu is not forwarded and returns false. Any other menu must be an i.D_2, or
        // the cast throws.
        if (subMenu != presenter.h) {
            presenter.D = ((i.D_2) subMenu).F.f;
            i.w_2 callback = presenter.j;
            boolean z = callback != null && callback.d(subMenu);
            return z;
        }
        return false;
    }

    @Override
    public void h(final i.l_2 menu, final i.n_2 menuItem) {
        i.f popup = (i.f) g;
        // This cancels only the runnable that e() posted with this menu as its token.
        popup.k.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean l(i.l_2 menu, final MenuItem menuItem) {
        final androidx.appcompat.widget.ActionMenuView actionMenuView = (ActionMenuView) g;
        final j.o_2 onMenuItemClickListener = actionMenuView.F;
        if (onMenuItemClickListener != null) {
            final Toolbar toolbar = ((S0_2) onMenuItemClickListener).f;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during the loop do not disturb it. The first one whose a.p() returns true ends the
            // search.
            final Iterator iterator = ((CopyOnWriteArrayList) toolbar.L.i).iterator();
            boolean handled = false;
            while (iterator.hasNext()) {
                if (((androidx.fragment.app.y_2) iterator.next()).a.p()) {
                    handled = true;
                    break;
                }
            }
            // The toolbar's N listener is consulted only if no item in the list handled the click.
            // The result is false when N is null or returns false.
            if (!handled) {
                W0_2 listener = toolbar.N;
                if (listener == null || !((e.H_2) listener).f.k.f.onMenuItemSelected(0, menuItem)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Synchronized because LinkedHashSet is not thread-safe. g is a LinkedHashSet only when built
     * with kind 13.
     */
    public synchronized void n(h3.J_2 route) {
        ((LinkedHashSet) g).remove(route);
    }

    public void o(Exception exception) {
        final j2.h_2 future = (j2.h_2) g;
        final p.c failure = new p.c(exception);
        // i(...) is passed null as the expected value, and c(future) runs only when that call
        // returns true.
        if (p.h_2.k.i(future, null, failure)) {
            p.h_2.c(future);
        }
    }

    @Override
    public void k(s3.d_2 call, final s3.O_2 response) {
        // Kinds 19 to 28 each cast g to one activity. Any other kind falls to default and casts g
        // to MyBidsActivity.
        switch (this.f) {
            case 19: {
                if (response.a.d()) {
                    Log.d("Satta", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        final Context applicationContext = ((AddMoneyActivity) g).getApplicationContext();
                        final String paymentUrl = json.g("payment_url").f();
                        final String orderId = json.g("oid").f();
                        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                        editor.putString("paytm_token", paymentUrl);
                        editor.putString("paytm_oid", orderId);
                        // commit() writes synchronously, so both values are stored before
                        // UpiPaymentActivity starts and can read them. Switching to apply() would
                        // remove that ordering.
                        editor.commit();
                        ((AddMoneyActivity) g).startActivityForResult(new Intent(((AddMoneyActivity) g).getApplicationContext(), (Class) UpiPaymentActivity.class), 1001);
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((AddMoneyActivity) g).getApplicationContext(), (CharSequence) ("Error : " + json.g("message").f()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((AddMoneyActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((AddMoneyActivity) g).progressDialog != null && ((AddMoneyActivity) g).progressDialog.isShowing()) {
                        ((AddMoneyActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    // This path and its twins in kinds 21, 22, 26 and 28 dismiss without a null
                    // check, so progressDialog must be set before the call is made.
                    Log.d("Satta", "Login Fail");
                    Toast.makeText(((AddMoneyActivity) g).getApplicationContext(), (CharSequence) "Login Fail", Toast.LENGTH_SHORT).show();
                    ((AddMoneyActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 20: {
                // This kind needs both a successful HTTP status and a non-null body. Otherwise
                // nothing is shown and the dialog is left as it is.
                if (response.a.d() && response.b != null) {
                    Log.d("bhh", "Responce");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        Log.d("bhh", "Responce:success");
                        if (status.equals("success")) {
                            Toast.makeText((Context) g, (CharSequence) "Password changed Successfully", Toast.LENGTH_SHORT).show();
                            ((ChangePwdActivity) g).finish();
                        }
                        else if (status.equals("error")) {
                            Toast.makeText(((ChangePwdActivity) g).getApplicationContext(), (CharSequence) ("" + json.g("message").f()), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(((ChangePwdActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                        }
                        if (((ChangePwdActivity) g).progressDialog != null && ((ChangePwdActivity) g).progressDialog.isShowing()) {
                            ((ChangePwdActivity) g).progressDialog.dismiss();
                        }
                    }
                    else {
                        Log.d("bhh", "Responce:eror");
                        Toast.makeText(((ChangePwdActivity) g).getApplicationContext(), (CharSequence) ("" + json.g("message").f()), Toast.LENGTH_SHORT).show();
                    }
                    if (((ChangePwdActivity) g).progressDialog != null && ((ChangePwdActivity) g).progressDialog.isShowing()) {
                        ((ChangePwdActivity) g).progressDialog.dismiss();
                    }
                }
                break;
            }
            case 21: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        Toast.makeText((Context) g, (CharSequence) "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((CreditRequestActivity) g).startActivity(new Intent(((CreditRequestActivity) g).getApplicationContext(), (Class) HomeActivity.class));
                        ((CreditRequestActivity) g).finish();
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((CreditRequestActivity) g).getApplicationContext(), (CharSequence) ("Error : " + json.g("message").f()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((CreditRequestActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((CreditRequestActivity) g).progressDialog != null && ((CreditRequestActivity) g).progressDialog.isShowing()) {
                        ((CreditRequestActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((CreditRequestActivity) g).getApplicationContext(), (CharSequence) "Login Fail", Toast.LENGTH_SHORT).show();
                    ((CreditRequestActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 22: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        Toast.makeText((Context) g, (CharSequence) "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((DebitRequestActivity) g).startActivity(new Intent(((DebitRequestActivity) g).getApplicationContext(), (Class) HomeActivity.class));
                        ((DebitRequestActivity) g).finish();
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((DebitRequestActivity) g).getApplicationContext(), (CharSequence) ("Error : " + json.g("message").f()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((DebitRequestActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((DebitRequestActivity) g).progressDialog != null && ((DebitRequestActivity) g).progressDialog.isShowing()) {
                        ((DebitRequestActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((DebitRequestActivity) g).getApplicationContext(), (CharSequence) "Login Fail", Toast.LENGTH_SHORT).show();
                    ((DebitRequestActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 23: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    // This body is a bare array, while kind 24 reads its array from the "data"
                    // field.
                    final D2.e_2 entries = (D2.e_2) response.b;
                    final ArrayList<HistoryItem> list = new ArrayList<HistoryItem>();
                    Log.d("mytagg", "Responce:success");
                    for (int index = 0; index < entries.f.size(); ++index) {
                        final D2.i_2 entry = entries.g(index).e();
                        final HistoryItem item = new HistoryItem();
                        entry.g("id").f();
                        item.date = entry.g("created_at").f();
                        item.points = entry.g("points").f();
                        item.status = entry.g("status").f();
                        list.add(item);
                    }
                    ((DepositHistoryActivity) g).recyclerView.setAdapter(new ResultAdapter(list, (DepositHistoryActivity) g));
                }
                // The dialog is dismissed whether or not the response succeeded.
                if (((DepositHistoryActivity) g).progressDialog != null && ((DepositHistoryActivity) g).progressDialog.isShowing()) {
                    ((DepositHistoryActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 24: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final ArrayList<HistoryItem> list = new ArrayList<HistoryItem>();
                    Log.d("mytagg", "Responce:success");
                    final D2.e_2 data = json.g("data").d();
                    for (int index = 0; index < data.f.size(); ++index) {
                        final D2.i_2 entry = data.g(index).e();
                        final HistoryItem item = new HistoryItem();
                        entry.g("id").f();
                        item.number = entry.g("number").f();
                        item.date = entry.g("created_at").f();
                        item.points = entry.g("points").f();
                        // The status shown for a bid comes from win_points, not from a status
                        // field.
                        item.status = entry.g("win_points").f();
                        list.add(item);
                    }
                    ((DisplayBidsActivity) g).recyclerView.setAdapter(new MultiTypeAdapter(list));
                }
                if (((DisplayBidsActivity) g).progressDialog != null && ((DisplayBidsActivity) g).progressDialog.isShowing()) {
                    ((DisplayBidsActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 25: {
                if (response.a.d()) {
                    Log.d("bhhh", "Responce");
                    final D2.i_2 json = (D2.i_2) response.b;
                    Log.d("bhhh", "Responce:success");
                    ((DisplayResultActivity) g).resultList = new ArrayList<>();
                    if (json.g("status").f().equals("success")) {
                        final D2.f dataElement = json.g("data");
                        // If "data" is a D2.h_2, an empty list is still bound to a new adapter.
                        if (!(dataElement instanceof D2.h_2)) {
                            final D2.e_2 data = json.g("data").d();
                            for (int index = 0; index < data.f.size(); ++index) {
                                final D2.i_2 entry = data.g(index).e();
                                // Main markets give a date header, an Open row and an optional
                                // Close row. Other markets give a header followed by numbered slot
                                // rows.
                                if (((DisplayResultActivity) g).marketType.equals("main")) {
                                    final ResultItem header = new ResultItem();
                                    header.header = true;
                                    header.date = entry.g("date").f();
                                    ((DisplayResultActivity) g).resultList.add(header);
                                    final ResultItem openItem = new ResultItem();
                                    entry.g("id").f();
                                    openItem.label = "Open";
                                    final String result = entry.g("result").f();
                                    // The open part needs at least 5 characters: panna is
                                    // characters 0–2 and single is character 4, and character 3 is
                                    // skipped. For example, "123-4" gives panna "123" and single
                                    // "4".
                                    openItem.single = result.substring(4, 5);
                                    openItem.panna = result.substring(0, 3);
                                    ((DisplayResultActivity) g).resultList.add(openItem);
                                    // A result longer than 5 characters must have at least 10, or
                                    // substring(7, 10) throws. For example, "123-45-678" gives an
                                    // Open row of panna "123" and single "4", and a Close row of
                                    // single "5" and panna "678".
                                    if (result.length() > 5) {
                                        final ResultItem closeItem = new ResultItem();
                                        entry.g("id").f();
                                        closeItem.label = "Close";
                                        closeItem.single = result.substring(5, 6);
                                        closeItem.panna = result.substring(7, 10);
                                        ((DisplayResultActivity) g).resultList.add(closeItem);
                                    }
                                }
                                else {
                                    final ResultItem header = new ResultItem();
                                    header.header = true;
                                    header.date = entry.g("date").f();
                                    ((DisplayResultActivity) g).resultList.add(header);
                                    // Slots run from result1 to result12, 12 in all. A slot that
                                    // is a D2.h_2 is skipped, so a day can show fewer than 12 rows
                                    // after its header.
                                    for (int slot = 1; slot < 13; ++slot) {
                                        final D2.f slotElement = entry.g("result" + slot);
                                        if (!(slotElement instanceof D2.h_2)) {
                                            final ResultItem slotItem = new ResultItem();
                                            slotItem.label = A0.n_2.g("", slot);
                                            final String slotResult = entry.g("result" + slot).f();
                                            // Each slot value follows the same layout as the open
                                            // part: panna is characters 0–2 and single is
                                            // character 4, so it needs at least 5 characters.
                                            slotItem.panna = slotResult.substring(0, 3);
                                            slotItem.single = slotResult.substring(4, 5);
                                            ((DisplayResultActivity) g).resultList.add(slotItem);
                                        }
                                    }
                                }
                            }
                        }
                        Log.d("bhhh", "" + ((DisplayResultActivity) g).resultList.size());
                        final MultiTypeAdapter resultAdapter = new MultiTypeAdapter(2);
                        resultAdapter.items = ((DisplayResultActivity) g).resultList;
                        ((DisplayResultActivity) g).resultAdapter = resultAdapter;
                        ((DisplayResultActivity) g).recyclerView.setAdapter(resultAdapter);
                    }
                    else {
                        Log.d("bhhh", "onFailure");
                    }
                }
                if (((DisplayResultActivity) g).progressDialog != null && ((DisplayResultActivity) g).progressDialog.isShowing()) {
                    ((DisplayResultActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 26: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        // One try covers all three groups, so an exception in stm skips jkm and mm
                        // as well.
                        try {
                            ((GameRateActivity) g).showRates(json.g("stm").d(), json.g("stm_data").d());
                            ((GameRateActivity) g).showRates(json.g("jkm").d(), json.g("jkm_data").d());
                            ((GameRateActivity) g).showRates(json.g("mm").d(), json.g("mm_data").d());
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((GameRateActivity) g).getApplicationContext(), (CharSequence) "Error !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((GameRateActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((GameRateActivity) g).progressDialog != null && ((GameRateActivity) g).progressDialog.isShowing()) {
                        ((GameRateActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((GameRateActivity) g).getApplicationContext(), (CharSequence) "Error", Toast.LENGTH_SHORT).show();
                    ((GameRateActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 27: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        final String content = json.g("data").f();
                        try {
                            ((HowToPlayActivity) g).contentText.setText(Html.fromHtml(content, 0));
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((HowToPlayActivity) g).getApplicationContext(), (CharSequence) "Error !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((HowToPlayActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((HowToPlayActivity) g).progressDialog != null && ((HowToPlayActivity) g).progressDialog.isShowing()) {
                        ((HowToPlayActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(((HowToPlayActivity) g).getApplicationContext(), (CharSequence) "Error", Toast.LENGTH_SHORT).show();
                    ((HowToPlayActivity) g).progressDialog.dismiss();
                }
                break;
            }
            case 28: {
                if (response.a.d()) {
                    Log.d("KSH", "Responce Regisert");
                    final D2.i_2 json = (D2.i_2) response.b;
                    final String status = json.g("status").f();
                    if (status.equals("success")) {
                        final D2.i_2 data = json.g("data").e();
                        // Any exception from here on ends this block silently. The user stays on
                        // the login screen, and the progress dialog is still dismissed below.
                        try {
                            final String userId = data.g("id").f();
                            final String userName = data.g("name").f();
                            final D2.f email = data.g("email");
                            // If email is a D2.h_2, an empty string is passed in its place. id,
                            // name and mobile are read unchecked.
                            com.bumptech.glide.c.Q((LoginActivity) g, userId, userName, !(email instanceof D2.h_2) ? data.g("email").f() : "", data.g("mobile").f());
                            final Context applicationContext = ((LoginActivity) g).getApplicationContext();
                            final String apiToken = data.g("api_token").f();
                            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                            editor.putString("api_token", apiToken);
                            // The token is committed synchronously before HomeActivity starts, so
                            // the next screen sees the new value.
                            editor.commit();
                            Toast.makeText((Context) g, (CharSequence) "Login Successfully", Toast.LENGTH_SHORT).show();
                            // This is cleared only after a successful login, before HomeActivity
                            // starts. If anything above throws, the catch skips this line and the
                            // navigation.
                            JackpotApp.sessionCache = null;
                            ((LoginActivity) g).startActivity(new Intent(((LoginActivity) g).getApplicationContext(), (Class) HomeActivity.class));
                            ((LoginActivity) g).finish();
                        }
                        catch (Exception ex) {
                            ex.toString();
                        }
                    }
                    else if (status.equals("error")) {
                        Toast.makeText(((LoginActivity) g).getApplicationContext(), (CharSequence) "Invalid mobile or password !!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(((LoginActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (((LoginActivity) g).progressDialog != null && ((LoginActivity) g).progressDialog.isShowing()) {
                        ((LoginActivity) g).progressDialog.dismiss();
                    }
                }
                else {
                    Log.d("KSH", "Login Fail");
                    Toast.makeText(((LoginActivity) g).getApplicationContext(), (CharSequence) "Login Fail", Toast.LENGTH_SHORT).show();
                    ((LoginActivity) g).progressDialog.dismiss();
                }
                break;
            }
            default: {
                if (response.a.d()) {
                    Log.d("mytagg", "Responce");
                    final D2.i_2 json = (D2.i_2) response.b;
                    Log.d("mytagg", "Responce:success");
                    ((MyBidsActivity) g).marketList = new ArrayList<>();
                    if (json.g("status").f().equals("success")) {
                        // contact and whatsapp are static and updated only when present, so a
                        // missing field keeps the value from an earlier response.
                        final D2.f contact = json.g("contact");
                        if (!(contact instanceof D2.h_2)) {
                            Utils.contactNumber = json.g("contact").f();
                        }
                        final D2.f whatsapp = json.g("whatsapp");
                        if (!(whatsapp instanceof D2.h_2)) {
                            Utils.whatsappNumber = json.g("whatsapp").f();
                        }
                        // Markets are added in this order: starline, starline2, jackpot, then the
                        // "markets" array. Both starline entries use type "starline".
                        final D2.f starline = json.g("starline");
                        if (!(starline instanceof D2.h_2)) {
                            final D2.i_2 starlineJson = json.g("starline").e();
                            final Market market = new Market();
                            market.id = starlineJson.g("id").f();
                            market.name = starlineJson.g("name").f();
                            market.type = "starline";
                            ((MyBidsActivity) g).marketList.add(market);
                        }
                        final D2.f starline2 = json.g("starline2");
                        if (!(starline2 instanceof D2.h_2)) {
                            final D2.i_2 starline2Json = json.g("starline2").e();
                            final Market market = new Market();
                            market.id = starline2Json.g("id").f();
                            market.name = starline2Json.g("name").f();
                            market.type = "starline";
                            ((MyBidsActivity) g).marketList.add(market);
                        }
                        final D2.f jackpot = json.g("jackpot");
                        if (!(jackpot instanceof D2.h_2)) {
                            final D2.i_2 jackpotJson = json.g("jackpot").e();
                            final Market market = new Market();
                            market.id = jackpotJson.g("id").f();
                            market.name = jackpotJson.g("name").f();
                            market.type = "jackpot";
                            ((MyBidsActivity) g).marketList.add(market);
                        }
                        final D2.f markets = json.g("markets");
                        if (!(markets instanceof D2.h_2)) {
                            final D2.e_2 marketArray = json.g("markets").d();
                            for (int index = 0; index < marketArray.f.size(); ++index) {
                                final D2.i_2 marketJson = marketArray.g(index).e();
                                final Market market = new Market();
                                market.id = marketJson.g("id").f();
                                market.name = marketJson.g("name").f();
                                market.type = "main";
                                marketJson.g("status").c();
                                // Only main markets set the open and close flags and times. The
                                // other types leave them at their defaults.
                                market.canPlayOpen = marketJson.g("can_play_open").a();
                                market.openTime = marketJson.g("open_time").f();
                                market.canPlayClose = marketJson.g("can_play_close").a();
                                market.closeTime = marketJson.g("close_time").f();
                                ((MyBidsActivity) g).marketList.add(market);
                            }
                        }
                        ((MyBidsActivity) g).recyclerView.setAdapter(new GameAdapter(((MyBidsActivity) g).marketList, (MyBidsActivity) g, 1));
                    }
                    else {
                        Log.d("mytagg", "onFailure");
                    }
                }
                if (((MyBidsActivity) g).progressDialog != null && ((MyBidsActivity) g).progressDialog.isShowing()) {
                    ((MyBidsActivity) g).progressDialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void j(s3.d_2 call, final Throwable t) {
        // This mirrors the kind-to-activity mapping in k(). Kinds 19, 21, 22, 26, 27 and 28
        // dismiss without a null check or a toast.
        switch (this.f) {
            default:
                Toast.makeText(((MyBidsActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((MyBidsActivity) g).progressDialog != null && ((MyBidsActivity) g).progressDialog.isShowing()) {
                    ((MyBidsActivity) g).progressDialog.dismiss();
                }
                break;
            case 28:
                Log.d("KSH", "Responce fail");
                ((LoginActivity) g).progressDialog.dismiss();
                break;
            case 27:
                Log.d("mytagg", "Responce fail");
                ((HowToPlayActivity) g).progressDialog.dismiss();
                break;
            case 26:
                Log.d("mytagg", "Responce fail");
                ((GameRateActivity) g).progressDialog.dismiss();
                break;
            case 25:
                // 0 is the value of Toast.LENGTH_SHORT, so this matches the other failure toasts.
                Toast.makeText(((DisplayResultActivity) g).getApplicationContext(), (CharSequence) "Try again", 0).show();
                Log.d("bhhh", "onFailure" + t.getMessage());
                if (((DisplayResultActivity) g).progressDialog != null && ((DisplayResultActivity) g).progressDialog.isShowing()) {
                    ((DisplayResultActivity) g).progressDialog.dismiss();
                }
                break;
            case 24:
                Toast.makeText(((DisplayBidsActivity) g).getApplicationContext(), (CharSequence) "Try again", 0).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((DisplayBidsActivity) g).progressDialog != null && ((DisplayBidsActivity) g).progressDialog.isShowing()) {
                    ((DisplayBidsActivity) g).progressDialog.dismiss();
                }
                break;
            case 23:
                Toast.makeText(((DepositHistoryActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + t.getMessage());
                if (((DepositHistoryActivity) g).progressDialog != null && ((DepositHistoryActivity) g).progressDialog.isShowing()) {
                    ((DepositHistoryActivity) g).progressDialog.dismiss();
                }
                break;
            case 22:
                Log.d("mytagg", "Responce fail");
                ((DebitRequestActivity) g).progressDialog.dismiss();
                break;
            case 21:
                Log.d("mytagg", "Responce fail");
                ((CreditRequestActivity) g).progressDialog.dismiss();
                break;
            case 20:
                Toast.makeText(((ChangePwdActivity) g).getApplicationContext(), (CharSequence) "Try again", Toast.LENGTH_SHORT).show();
                Log.d("bhh", "onFailure" + t.getMessage());
                if (((ChangePwdActivity) g).progressDialog != null && ((ChangePwdActivity) g).progressDialog.isShowing()) {
                    ((ChangePwdActivity) g).progressDialog.dismiss();
                }
                break;
            case 19:
                Log.d("Satta", "Responce fail");
                ((AddMoneyActivity) g).progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void e(final i.l_2 menu, final i.n_2 menuItem) {
        final i.f popup = (i.f) g;
        // A null token removes every pending callback on this handler, not only the ones for this
        // menu, before a new one is scheduled.
        popup.k.removeCallbacksAndMessages((Object) null);
        final ArrayList menus = popup.m;
        int size = menus.size();
        int index = 0;
        int position;
        while (true) {
            position = index;
            if (index >= size) {
                position = -1;
                break;
            }
            if (menu == ((i.e_2) menus.get(index)).b) {
                break;
            }
            ++index;
        }
        // A menu that is not in popup.m schedules nothing.
        if (position == -1) {
            return;
        }
        ++position;
        i.e_2 nextInfo;
        // For the last menu in the list, the runnable gets a null next entry.
        if (position < menus.size()) {
            nextInfo = (i.e_2) menus.get(position);
        }
        else {
            nextInfo = null;
        }
        i.d_2 runnable = new i.d_2(this, nextInfo, menuItem, menu);
        long now = SystemClock.uptimeMillis();
        // The menu is the token, so h() can cancel exactly this runnable with
        // removeCallbacksAndMessages(menu). It runs 200 ms after now; for example, at uptime 5000
        // it runs at 5200.
        popup.k.postAtTime(runnable, menu, now + 200L);
    }

    public C_2(int kind) {
        this.f = kind;
        // Kind 13 backs n() with a set. Kind 14 leaves g null, so any method that casts g must not
        // be used. Every other kind gets a k3.f in minutes.
        switch (kind) {
            default: {
                this.g = new k3.f(TimeUnit.MINUTES);
                return;
            }
            case 13: {
                this.g = new LinkedHashSet();
                return;
            }
            case 14: {
                return;
            }
        }
    }

    public C_2(A0.D_2 builder) {
        this.f = 1;
        // The map is copied before it is wrapped, so later changes to builder.a do not show
        // through g.
        this.g = Collections.unmodifiableMap(new HashMap(builder.a));
    }
}

/*
 * Runs the main signed-in screen, which has a drawer and toolbar, a row of shortcut layouts, a
 * banner pager, a scrolling text strip and a list with a linear layout. onCreate binds every view
 * to a listener, sends the push token to the server when it differs from the stored copy, and
 * fills the banners and text strip from default shared preferences. The day's lottery request
 * waits until the options menu exists. onResume starts a repeating HomeRefreshTask and onPause
 * stops it. The balance shown in the menu and drawer header is read from AppSettings.points, and
 * logging out wipes the stored login and opens LoginActivity.
 */
package com.zalrano.jackpotplay;

import com.google.gson.JsonObject;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.handler.HomeCallback;
import app.handler.HomeNavigationListener;
import app.handler.HomeRefreshTask;
import app.handler.NoOpClickListener;

import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.SavedLogin;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.ui.adapter.BannerAdapter;

import api.ApiClient;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreateOptionsMenu and null before then, which is why onResume checks it before
     * reading item 0.
     */
    public Menu optionsMenu;
    public RecyclerView recyclerView;
    public ArrayList itemList;
    /**
     * Replaced by each loadLotteryForToday call. onDestroy dismisses it so no dialog outlives the
     * window.
     */
    public ProgressDialog progressDialog;
    /**
     * Only read by updateNavHeader. Whenever it is non-null it must hold "name" and "mobile"
     * members, because a missing member makes the getAsString call throw.
     */
    public JsonObject userJson;

    public LinearLayout menuHomeLayout, menuResultsLayout, menuBidsLayout, menuNotificationsLayout;
    public TextView navNameText, navMobileText;

    public LinearLayout navPlayLayout,navResultsLayout,navProfileLayout;

    /**
     * Replaced in every onResume because a cancelled Timer cannot schedule again; the one replaced
     * is cancelled first. onPause cancels it.
     */
    public Timer refreshTimer = new Timer();

    public SwipeRefreshLayout swipeRefreshLayout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled once in onCreate from the comma-separated main_banner preference and handed to the
     * banner adapter.
     */
    public final ArrayList bannerList = new ArrayList<>();
    public ViewPager bannerPager;
    public TextView bannerMarqueeText;

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateNavHeader();
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        recyclerView = findViewById(R.id.recyclerView);

        menuHomeLayout = findViewById(R.id.menuHomeLayout);
        menuResultsLayout = findViewById(R.id.menuResultsLayout);
        menuBidsLayout = findViewById(R.id.menuBidsLayout);
        menuNotificationsLayout = findViewById(R.id.menuNotificationsLayout);

        bannerPager = findViewById(R.id.bannerPager);
        bannerMarqueeText = findViewById(R.id.bannerMarqueeText);

        navPlayLayout  = findViewById(R.id.navPlayLayout);
        navResultsLayout = findViewById(R.id.navResultsLayout);
        navProfileLayout = findViewById(R.id.navProfileLayout);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer. syncState makes its icon match
        // whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Each HomeCallback and HomeNavigationListener is built with its own integer, so one
        // handler class serves several views and requests.
        swipeRefreshLayout.setOnRefreshListener(new HomeCallback(this,1));

        navPlayLayout.setOnClickListener(new HomeNavigationListener(this, 0));
        navResultsLayout.setOnClickListener(new HomeNavigationListener(this, 1));
        navProfileLayout.setOnClickListener(new HomeNavigationListener(this, 2));

        menuHomeLayout.setOnClickListener(new NoOpClickListener());
        menuResultsLayout.setOnClickListener(new HomeNavigationListener(this, 3));
        menuBidsLayout.setOnClickListener(new HomeNavigationListener(this, 4));
        menuNotificationsLayout.setOnClickListener(new HomeNavigationListener(this, 5));

        // Send the push token to the server when it differs from the stored one
        if (SavedLogin.getPushToken(getApplicationContext()).length() != 0  && SavedLogin.getUserId(getApplicationContext()).length() != 0) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The current token is compared with fcm_token2. If "abc" is stored there and "abc" is
            // current, no request is sent, and any other stored value, including none, sends
            // api/user/fcm_update.
            String userFcm = pref.getString("fcm_token2", "");
            if (!SavedLogin.getPushToken(getApplicationContext()).equals(userFcm)) {
                Log.d("mytagg", "In place Method");
                ApiClient apiClient = JackpotApp.createApiService();
                Map<String, String> params = new HashMap<>();
                params.put("fcm_id", SavedLogin.getPushToken(HomeActivity.this));
                apiClient.post("api/user/fcm_update", params).enqueue(new HomeCallback(this, 0));
            }
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String mainBannerUrl = pref.getString("main_banner", "");
        // A length above 1 skips a missing or one-character value. "a.png,b.png" splits into two
        // banner entries, and because String.split drops trailing empty pieces, "a.png," gives
        // one.
        if (mainBannerUrl.length() > 1) {
            String[] mainBanners = mainBannerUrl.split(",");
            List<String> mainBannersList = Arrays.asList(mainBanners);
            bannerList.addAll(mainBannersList);
        }
        BannerAdapter bannerAdapter = new BannerAdapter();
        bannerAdapter.setData(getApplicationContext(),bannerList);
        bannerPager.setAdapter(bannerAdapter);

        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String marqueeText = pref.getString("banner_marque", "");
        // The trailing spaces leave a gap after the text. A TextView runs a marquee only while
        // selected or focused, which the next line provides.
        bannerMarqueeText.setText(marqueeText + "                             ");

        bannerMarqueeText.setSelected(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_home, menu);
        this.optionsMenu = menu;
        // The lottery request starts here rather than in onCreate, so each time the menu is
        // created a new dialog and request start.
        loadLotteryForToday();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The wallet item is consumed without action, and any other item goes to the superclass.
        if (id == R.id.menu_wallet) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("Satta","in pause ");
        // Stops the repeating refresh while the screen is not in front. onResume replaces the
        // cancelled Timer.
        refreshTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.d("Satta","in resume");

        if (this.optionsMenu != null) {
            MenuItem item = this.optionsMenu.getItem(0);
            if(item != null){
                // Item 0 of the inflated menu carries the balance in its title, read from AppSettings at resume
                // time.
                item.setTitle("₹ " + AppSettings.points);
            }
        }

        refreshTimer.cancel();
        refreshTimer = new Timer();
        // The first run comes 2 s after resume, then one every 10 s at a fixed rate, on the
        // Timer's own background thread.
        refreshTimer.scheduleAtFixedRate(new HomeRefreshTask(this), 2000, 10000);
    }

    public final void loadLotteryForToday() {
        progressDialog = new ProgressDialog(HomeActivity.this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so back and outside taps leave it showing while the request is out.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("mytagg", "In place Method");
        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        // Sends the stored push token as fcm_id, and the HomeCallback built with 2 takes the
        // reply.
        params.put("fcm_id", SavedLogin.getPushToken(this));
        apiClient.post("api/getlotteryfortoday", params).enqueue(new HomeCallback(this, 2));
    }

    public final void logout() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("user_id");
        editor.remove("username");
        editor.remove("email");
        editor.remove("mobile");
        editor.remove("api_token");
        // commit writes synchronously, so the five keys are gone before LoginActivity starts.
        // Other preferences, such as main_banner and fcm_token2, are kept.
        editor.commit();
        Toast.makeText(getApplicationContext(), "Logout successfully", Toast.LENGTH_SHORT).show();
        JackpotApp.retrofit = null;
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        // Finishing removes this screen, so back from LoginActivity does not return to it.
        finish();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        Class screen;
        // The drawer closes before the choice is acted on. Each listed id opens its screen over
        // this one, and any other id logs out. Returning true marks the item as handled.
        switch (item.getItemId()) {
            case R.id.nav_profile: screen = ProfileActivity.class; break;
            case R.id.nav_rates: screen = GameRateActivity.class; break;
            case R.id.nav_howto: screen = HowToPlayActivity.class; break;
            case R.id.nav_helpline: screen = HelpLineActivity.class; break;
            case R.id.nav_transactions: screen = TransactionsActivity.class; break;
            case R.id.nav_deposit_history: screen = DepositHistoryActivity.class; break;
            case R.id.nav_withdraw_history: screen = WithdrawHistoryActivity.class; break;
            case R.id.nav_credit_request: screen = CreditRequestActivity.class; break;
            case R.id.nav_notifications: screen = NotificationsActivity.class; break;
            default:
                logout();
                return true;
        }
        startActivity(new Intent(getApplicationContext(), screen));
        return true;
    }

    public final void updateNavHeader() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        Toolbar toolbar = findViewById(R.id.toolbar);

        Menu toolbarMenu = toolbar.getMenu();
        MenuItem menuItem = toolbarMenu.findItem(R.id.menu_wallet);
        // The wallet item is made visible on every call. If the txtBal view is not found inside
        // the toolbar, neither the balance nor the name and mobile are set.
        menuItem.setVisible(true);

        TextView balanceText = toolbar.findViewById(R.id.txtBal);
        navNameText = navigationView.findViewById(R.id.nav_name);
        navMobileText = navigationView.findViewById(R.id.nav_mobile);

        if (balanceText != null ) {
            // Works for any type of points, so a value of 250 shows as "250".
            String value = ""+AppSettings.points;
            balanceText.setText(value);

            if (userJson != null) {
                navNameText.setText(userJson.get("name").getAsString());
                navMobileText.setText(userJson.get("mobile").getAsString());
            }
        }
    }
}

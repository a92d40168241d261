/*
 * Tests the home screen for the seeded user: the games list, balance and drawer header filled from
 * the home reply, and the screen each drawer item starts. It also covers refresh by swipe and by
 * the timer task, the banner page count, and the logout of a blocked user. Most tests use
 * openHome, which cancels the refresh timer, and trigger any refresh themselves.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import app.handler.HomeRefreshTask;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import settings.AppSettings;
import com.zalrano.jackpotplay.helpers.SavedLogin;

public class HomeTest extends AppTest {
    private static int rowVisibility(HomeActivity home, int position) {
        RecyclerView list = list(home, R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout1).getVisibility();
    }

    /** The one balance the toolbar shows: the wallet item's own view. */
    private static String balance(HomeActivity home) {
        // Both checks tie txtBal to the wallet action view and require it to be visible.
        TextView shown = (TextView) home.optionsMenu.findItem(R.id.menu_wallet).getActionView();
        assertTrue(shown.isShown());
        assertEquals(shown, home.findViewById(R.id.txtBal));
        return shown.getText().toString();
    }

    @Test
    public void homeListsGamesAndFillsBalanceAndHeader() {
        HomeActivity home = openHome();
        RecyclerView list = list(home, R.id.recyclerView);
        // Starline and Jackpot come before the two markets, and each row shows only its name.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Starline|", rowText(list, 0));
        assertEquals("Jackpot|", rowText(list, 1));
        assertEquals("Kalyan|", rowText(list, 2));
        assertEquals("Milan Day|", rowText(list, 3));
        // The home reply also sets the shared points, which are 1000 for the seeded user.
        assertEquals(1000, AppSettings.points);
        assertEquals("1000", balance(home));
        assertEquals("Demo User", ((TextView) home.findViewById(R.id.nav_name)).getText().toString());
        assertEquals(MOBILE, ((TextView) home.findViewById(R.id.nav_mobile)).getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogoutClearsLogin() {
        HomeActivity home = openHome();
        Map<Integer, Class<?>> screens = Map.of(R.id.nav_profile, ProfileActivity.class,
                R.id.nav_rates, GameRateActivity.class, R.id.nav_howto, HowToPlayActivity.class,
                R.id.nav_helpline, HelpLineActivity.class, R.id.nav_transactions, TransactionsActivity.class,
                R.id.nav_deposit_history, DepositHistoryActivity.class,
                R.id.nav_withdraw_history, WithdrawHistoryActivity.class,
                R.id.nav_credit_request, CreditRequestActivity.class,
                R.id.nav_notifications, NotificationsActivity.class, R.id.nav_logout, LoginActivity.class);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The size check ensures no drawer item is left out of the map.
        assertEquals(screens.size(), menu.size());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            assertTrue(home.onNavigationItemSelected(item));
            // The item title is the assertion message, so a failure names the item.
            assertEquals(item.getTitle().toString(), screens.get(item.getItemId()), started(home));
        }
        assertEquals("Logout successfully", toast());
        assertTrue(home.isFinishing());
        assertEquals("", SavedLogin.getUserId(home));
    }

    @Test
    public void swipeAndTimerFetchAgain() throws Exception {
        HomeActivity home = openHome();
        // Row 2 is market 1, Kalyan. Its layout1 view shows while either session can be played.
        assertEquals(View.VISIBLE, rowVisibility(home, 2));
        backend.user(MOBILE).points = 700;
        backend.market(1).canPlayOpen = false;
        backend.market(1).canPlayClose = false;
        // SwipeRefreshLayout keeps its listener in the private mListener field. Reflection fetches
        // it and calls it as a pull would.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(home.swipeRefreshLayout)).onRefresh();
        // The new balance signals that the refreshed reply has been applied.
        waitFor(() -> AppSettings.points == 700);
        assertEquals("700", balance(home));
        assertEquals(View.GONE, rowVisibility(home, 2));
        // A hidden market row also collapses to zero height.
        assertEquals(0, list(home, R.id.recyclerView).findViewHolderForAdapterPosition(2).itemView.getHeight());

        backend.user(MOBILE).points = 600;
        backend.market(1).canPlayClose = true;
        // Running the timer's task directly refreshes without waiting for its schedule.
        new HomeRefreshTask(home).run();
        waitFor(() -> AppSettings.points == 600);
        assertEquals(View.VISIBLE, rowVisibility(home, 2));
    }

    @Test
    public void mainBannerPreferenceGivesOnePagePerName() {
        // Banner names are a comma-separated preference, written before home opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("main_banner", "a.png,b.png").commit();
        assertEquals(2, openHome().bannerPager.getAdapter().getCount());
    }

    @Test
    public void blockedUserIsLoggedOut() {
        // Status 0 is set before login. openHome is not used here, so the timer is cancelled by
        // hand.
        backend.user(MOBILE).status = 0;
        logIn();
        HomeActivity home = open(HomeActivity.class);
        home.refreshTimer.cancel();
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class, started(home));
        assertEquals("", SavedLogin.getUserId(home));
    }
}

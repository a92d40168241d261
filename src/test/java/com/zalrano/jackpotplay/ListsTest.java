/*
 * Tests the list screens: results and bids per market, notifications, transactions, and the
 * deposit and withdraw histories. Data is put on the backend directly or by posting to the API as
 * the app would. Each list is compared as row texts joined by |, with timestamps replaced by D.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ListsTest extends AppTest {
    /**
     * Turns the alternating keys and values into form fields, posts them and returns the reply's
     * status.
     */
    private static String post(String url, String... kv) throws Exception {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return JackpotApp.createApiService().post(url, p).execute().body().get("status").getAsString();
    }

    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.append(rowText(list, i)).append('\n');
        return out.toString();
    }

    @Test
    public void resultsGridSlicesMainAndSlotResults() {
        logIn();
        backend.market(1).results.clear();
        // A market result without a close part yields only an Open row below.
        backend.market(1).results.add(new String[]{"2024-01-01", "123-45-678"});
        backend.market(1).results.add(new String[]{"2024-01-02", "901-2"});
        backend.starline.results.clear();
        // Starline slots follow the date and are numbered from 1. The null slot is skipped, giving
        // rows 1 and 3.
        backend.starline.results.add(new String[]{"2024-01-03", "345-2", null, "678-1"});
        ResultsActivity results = open(ResultsActivity.class);
        RecyclerView markets = list(results, R.id.recyclerView);
        assertEquals("Starline|Starline|\nJackpot|Jackpot|\nKalyan|Kalyan|\nMilan Day|Milan Day|\n", rows(markets));
        markets.findViewHolderForAdapterPosition(2).itemView.performClick();
        DisplayResultActivity main = follow(results, DisplayResultActivity.class);
        assertEquals("main 1", main.marketType + " " + main.game_id);
        // Newest date first; each row is session, digit and panna. So 123-45-678 gives Open 4 123
        // and Close 5 678, with the digits taken from 45.
        assertEquals("2024-01-02|\nOpen|2|901|\n2024-01-01|\nOpen|4|123|\nClose|5|678|\n",
                rows(list(main, R.id.notification_recycler_view)));
        markets.findViewHolderForAdapterPosition(0).itemView.performClick();
        DisplayResultActivity star = follow(results, DisplayResultActivity.class);
        assertEquals("2024-01-03|\n1|2|345|\n3|1|678|\n", rows(list(star, R.id.notification_recycler_view)));
    }

    @Test
    public void myBidsFilterByType() throws Exception {
        logIn();
        // Bids go in with game_type 2, 1 and 4. The screen's filter finds them under its gameType
        // 1, 2 and 3.
        assertEquals("success", post("api/makebid", "play_type", "1", "game_type", "2", "market_id", "1", "bids", "[{\"number\":\"12\",\"points\":\"10\"}]"));
        assertEquals("success", post("api/makebid", "play_type", "1", "game_type", "1", "market_id", "1", "bids", "[{\"number\":\"5\",\"points\":\"20\"}]"));
        assertEquals("success", post("api/makebid", "play_type", "2", "game_type", "4", "market_id", "1", "bids", "[{\"number\":\"112\",\"points\":\"30\"}]"));
        MyBidsActivity myBids = open(MyBidsActivity.class);
        RecyclerView markets = list(myBids, R.id.recyclerView);
        assertEquals(4, markets.getAdapter().getItemCount());
        markets.findViewHolderForAdapterPosition(2).itemView.performClick();
        DisplayBidsActivity bids = follow(myBids, DisplayBidsActivity.class);
        assertEquals("main 1", bids.bid_type + " " + bids.bid_id);
        // Jodi is checked on opening, so only the bid on 12 shows at first.
        assertEquals("12|10|0|D|\n", dated(bids, R.id.notification_recycler_view));
        RadioGroup group = bids.findViewById(R.id.radioGroup);
        assertEquals(R.id.btnJodi, group.getCheckedRadioButtonId());
        int[] ids = {R.id.btnHaraf, R.id.btnPana, R.id.btnJodi};
        String[][] shown = {{"2", "5|20|0|D|\n"}, {"3", "112|30|0|D|\n"}, {"1", "12|10|0|D|\n"}};
        for (int i = 0; i < ids.length; i++) {
            group.check(ids[i]);
            assertEquals(shown[i][0], bids.gameType);
            // Checking a button sets gameType at once, but the filtered reply arrives later, so
            // the rows are read after settle.
            settle();
            assertEquals(shown[i][1], dated(bids, R.id.notification_recycler_view));
        }
    }

    @Test
    public void notificationsTransactionsAndHistoriesShowTheirRows() throws Exception {
        logIn();
        assertEquals("success", post("api/creditrequest", "points", "200", "mobile", "9876543210", "type", "3"));
        assertEquals("success", post("api/debitrequest", "points", "300", "type", "4"));
        Map<String, String> p = new HashMap<>();
        p.put("amount", "50");
        String oid = JackpotApp.createApiService().post("api/addmoney", p).execute().body().get("oid").getAsString();
        // Marking the order paid adds its 50 points, which the transaction and deposit rows then
        // show.
        backend.settleOrder(oid, true);

        assertTrue(dated(open(NotificationsActivity.class), R.id.recyclerView)
                .startsWith("D|Credit request of 200 points received (3, ref 9876543210). It will be added after verification.|\nD|Welcome"));
        // Newest first. Balances trace 1000 minus 300 to 700, then plus 50 to 750, while the
        // pending credit request of 200 adds nothing.
        assertEquals("Money added (order " + oid + ")|50|750|D|\nWithdraw request (4)|-300|700|D|\n",
                dated(open(TransactionsActivity.class), R.id.recyclerview));
        assertEquals("D||50|Paid|\nD||200|Pending|\n", dated(open(DepositHistoryActivity.class), R.id.notification_recycler_view));
        assertEquals("D||300|Pending|\n", dated(open(WithdrawHistoryActivity.class), R.id.recyclerview));
    }

    private static String dated(android.app.Activity activity, int id) {
        // Every yyyy-MM-dd HH:mm:ss timestamp becomes D so that rows compare without depending on
        // the clock.
        return rows(list(activity, id)).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "D");
    }
}

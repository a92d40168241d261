/*
 * Tests the bid-entry screen: which number and points inputs enable the add button, how added bids
 * spend points, and what submitting sends to the backend. The shared CurrentGame state sets the
 * market, game code and 100 points before the screen opens. Results are read back from
 * CurrentGame.bids and from the backend's bid history.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalrano.jackpotplay.helpers.CurrentGame;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.Map;
import java.util.TreeSet;
import model.Bid;
import model.GameEntry;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import settings.AppSettings;

public class BidRulesTest extends AppTest {
    /**
     * The screen takes its game from these static fields, so they are set before opening. The 100
     * points fix the limit that the overspend cases test.
     */
    private PlayActivity play(String market, String code) {
        GameEntry entry = new GameEntry();
        entry.id = "1";
        entry.name = "Kalyan";
        entry.recordNo = "3";
        CurrentGame.entry = entry;
        CurrentGame.marketType = market;
        CurrentGame.playType = 1;
        CurrentGame.gameCode = code;
        AppSettings.points = 100;
        return open(PlayActivity.class);
    }

    private static void add(PlayActivity play, String number, String points) {
        type(play, R.id.pointsInput, points);
        type(play, R.id.numberInput, number);
        click(play, R.id.addBid);
    }

    /**
     * A sorted set turns the current bids into an order-independent string such as [123, 124].
     */
    private static String numbers() {
        TreeSet<String> out = new TreeSet<>();
        for (Object bid : CurrentGame.bids) {
            out.add(((Bid) bid).number);
        }
        return out.toString();
    }

    /**
     * Queries the bid history of market 1 for one game type straight from the API and returns the
     * numbers sorted.
     */
    private String myBids(String type, String gtype) throws Exception {
        TreeSet<String> out = new TreeSet<>();
        for (JsonElement bid : JackpotApp.createApiService().post("api/mybids/" + type, Map.of("gtype", gtype, "id", "1"))
                .execute().body().getAsJsonArray("data")) {
            out.add(bid.getAsJsonObject().get("number").getAsString());
        }
        return out.toString();
    }

    @Test
    public void addIsEnabledOnlyForAValidNumberAndPoints() {
        PlayActivity play = play("main", "single");
        type(play, R.id.pointsInput, "5");
        String[] cases = {"single:0:true", "single:9:true", "single:10:false", "single::false",
                "jodi:00:true", "jodi:99:true", "jodi:5:false", "jodi:100:false",
                "sp:123:true", "sp:890:true", "sp:120:true", "sp:210:false", "sp:112:false", "sp:012:false",
                "cp:1234:true", "cp:123456:true", "cp:123:false", "cp:1234567:false"};
        for (String c : cases) {
            // Cases are code:number:expected. The -1 limit keeps the empty number in single::false
            // as an empty string.
            String[] p = c.split(":", -1);
            CurrentGame.gameCode = p[0];
            type(play, R.id.numberInput, p[1]);
            assertEquals(c, Boolean.parseBoolean(p[2]), play.submitButton.isEnabled());
        }
        // These cases add a points value. With 100 available, 3 and 4 are refused and 5 is
        // accepted.
        String[] points = {"single:5:4:false", "single:5:5:true", "single:5::false", "cp:1234:3:false", "cp:1234:5:true"};
        for (String c : points) {
            String[] p = c.split(":", -1);
            CurrentGame.gameCode = p[0];
            type(play, R.id.numberInput, p[1]);
            type(play, R.id.pointsInput, p[2]);
            assertEquals(c, Boolean.parseBoolean(p[3]), play.submitButton.isEnabled());
        }
    }

    @Test
    public void addRefusesRepeatsAndOverspendExpandsCpAndRemoveRefunds() {
        PlayActivity play = play("main", "single");
        add(play, "5", "10");
        add(play, "5", "10");
        assertEquals("Already played on this number.", toast());
        add(play, "6", "95");
        assertEquals("Insufficient Points", toast());
        assertEquals("[5]", numbers());
        // 100 minus the 10 on number 5 leaves 90, so the 95 bid was refused.
        assertEquals(90, CurrentGame.pointsLeft);
        CurrentGame.gameCode = "cp";
        add(play, "1234", "10");
        // cp 1234 becomes its four three-digit combinations at 10 each, spending 40 more.
        assertEquals("[123, 124, 134, 234, 5]", numbers());
        assertEquals(50, CurrentGame.pointsLeft);
        // Row 0 holds the bid on 5; removing it refunds 10, giving 60.
        list(play, R.id.bidList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_btn).performClick();
        assertEquals("[123, 124, 134, 234]", numbers());
        assertEquals("Points left: 60", ((TextView) play.findViewById(R.id.pointsLeft)).getText().toString());
        ShadowToast.reset();
        // 5678 needs four bids at 20 with only 60 left. Three are kept, the fourth is refused, and
        // points reach 0.
        add(play, "5678", "20");
        assertEquals("Insufficient Points", toast());
        assertEquals("[123, 124, 134, 234, 567, 568, 578]", numbers());
        assertEquals("Points left: 0", ((TextView) play.findViewById(R.id.pointsLeft)).getText().toString());
    }

    @Test
    public void submitSendsGameTypeToTheMarketOrStarlineEndpoint() throws Exception {
        logIn();
        String[] cases = {"main:single:5", "main:jodi:12", "main:sp:123", "main:cp:4567", "starline:single:8"};
        for (String c : cases) {
            String[] p = c.split(":");
            PlayActivity play = play(p[0], p[1]);
            add(play, p[2], "10");
            click(play, R.id.submitBids);
            waitFor(play::isFinishing);
        }
        assertEquals("[5]", myBids("main", "2"));
        assertEquals("[12]", myBids("main", "1"));
        // sp 123 and the four numbers expanded from cp 4567 all share gtype 3.
        assertEquals("[123, 456, 457, 467, 567]", myBids("main", "3"));
        assertEquals("[8]", myBids("starline", "2"));
        // Eight 10-point bids were charged: four single numbers plus four from the cp expansion.
        assertEquals(1000 - 80, backend.user(MOBILE).points);
    }

    @Test
    public void refusedOrEmptySubmitKeepsTheScreen() {
        logIn();
        backend.market(1).canPlayOpen = false;
        PlayActivity play = play("main", "single");
        // The empty submit is refused before any request, so its toast is read without waiting.
        click(play, R.id.submitBids);
        assertEquals("Can not play empty game or empty point.", toast());
        add(play, "5", "10");
        click(play, R.id.submitBids);
        waitFor(() -> "Error : Session closed".equals(toast()));
        assertFalse(play.isFinishing());
        assertEquals("[5]", numbers());
        assertEquals(1000, backend.user(MOBILE).points);
    }
}

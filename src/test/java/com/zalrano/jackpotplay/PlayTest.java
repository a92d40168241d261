/*
 * Places bids through the app's screens. The route runs from a home market row or a starline draw
 * to SelectGameActivity and then to PlayActivity, where bids are added to a list and submitted.
 * After each submit, both the backend user's points and the static AppSettings.points must drop by
 * the total staked. Bids left unsent on a closed play screen must not be charged and must not
 * carry over to the next one.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import settings.AppSettings;

public class PlayTest extends AppTest {
    /**
     * Finds the row's view holder by adapter position and clicks a child view inside it.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must already be on screen.
     */
    private static void clickRow(Activity activity, int listId, int position, int rowId) {
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
    }

    /**
     * Opens the game at position 0 of the open-session list, enters one number and stake, and adds
     * it to the bid list without submitting.
     */
    private PlayActivity addSingleBid(SelectGameActivity select, String number, String points) {
        clickRow(select, R.id.recyclerOpenView, 0, R.id.layout_game);
        PlayActivity play = follow(select, PlayActivity.class);
        type(play, R.id.numberInput, number);
        type(play, R.id.pointsInput, points);
        assertTrue(play.submitButton.isEnabled());
        click(play, R.id.addBid);
        return play;
    }

    /**
     * A successful submit finishes PlayActivity, so the toast is checked only once the screen is
     * finishing.
     */
    private static void submit(PlayActivity play) {
        click(play, R.id.submitBids);
        waitFor(play::isFinishing);
        assertEquals("Bid Place Successfully", toast());
    }

    @Test
    public void marketRowLeadsToPlayAndSubmitPlacesBid() {
        // With close play turned off for market 1, only the open-session list may be visible on
        // the select screen.
        backend.market(1).canPlayClose = false;
        HomeActivity home = openHome();
        clickRow(home, R.id.recyclerView, 2, R.id.layout1);
        SelectGameActivity select = follow(home, SelectGameActivity.class);
        assertEquals(View.VISIBLE, select.openRecyclerView.getVisibility());
        assertEquals(View.GONE, select.closeRecyclerView.getVisibility());
        assertEquals("Kalyan Open", select.openTitleText.getText().toString());

        PlayActivity play = addSingleBid(select, "5", "10");
        RecyclerView bids = list(play, R.id.bidList);
        assertEquals("5|10|", rowText(bids, 0));
        // A stake of 10 from 1000 leaves 990, both on screen and, after submit, on the server.
        assertEquals("Points left: 990", ((TextView) play.findViewById(R.id.pointsLeft)).getText().toString());
        submit(play);
        assertEquals(990, backend.user(MOBILE).points);
        assertEquals(990, AppSettings.points);
    }

    @Test
    public void starlineDrawLeadsToPlayAndSubmitPlacesStarlineBid() {
        HomeActivity home = openHome();
        clickRow(home, R.id.recyclerView, 0, R.id.layout1);
        StarlineActivity starline = follow(home, StarlineActivity.class);
        RecyclerView draws = list(starline, R.id.recyclerview);
        assertEquals(6, draws.getAdapter().getItemCount());
        // The backend marks draws 1 and 2 as not playable, so those two rows must be hidden and
        // collapsed to zero height, while draws 3 to 6 are shown.
        for (int i = 0; i < 6; i++) {
            View row = draws.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("Bazi " + (i + 1), ((TextView) row.findViewById(R.id.timer_text)).getText().toString());
            assertEquals(i < 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.layout1).getVisibility());
            assertEquals(i < 2, row.getHeight() == 0);
        }
        // Position 2 is the first playable draw. Its 20-point bid leaves 1000 - 20 = 980.
        clickRow(starline, R.id.recyclerview, 2, R.id.layout1);
        SelectGameActivity select = follow(starline, SelectGameActivity.class);
        PlayActivity play = addSingleBid(select, "7", "20");
        assertEquals("7|20|", rowText(list(play, R.id.bidList), 0));
        submit(play);
        assertEquals(980, backend.user(MOBILE).points);
        assertEquals(980, AppSettings.points);
    }

    @Test
    public void unsentBidsDoNotCarryToTheNextGame() {
        HomeActivity home = openHome();
        clickRow(home, R.id.recyclerView, 2, R.id.layout1);
        SelectGameActivity select = follow(home, SelectGameActivity.class);
        // The 50-point bid is added and its screen finished without submitting. The screen for
        // position 1 must therefore still show 1000 left, and only its 40 is charged, leaving 960.
        addSingleBid(select, "5", "50").finish();
        clickRow(select, R.id.recyclerOpenView, 1, R.id.layout_game);
        PlayActivity jodi = follow(select, PlayActivity.class);
        assertEquals("Points left: 1000", ((TextView) jodi.findViewById(R.id.pointsLeft)).getText().toString());
        type(jodi, R.id.numberInput, "12");
        type(jodi, R.id.pointsInput, "40");
        click(jodi, R.id.addBid);
        submit(jodi);
        assertEquals(960, backend.user(MOBILE).points);
        assertEquals(960, AppSettings.points);
    }
}

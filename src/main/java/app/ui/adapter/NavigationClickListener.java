/*
 * Handles row taps for the game adapters by switching on kind, which also fixes what owner and
 * data must be. Kind 0 expects a GameAdapter with a code string, kind 1 a ResultAdapter with a
 * GameEntry, kind 2 a GameAdapter with a GameEntry, and any other value a DrawAdapter with a
 * GameEntry. Every branch except kind 2 passes its choice only through the static CurrentGame
 * fields and then starts the next activity. Kind 2 puts the entry's type and id into the intent
 * instead.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalrano.jackpotplay.DisplayBidsActivity;
import com.zalrano.jackpotplay.DisplayResultActivity;
import com.zalrano.jackpotplay.LoginActivity;
import com.zalrano.jackpotplay.PlayActivity;
import com.zalrano.jackpotplay.SelectGameActivity;
import com.zalrano.jackpotplay.StarlineActivity;
import com.zalrano.jackpotplay.helpers.CurrentGame;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import java.util.ArrayList;

import model.GameEntry;
import androidx.recyclerview.widget.RecyclerView;
import settings.AppSettings;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Cast according to kind: a String for kind 0, a GameEntry otherwise.
     */
    public final Object data;
    /**
     * Read back for its activity and settings. An adapter type that does not match the kind fails
     * the cast with ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    public final int kind;

    public NavigationClickListener(RecyclerView.Adapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The bid list and game code are reset before the new values are set, so a new
                // game never starts with bids from an earlier selection.
                CurrentGame.bids = new ArrayList<>();
                CurrentGame.gameCode = "";
                GameAdapter gameAdapter = (GameAdapter) this.owner;

                CurrentGame.playType = gameAdapter.kind;
                String code = (String) this.data;
                CurrentGame.gameCode = code;

                // The adapter's activity must be a SelectGameActivity, which only the option
                // constructor guarantees by type.
                Intent playIntent = (new Intent(((SelectGameActivity) gameAdapter.activity).getApplicationContext(), PlayActivity.class));
                ((SelectGameActivity) gameAdapter.activity).startActivity(playIntent);
                break;
            }
            case 1: {
                ResultAdapter resultAdapter = (ResultAdapter) this.owner;

                Activity activity = resultAdapter.activity;

                // A zero-length user id sends the user to LoginActivity instead of opening the
                // market.
                String userId = SavedLogin.getUserId(activity.getApplicationContext());
                if (userId.length() == 0) {
                    Log.d("mytagg", "In if condition");

                    Intent loginIntent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                    activity.startActivity(loginIntent);
                } else {
                    GameEntry entry = (GameEntry) this.data;
                    // A type other than main, starline or jackpot does nothing. Starline and
                    // jackpot open the same activity and differ only in the market type written.
                    if (entry.type.equals("main")) {
                        // A main market copies the point balance from AppSettings into pointsLeft
                        // and keeps the whole entry. Starline and jackpot store only the market
                        // id.
                        CurrentGame.pointsLeft = AppSettings.points;
                        CurrentGame.entry = entry;
                        CurrentGame.marketType = "main";

                        Intent selectIntent = new Intent(resultAdapter.activity.getApplicationContext(), SelectGameActivity.class);
                        // All four startActivityForResult calls here use request code 1000.
                        resultAdapter.activity.startActivityForResult(selectIntent, 1000);
                    } else if (entry.type.equals("starline")) {
                        CurrentGame.marketType = "starline";
                        CurrentGame.marketId = entry.id;

                        Intent starlineIntent = new Intent(resultAdapter.activity.getApplicationContext(), StarlineActivity.class);
                        resultAdapter.activity.startActivityForResult(starlineIntent, 1000);
                    } else if (entry.type.equals("jackpot")) {
                        CurrentGame.marketType = "jackpot";
                        CurrentGame.marketId = entry.id;

                        Intent jackpotIntent = new Intent(resultAdapter.activity.getApplicationContext(), StarlineActivity.class);
                        resultAdapter.activity.startActivityForResult(jackpotIntent, 1000);
                    }
                }
                break;
            }
            case 2: {
                GameAdapter gameAdapter = (GameAdapter) this.owner;

                Intent intent;
                // An owning adapter of kind 0 opens the result screen, and any other kind opens
                // the bid screen.
                if (gameAdapter.kind == 0) {
                    intent = new Intent(gameAdapter.activity.getApplicationContext(), DisplayResultActivity.class);
                } else {
                    intent = new Intent(gameAdapter.activity.getApplicationContext(), DisplayBidsActivity.class);
                }

                GameEntry entry = (GameEntry) this.data;
                String type = entry.type;
                intent.putExtra("type", type);

                // Joining to an empty string makes the id extra a String, whatever the id's own
                // type.
                intent.putExtra("id", "" + entry.id);

                gameAdapter.activity.startActivity(intent);
                break;
            }
            default: {
                // Same setup as a main-market tap in kind 1: the balance is copied and the entry
                // is stored.
                CurrentGame.pointsLeft = AppSettings.points;
                GameEntry entry = (GameEntry) this.data;
                CurrentGame.entry = entry;

                DrawAdapter drawAdapter = (DrawAdapter) this.owner;
                // When the adapter's drawType equals the entry's, the stored entry is limited to
                // close play. CurrentGame.entry is the same object as the list item, so the item
                // in the list changes too.
                if (drawAdapter.drawType.equals(entry.drawType)) {
                    GameEntry current = CurrentGame.entry;

                    current.canPlayOpen = false;
                    current.canPlayClose = true;
                }

                Intent selectIntent = new Intent(drawAdapter.activity.getApplicationContext(), SelectGameActivity.class);
                drawAdapter.activity.startActivityForResult(selectIntent, 1000);
            }
        }
    }
}

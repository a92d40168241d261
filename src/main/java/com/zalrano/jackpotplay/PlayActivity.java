/*
 * Builds the bid entry screen for the game held in CurrentGame: it fills lookup tables of valid
 * numbers, offers the table matching the game code as suggestions, and wires two input watchers
 * and two click listeners, each given this activity and a mode. The bid list adapter shares
 * CurrentGame's bid list, and a data observer keeps the points-left label in step with
 * CurrentGame.pointsLeft.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.BidInputWatcher;
import app.handler.PlayClickListener;
import app.ui.adapter.MultiTypeAdapter;

import com.zalrano.jackpotplay.helpers.CurrentGame;
import com.zalrano.jackpotplay.ui.AutoCompleteText;
import com.zalrano.jackpotplay.ui.CustomEditText;

import settings.AppSettings;

/**
 * Collects bids for the game in CurrentGame (number and points, checked by BidInputWatcher, added by
 * PlayClickListener mode 0) and submits them together with PlayClickListener mode 1.
 */
public class PlayActivity extends AppCompatActivity {
    public AutoCompleteText numberInput;
    public CustomEditText pointsInput;
    public Button submitButton;
    public boolean numberValid, pointsValid;
    public ProgressDialog progressDialog;
    public MultiTypeAdapter bidAdapter;
    public TextView pointsLeft;

    public final String[] singleNumbers = new String[10];
    public final String[] jodiNumbers = new String[100];
    /**
     * Single patti: three different digits in the game's order, where 0 ranks after 9 (e.g. 120).
     */
    public final String[] spNumbers = new String[120];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // A new play screen starts from the full balance; bids left unsent on another game don't count.
        if (savedInstanceState == null) {
            CurrentGame.pointsLeft = AppSettings.points;
        }
        getSupportActionBar().setTitle(CurrentGame.entry.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        for (int i = 0; i < 100; i++) {
            // Zero padding makes every jodi two digits, from "00" for 0 to "99".
            jodiNumbers[i] = String.format("%02d", i);
        }
        // Digit order for single patti with 0 ranked last; picking indices i < j < k from it
        // yields each three-digit set once, so count ends at 10*9*8/6 = 120, with "123" first and
        // "890" last.
        String order = "1234567890";
        int count = 0;
        for (int i = 0; i < 10; i++) {
            // Single numbers are set in the outer loop, so all ten are filled even though the
            // inner loops do nothing for i of 8 and 9.
            singleNumbers[i] = String.valueOf(i);
            for (int j = i + 1; j < 10; j++) {
                for (int k = j + 1; k < 10; k++) {
                    spNumbers[count++] = "" + order.charAt(i) + order.charAt(j) + order.charAt(k);
                }
            }
        }
        ((TextView) findViewById(R.id.gameTitle)).setText(CurrentGame.entry.name + " - " + CurrentGame.gameCode);
        pointsLeft = findViewById(R.id.pointsLeft);
        numberInput = findViewById(R.id.numberInput);
        pointsInput = findViewById(R.id.pointsInput);
        submitButton = findViewById(R.id.addBid);
        // Any game code other than single, jodi or sp gets an empty suggestion list, so the field
        // offers nothing.
        String[] suggestions = CurrentGame.gameCode.equals("single") ? singleNumbers : CurrentGame.gameCode.equals("jodi") ? jodiNumbers : CurrentGame.gameCode.equals("sp") ? spNumbers : new String[0];
        numberInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, suggestions));
        numberInput.addTextChangedListener(new BidInputWatcher(this, 0));
        pointsInput.addTextChangedListener(new BidInputWatcher(this, 1));
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new PlayClickListener(this, 0));
        findViewById(R.id.submitBids).setOnClickListener(new PlayClickListener(this, 1));

        bidAdapter = new MultiTypeAdapter(0);
        // Assigns the same list object, so bids added to CurrentGame's list show up here without
        // copying.
        bidAdapter.items = CurrentGame.getBids();
        // Adding and removing a bid both notify the adapter, which also shows the points left.
        bidAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the label follows full data-set change
            // notifications, not item-range ones.
            @Override
            public void onChanged() {
                pointsLeft.setText("Points left: " + CurrentGame.pointsLeft);
            }
        });
        RecyclerView bidList = findViewById(R.id.bidList);
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(bidAdapter);
        // Sets the label once now, because the observer only runs on later changes.
        pointsLeft.setText("Points left: " + CurrentGame.pointsLeft);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-up arrow, just closes the screen.
        finish();
        return true;
    }
}

/*
 * Builds two single-column grids of game options: the open section has four (Single, Jodi, Patti,
 * CP Patti) and the close section three, leaving out Jodi. Each option pairs a drawable with a
 * label and a short code such as "sp" or "cp". Each section gets its own GameAdapter, built with
 * this activity, its list, the game name, and 1 for open or 2 for close. CurrentGame supplies the
 * name, the flags that hide a section and the data for the titles, so it must be filled before
 * this screen starts.
 */
package com.zalrano.jackpotplay;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.CurrentGame;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.adapter.GameAdapter;

import model.GameOption;

/**
 * Lets the player pick a game type in an open and a close section for the game held in
 * CurrentGame.entry. Either section can be hidden.
 */
public class SelectGameActivity extends AppCompatActivity {
    /**
     * Built around closeTypes and told about the filled list by notifyDataSetChanged in onCreate.
     */
    public GameAdapter closeAdapter = null;
    public TextView closeTitleText = null;
    public String gameName = null;
    /**
     * Holds the close options, which are Single, Patti and CP Patti.
     */
    public ArrayList closeTypes = null;

    /**
     * Holds the open options, which are Single, Jodi, Patti and CP Patti.
     */
    public ArrayList openTypes = null;
    public GridLayoutManager closeLayoutManager = null;
    public GridLayoutManager openLayoutManager = null;
    public GameAdapter openAdapter = null;
    public TextView openTitleText = null;
    public RecyclerView closeRecyclerView = null, openRecyclerView = null;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gameselect);
        getSupportActionBar().setTitle("Select Open/Close");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        openTitleText = findViewById(R.id.openTitleText);
        closeTitleText = findViewById(R.id.closeTitleText);
        // Read once here, so later changes to CurrentGame.entry.name do not reach this screen's
        // titles or adapters.
        this.gameName = CurrentGame.entry.name;
        this.openTypes = new ArrayList();
        openRecyclerView = findViewById(R.id.recyclerOpenView);
        // A span count of 1 makes the grid a single column.
        openLayoutManager = new GridLayoutManager(this, 1);
        openRecyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets each list move with its enclosing scrolling parent
        // instead of scrolling on its own.
        openRecyclerView.setNestedScrollingEnabled(false);
        openRecyclerView.setLayoutManager(openLayoutManager);
        // The integer 1 marks this adapter as the open one, and the close adapter below gets 2.
        openAdapter = new GameAdapter(this, this.openTypes, gameName, 1);
        openRecyclerView.setAdapter(openAdapter);
        closeTypes = new ArrayList();
        closeRecyclerView = findViewById(R.id.recyclerCloseView);
        closeLayoutManager = new GridLayoutManager(this, 1);
        closeRecyclerView.setHasFixedSize(true);
        closeRecyclerView.setNestedScrollingEnabled(false);
        closeRecyclerView.setLayoutManager(closeLayoutManager);
        closeAdapter = new GameAdapter(this, this.closeTypes, gameName, 2);
        closeRecyclerView.setAdapter(closeAdapter);
        // The lists were just created, so clearing them empties nothing. The options are added
        // after both adapters are attached, and notifyDataSetChanged then has them redraw.
        openTypes.clear();
        closeTypes.clear();
        openTypes.add(new GameOption(R.drawable.ic_dot, "Single", "single"));
        openTypes.add(new GameOption(R.drawable.ic_patti, "Jodi", "jodi"));
        openTypes.add(new GameOption(R.drawable.ic_king, "Patti", "sp"));
        openTypes.add(new GameOption(R.drawable.ic_king, "CP Patti", "cp"));
        closeTypes.add(new GameOption(R.drawable.ic_dot, "Single", "single"));
        closeTypes.add(new GameOption(R.drawable.ic_king, "Patti", "sp"));
        closeTypes.add(new GameOption(R.drawable.ic_king, "CP Patti", "cp"));
        openAdapter.notifyDataSetChanged();
        closeAdapter.notifyDataSetChanged();
        // View.GONE removes the title and list from the layout entirely. For example, with
        // canPlayOpen false and canPlayClose true, only the close section with its three options
        // is shown.
        if (!CurrentGame.entry.canPlayOpen) {
            openTitleText.setVisibility(View.GONE);
            openRecyclerView.setVisibility(View.GONE);
        }
        if (!CurrentGame.entry.canPlayClose) {
            closeTitleText.setVisibility(View.GONE);
            closeRecyclerView.setVisibility(View.GONE);
        }
        closeRecyclerView.setAdapter(closeAdapter);
        // When CurrentGame.marketType is "main", a game named "Star" gets "Star Open" and "Star
        // Close". Otherwise both titles are the same two-line text: CurrentGame.starlineName, the
        // game name, then CurrentGame.entry.openTime in brackets.
        if (CurrentGame.marketType.equals("main")) {
            this.openTitleText.setText(this.gameName + " Open");
            this.closeTitleText.setText(this.gameName + " Close");
        } else {
            this.closeTitleText.setText(CurrentGame.starlineName + " " + this.gameName + " \n(" + CurrentGame.entry.openTime + ")");
            this.openTitleText.setText(CurrentGame.starlineName + " " + this.gameName + " \n(" + CurrentGame.entry.openTime + ")");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        this.finish();
        return true;
    }
}

/*
 * Fetches game results for a market type and game id passed by the launching intent, and shows
 * them in an 8-column grid. A DisplayResultSpanSizeLookup bound to this activity sets each item's
 * span. The request is posted to api/result/lottery/ followed by the type, with the id as a
 * parameter. A RequestCallback (code 25) handles the reply and can reach the public list, adapter
 * and dialog fields.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import app.handler.RequestCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.handler.DisplayResultSpanSizeLookup;

import app.ui.adapter.MultiTypeAdapter;

import api.ApiClient;

public class DisplayResultActivity extends AppCompatActivity {

    /**
     * Raw ArrayList with no element type. It and resultAdapter are public and never assigned in
     * this class.
     */
    public ArrayList resultList;

    public RecyclerView recyclerView;
    public MultiTypeAdapter resultAdapter;
    public ProgressDialog progressDialog;
    public String marketType = "";
    public String game_id = "";


    /**
     * Unlike the other screens, this does not call super and only finishes the activity.
     */
    @Override
    public final void onBackPressed() {


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_display_result);

        getSupportActionBar().setTitle("Game Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        recyclerView = (RecyclerView) this.findViewById(R.id.notification_recycler_view);


        // Each row has 8 spans. An item given span 8 fills a row, and an item given span 1 takes
        // an eighth of it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 8);

        layoutManager.setSpanSizeLookup(new DisplayResultSpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();



        // Without extras, marketType and game_id stay "", so the request goes to
        // api/result/lottery/ with an empty id.
        if (extras != null) {

            marketType= getIntent().getExtras().getString("type");
            game_id= getIntent().getExtras().getString("id");


        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.d("bhhh", "In place Method");

        // The dialog is already showing and non-cancelable when the request starts. This class
        // dismisses it only in onDestroy.
        ApiClient apiService = JackpotApp.createApiService();



        HashMap<String, String> params = new HashMap<String, String>();
        // game_id goes in the body while marketType goes in the path. If the "id" key is missing
        // from the extras, game_id is null here.
        params.put("id",game_id);

        apiService
                .post("api/result/lottery/" + marketType, params)
                .enqueue(new RequestCallback(25,this));


    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    /**
     * Any menu item runs onBackPressed, which finishes the screen. Unlike the other screens, this
     * returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return false;
    }


}

package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.C_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.handler.DisplayResultSpanSizeLookup;

import app.ui.adapter.MultiTypeAdapter;

import api.ApiClient;

public class DisplayResultActivity extends CompatActivity {

    public ArrayList results;

    public RecyclerView resultsList;
    public MultiTypeAdapter resultAdapter;
    public ProgressDialog progressDialog;
    public String game_type = "";
    public String game_id = "";


    /**
     * Unlike the other screens, super.onBackPressed is not called; finish() alone closes the
     * activity.
     */
    @Override
    public final void onBackPressed() {


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(2131492899);

        getSupportActionBar().setTitle("Game Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        resultsList = (RecyclerView) this.findViewById(R.id.notification_recycler_view);


        getApplicationContext();
        GridLayoutManager layoutManager = new GridLayoutManager(8);

        // The span lookup is attached before the manager is set on the list.
        layoutManager.K_3 = new DisplayResultSpanSizeLookup(this);

        resultsList.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();



        // Without extras, game_type and game_id stay "", so the request goes to
        // api/result/lottery/ with an empty id.
        if (extras != null) {

            game_type= getIntent().getExtras().getString("type");
            game_id= getIntent().getExtras().getString("id");


        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.d("bhhh", "In place Method");

        ApiClient apiService = JackpotApp.createApiService();



        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id",game_id);

        apiService
                .request("api/result/lottery/" + game_type, params)
                .enqueue(new C_2(25,this));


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
     * Delegates to onBackPressed, which only finishes, and returns false, unlike the other
     * screens.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return false;
    }


}

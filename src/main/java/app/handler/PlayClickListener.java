/*
 * Handles the two buttons of PlayActivity: mode 0 adds the typed number and points to the bid list
 * held in CurrentGame, and any other mode sends that whole list to the server. Adding first looks
 * for a bid already on the same number, then subtracts points from CurrentGame.pointsLeft for each
 * bid it creates and refreshes bidAdapter; for cp it expands the typed digits into several
 * three-digit bids. Submitting maps gameCode to a numeric game type, picks the main or starline
 * endpoint by marketType, serializes the bids as a JSON array string and posts it while a progress
 * dialog shows, with CallbackHandler receiving the reply.
 */
package app.handler;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrano.jackpotplay.PlayActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.CurrentGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;
import model.Bid;

public final class PlayClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final int mode;

    public PlayClickListener(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(final View view) {
        // The initial 5 is the value kept for tp; every other case of the switch below assigns its
        // own.
        int gameType = 5;
        final PlayActivity playActivity = this.activity;
        switch (this.mode) {
            case 0:
                String points = playActivity.pointsInput.getText().toString();
                String number = playActivity.numberInput.getText().toString();
                // Only emptiness is checked here; the watcher's numberValid and pointsValid flags
                // are not consulted.
                if (!number.isEmpty() && !points.isEmpty()) {
                    int index = 0;
                    // Scans CurrentGame.bids for a bid with the same number. A match shows a toast
                    // and adds nothing; only reaching the end without a match creates bids.
                    while (true) {
                        if (index >= CurrentGame.bids.size()) {
                            // pointValue is the cost of one bid; a cp entry charges it once per
                            // generated bid, so "1234" with 10 points can cost up to 40.
                            int pointValue = Integer.parseInt(points);
                            if (CurrentGame.gameCode.equals("cp")) {
                                // cp needs more than three characters; with three or fewer nothing
                                // is added, yet the input is still cleared below.
                                if (playActivity.numberInput.getText().toString().length() > 3) {
                                    char[] charArray = playActivity.numberInput.getText().toString().trim().toCharArray();
                                    // spNumbers is wrapped as a List so contains can test each
                                    // built three-character string.
                                    ArrayList list = new ArrayList<>(Arrays.asList(playActivity.spNumbers));
                                    // every three-digit combination of the entered digits that is a valid SP number becomes a bid
                                    for (int i = 0; i < charArray.length - 2; i++) {
                                        for (int j = i + 1; j < charArray.length - 1; j++) {
                                            for (int k = j + 1; k < charArray.length; k++) {
                                                Log.d("bhhhh", "getSPMotor: i " + charArray[i]);
                                                Log.d("bhhhh", "getSPMotor: j " + charArray[j]);
                                                Log.d("bhhhh", "getSPMotor: k " + charArray[k]);
                                                Log.d("bhhhh", "getSPMotor:num " + (String.valueOf(charArray[i]) + String.valueOf(charArray[j]) + String.valueOf(charArray[k])));
                                                Log.d("bhhhh", "getSPMotor:************");
                                                // i < j < k keeps the digits in typed order. For
                                                // example, "1234" tries 123, 124, 134 and 234, and
                                                // each one found in spNumbers becomes a bid with the
                                                // full points, subtracting pointValue from
                                                // CurrentGame.pointsLeft once per bid. A bid the
                                                // points left no longer cover stops the adding,
                                                // keeping the earlier ones.
                                                if (list.contains(String.valueOf(charArray[i]) + String.valueOf(charArray[j]) + String.valueOf(charArray[k]))) {
                                                    if (CurrentGame.pointsLeft < pointValue) {
                                                        // The adapter is refreshed before returning so the
                                                        // bids added earlier in this loop appear; this
                                                        // return also skips clearing the number field.
                                                        playActivity.bidAdapter.notifyDataSetChanged();
                                                        Toast.makeText(playActivity.getApplicationContext(), "Insufficient Points", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    CurrentGame.getBids().add(new Bid(String.valueOf(charArray[i]) + String.valueOf(charArray[j]) + String.valueOf(charArray[k]), Integer.parseInt(playActivity.pointsInput.getText().toString())));
                                                    CurrentGame.pointsLeft -= pointValue;
                                                }
                                            }
                                        }
                                    }
                                    // The adapter is refreshed once after all combinations, even
                                    // when none matched spNumbers and the list is unchanged.
                                    playActivity.bidAdapter.notifyDataSetChanged();
                                }
                            } else if (CurrentGame.pointsLeft < pointValue) {
                                Toast.makeText(playActivity.getApplicationContext(), "Insufficient Points", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                CurrentGame.pointsLeft -= pointValue;
                                CurrentGame.getBids().add(new Bid(number, pointValue));
                                playActivity.bidAdapter.notifyDataSetChanged();
                            }
                            // Clearing the number and resetting the flag and button means the next
                            // bid must pass the watcher again.
                            playActivity.numberInput.setText("");
                            playActivity.numberValid = false;
                            playActivity.submitButton.setEnabled(false);
                            break;
                        } else if (((Bid) CurrentGame.bids.get(index)).number.equals(number)) {
                            Toast.makeText(playActivity, "Already played on this number.", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    Toast.makeText(playActivity, "Can not play empty game or empty point.", Toast.LENGTH_SHORT).show();
                }
                // Reached after an add, a duplicate or empty input; the insufficient-points
                // returns skip it and keep the typed number.
                playActivity.numberInput.setText("");
                playActivity.numberInput.requestFocus();
                return;
            default:
                // A null or empty CurrentGame.bids counts as nothing to submit.
                if((CurrentGame.bids!=null?CurrentGame.bids.size():0)!=0) {
                    // The dialog is stored on the activity and cannot be cancelled by the user, so
                    // it stays until other code dismisses it.
                    playActivity.progressDialog = new ProgressDialog(playActivity);
                    playActivity.progressDialog.setMessage("Loading...");
                    playActivity.progressDialog.setCancelable(false);
                    playActivity.progressDialog.show();
                    ApiClient apiClient = JackpotApp.createApiService();
                    HashMap params = new HashMap();
                    // Codes map to 1 for single, 2 for jodi, 3 for sp and cp, 4 for dp and 5 for
                    // tp; any other code sends 0.
                    switch (CurrentGame.gameCode) {
                        case "single":
                            gameType = 1;
                            break;
                        case "cp":
                        case "sp":
                            gameType = 3;
                            break;
                        case "dp":
                            gameType = 4;
                            break;
                        case "tp":
                            // keeps the initial value 5
                            break;
                        case "jodi":
                            gameType = 2;
                            break;
                        default:
                            gameType = 0;
                            break;
                    }
                    String endpoint = "api/makestarlinebid";
                    // Main markets send play_type to api/makebid; any other market type sends
                    // market_type and rec_no to api/makestarlinebid. market_id and game_type go in
                    // both cases.
                    if (CurrentGame.marketType.equals("main")) {
                        params.put("play_type", "" + CurrentGame.playType);
                        endpoint = "api/makebid";
                    } else {
                        params.put("market_type", "" + CurrentGame.marketType);
                        params.put("rec_no", "" + CurrentGame.entry.recordNo);
                    }
                    params.put("game_type", String.valueOf(gameType));
                    params.put("market_id", "" + CurrentGame.entry.id);
                    // Each bid becomes an object with number and points as strings, for example
                    // {"number":"123","points":"10"}; a bid whose put throws is left out and the
                    // rest are still sent.
                    JSONArray bids = new JSONArray();
                    for (int i = 0; i < CurrentGame.getBids().size(); i++) {
                        JSONObject bid = new JSONObject();
                        try {
                            bid.put("number", String.valueOf(((Bid) CurrentGame.getBids().get(i)).number));
                            bid.put("points", String.valueOf(((Bid) CurrentGame.getBids().get(i)).points));
                            bids.put(bid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The array travels as one string parameter rather than as separate fields.
                    params.put("bids", bids.toString());
                    apiClient.post(endpoint, params).enqueue(new CallbackHandler(1, playActivity));
                } else {
                    Toast.makeText(playActivity, "Can not play empty game or empty point.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}

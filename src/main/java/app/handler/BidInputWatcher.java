/*
 * Validates the two bid inputs of PlayActivity as the user types and keeps its submit button in
 * step with them. One instance watches the number field (mode 0) and another the points field (any
 * other mode), and each writes only its own flag, numberValid or pointsValid, on the shared
 * activity. After every change the button is enabled only when both flags are true, so the other
 * field's flag is read as its own watcher last left it. The rules for the number depend on
 * CurrentGame.gameCode.
 */
package app.handler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.zalrano.jackpotplay.PlayActivity;
import com.zalrano.jackpotplay.R;
import com.zalrano.jackpotplay.ui.AutoCompleteText;
import com.zalrano.jackpotplay.ui.CustomEditText;
import com.zalrano.jackpotplay.helpers.CurrentGame;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public final class BidInputWatcher implements TextWatcher {
    /**
     * 0 selects number validation; every other value selects points validation.
     */
    public final int mode;
    public final PlayActivity activity;

    public BidInputWatcher(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.activity = playActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // onTextChanged fires on each keystroke, so each branch recomputes its flag from the
        // field's full current text rather than from the changed range.
        switch (this.mode) {
            case 0:
                PlayActivity activity = this.activity;
                String number = activity.numberInput.getText().toString();
                // Clearing the field drops the trailing icon but keeps the start drawable, which
                // is index 0 of getCompoundDrawables.
                if (number.isEmpty()) {
                    activity.numberValid = false;
                    AutoCompleteText numberField = activity.numberInput;
                    numberField.setCompoundDrawables(numberField.getCompoundDrawables()[0], null, null, null);
                } else if (CurrentGame.gameCode.equals("single")) {
                    if (!Arrays.asList(activity.singleNumbers).contains(number)) {
                        activity.numberInput.setError("Invalid");
                        activity.numberValid = false;
                    } else {
                        activity.numberInput.markValid();
                        activity.numberValid = true;
                    }
                } else if (CurrentGame.gameCode.equals("jodi")) {
                    if (!Arrays.asList(activity.jodiNumbers).contains(number)) {
                        activity.numberInput.setError("Invalid");
                        activity.numberValid = false;
                    } else {
                        activity.numberInput.markValid();
                        activity.numberValid = true;
                    }
                } else if (CurrentGame.gameCode.equals("sp")) {
                    if (!Arrays.asList(activity.spNumbers).contains(number)) {
                        activity.numberInput.setError("Invalid");
                        activity.numberValid = false;
                    } else {
                        activity.numberInput.markValid();
                        activity.numberValid = true;
                    }
                } else if (CurrentGame.gameCode.equals("cp")) {
                    // For cp only the length is checked, so 4 to 6 characters pass; "1234" is
                    // valid here and is expanded into three-digit bids when it is added. Other
                    // game codes, such as dp or tp, match no branch and leave numberValid as it
                    // was.
                    if (number.length() < 4 || number.length() > 6) {
                        activity.numberInput.setError("Invalid");
                        activity.numberValid = false;
                    } else {
                        activity.numberInput.markValid();
                        activity.numberValid = true;
                    }
                }
                // Submit needs both flags; pointsValid is whatever the points watcher last set.
                if (!activity.numberValid || !activity.pointsValid) {
                    activity.submitButton.setEnabled(false);
                    return;
                } else {
                    activity.submitButton.setEnabled(true);
                    return;
                }
            default:
                PlayActivity playActivity = this.activity;
                // An empty field clears the flag and the trailing icon, as in the number branch.
                if (playActivity.pointsInput.getText().toString().isEmpty()) {
                    playActivity.pointsValid = false;
                    CustomEditText pointsField = playActivity.pointsInput;
                    pointsField.setCompoundDrawables(pointsField.getCompoundDrawables()[0], null, null, null);
                } else if (CurrentGame.gameCode.equals("cp") && Integer.valueOf(playActivity.pointsInput.getText().toString()).intValue() < 2) {
                    playActivity.pointsValid = false;
                    playActivity.pointsInput.setError("Error");
                } else if (Integer.valueOf(playActivity.pointsInput.getText().toString()).intValue() < 5) {
                    playActivity.pointsValid = false;
                    playActivity.pointsInput.setError("Error");
                } else {
                    // Only values of 5 or more reach this branch, which puts a green check in the
                    // end position.
                    playActivity.pointsValid = true;
                    CustomEditText pointsField = playActivity.pointsInput;
                    Drawable startDrawable = pointsField.getCompoundDrawables()[0];
                    Context context = pointsField.context;
                    Drawable checkMark = ContextCompat.getDrawable(context, R.drawable.green_check_mark);
                    // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing
                    // without bounds, so the check is given its intrinsic size first.
                    checkMark.setBounds(0, 0, checkMark.getIntrinsicWidth(), checkMark.getIntrinsicHeight());
                    pointsField.setCompoundDrawables(startDrawable, null, checkMark, null);
                }
                if (!playActivity.numberValid || !playActivity.pointsValid) {
                    playActivity.submitButton.setEnabled(false);
                    return;
                } else {
                    playActivity.submitButton.setEnabled(true);
                    return;
                }
        }
    }
}

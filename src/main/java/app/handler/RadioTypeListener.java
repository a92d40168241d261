/*
 * Turns radio-button choices into code strings on the activity passed in. The mode given at
 * construction names that activity's type. Mode 0 sets a CreditRequestActivity's paymentType, mode
 * 1 a DebitRequestActivity's methodType, and any other mode a DisplayBidsActivity's gameType,
 * after which the bids are reloaded. CreditRequestClickListener and DebitRequestClickListener send
 * paymentType and methodType as "type".
 */
package app.handler;

import android.widget.RadioGroup;

import com.zalrano.jackpotplay.CreditRequestActivity;
import com.zalrano.jackpotplay.DebitRequestActivity;
import com.zalrano.jackpotplay.DisplayBidsActivity;
import com.zalrano.jackpotplay.R;

import androidx.appcompat.app.AppCompatActivity;

public final class RadioTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final AppCompatActivity target;

    public  RadioTypeListener(AppCompatActivity radioTarget, int modeId) {
        mode = modeId;
        target = radioTarget;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AppCompatActivity radioTarget = target;
        switch (mode){
            case 0:
                // This cast throws ClassCastException if the mode does not match the activity type
                // passed to the constructor.
                CreditRequestActivity creditRef = (CreditRequestActivity) radioTarget;

                // An id not listed leaves the field unchanged. For example, checking btnCash sets
                // "5".
                switch (checkedId) {
                    case R.id.btnGooglePay:
                        creditRef.paymentType = "1";
                        break;
                    case R.id.btnPhonePe:
                        creditRef.paymentType = "2";
                        break;
                    case R.id.btnPaytm:
                        creditRef.paymentType = "3";
                        break;
                    case R.id.btnBankTransfer:
                        creditRef.paymentType = "4";
                        break;
                    case R.id.btnCash:
                        creditRef.paymentType = "5";
                        break;
                }
                return;
            case 1:
                DebitRequestActivity debitRef = (DebitRequestActivity) radioTarget;

                // Only four ids map here, to "1" through "4". Any other id, btnCash included,
                // keeps the previous value.
                switch (checkedId) {
                    case R.id.btnGooglePay:
                        debitRef.methodType = "1";
                        break;
                    case R.id.btnPhonePe:
                        debitRef.methodType = "2";
                        break;
                    case R.id.btnPaytm:
                        debitRef.methodType = "3";
                        break;
                    case R.id.btnBankTransfer:
                        debitRef.methodType = "4";
                        break;
                }

                return;
            default:
                DisplayBidsActivity bidRef = (DisplayBidsActivity) radioTarget;

                switch (checkedId) {
                    case R.id.btnJodi:
                        bidRef.gameType = "1";
                        break;
                    case R.id.btnHaraf:
                        bidRef.gameType = "2";
                        break;
                    case R.id.btnPana:
                        bidRef.gameType = "3";
                        break;
                }
                // loadBids runs on every change, even for an unlisted id, so the bids reload with
                // whatever gameType is current.
                bidRef.loadBids();
                return;
        }

    }
}

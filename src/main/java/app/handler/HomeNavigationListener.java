package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalrano.jackpotplay.AddMoneyActivity;
import com.zalrano.jackpotplay.BankAccountActivity;
import com.zalrano.jackpotplay.DebitRequestActivity;
import com.zalrano.jackpotplay.HomeActivity;
import com.zalrano.jackpotplay.MyBidsActivity;
import com.zalrano.jackpotplay.ResultsActivity;

import settings.AppSettings;
import util.StringUtil;

/**
 * Action 0 adds money, 1 opens debit request, 2 opens WhatsApp, 3 shows my bids, 4 shows results,
 * and any other opens bank account. None finishes HomeActivity, so Back returns home.
 */
public final class HomeNavigationListener implements View.OnClickListener {

    public final int action;
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                HomeActivity homeActivity = activity;
                homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), AddMoneyActivity.class));
                return;
            case 1:
                HomeActivity homeActivity2 = activity;
                homeActivity2.startActivity(new Intent(homeActivity2.getApplicationContext(), DebitRequestActivity.class));
                return;
            case 2:
                HomeActivity currentActivity = activity;
                currentActivity.getClass();
                // Built the same way as the help-line and login WhatsApp links, using the whatsapp
                // value from the last home data load.
                String str = StringUtil.concat("https://api.whatsapp.com/send?phone=", "+91 " + AppSettings.whatsapp);
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(str));
                    currentActivity.startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(currentActivity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            case 3:
                HomeActivity homeActivity4 = activity;
                homeActivity4.startActivity(new Intent(homeActivity4.getApplicationContext(), MyBidsActivity.class));
                return;
            case 4:
                HomeActivity homeActivity5 = activity;
                homeActivity5.startActivity(new Intent(homeActivity5.getApplicationContext(), ResultsActivity.class));
                return;
            default:
                HomeActivity homeActivity3 = activity;
                homeActivity3.startActivity(new Intent(homeActivity3.getApplicationContext(), BankAccountActivity.class));
                return;
        }
    }
}

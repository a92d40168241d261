/*
 * Opens the screen that matches the action code given at construction. Code 2 opens a WhatsApp
 * chat link instead, and any code outside 0 to 4 goes to BankAccountActivity. HomeActivity is
 * never finished here, so back returns to it.
 */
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

public final class HomeNavigationListener implements View.OnClickListener {

    public final int action;
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity, int actionId) {
        action = actionId;
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                // The application context only names the package for the explicit intent. The
                // activity itself starts it, so the new screen joins this task.
                activity.startActivity(new Intent(activity.getApplicationContext(), AddMoneyActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), DebitRequestActivity.class));
                return;
            case 2:
                // The number comes from AppSettings.whatsapp, which HomeCallback fills from the
                // home reply. If no app can open the resulting link, startActivity throws and the
                // toast is shown instead.
                String url = StringUtil.concat("https://api.whatsapp.com/send?phone=", "+91 " + AppSettings.whatsapp);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            case 3:
                activity.startActivity(new Intent(activity.getApplicationContext(), MyBidsActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity.getApplicationContext(), ResultsActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), BankAccountActivity.class));
                return;
        }
    }
}

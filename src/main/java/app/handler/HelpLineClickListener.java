/*
 * Handles the help-line screen's contact buttons. Action 0 opens the dialer with the number in
 * AppSettings.contact. Any other action opens a WhatsApp link for AppSettings.whatsapp.
 * HomeCallback sets both values from the home reply.
 */
package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalrano.jackpotplay.HelpLineActivity;

import settings.AppSettings;
import util.StringUtil;

public final class HelpLineClickListener implements View.OnClickListener {

    public final int action;
    public final HelpLineActivity activity;

    public HelpLineClickListener(HelpLineActivity helpLineActivity, int actionId) {
        action = actionId;
        activity = helpLineActivity;
    }

    @Override
    public final void onClick(View view) {
        HelpLineActivity helpLineActivity;
        switch (action){
            case 0:
                String phone = "+91 " + AppSettings.contact;
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. A
                // contact of "12345" gives the URI "tel:+91 12345".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
                return;
            default:
                helpLineActivity = activity;
                String url = StringUtil.concat("https://api.whatsapp.com/send?phone=", "+91 " + AppSettings.whatsapp);
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setData(Uri.parse(url));
                    helpLineActivity.startActivity(viewIntent);
                } catch (Exception e) {
                    // startActivity throws when no installed app can open the link, and this toast
                    // covers that case.
                    Toast.makeText(helpLineActivity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;

        }
    }

}

/*
 * Tests three information screens: game rates built from the server's rate groups, how-to-play
 * text rendered from server HTML, and help line buttons that dial or open a WhatsApp chat with the
 * saved numbers.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import settings.AppSettings;

public class InfoScreensTest extends AppTest {
    @Test
    public void gameRatesShowEachGroupWithItsRates() {
        logIn();
        LinearLayout rates = open(GameRateActivity.class).findViewById(R.id.rate_list_container);
        // Thirteen children hold the group titles and rate rows. The Starline title at 0 is
        // followed by its rates until the Jackpot title at 5.
        assertEquals(3 + 4 + 1 + 5, rates.getChildCount());
        assertEquals("Starline Game Rates", ((TextView) rates.getChildAt(0)).getText().toString());
        ViewGroup single = (ViewGroup) rates.getChildAt(1);
        assertEquals("Single", ((TextView) single.findViewById(R.id.textView_rate)).getText().toString());
        assertEquals(" 10 ka  95.0", ((TextView) single.findViewById(R.id.right)).getText().toString());
        assertEquals("Jackpot Game Rates", ((TextView) rates.getChildAt(5)).getText().toString());
    }

    @Test
    public void howToPlayShowsTheServerText() {
        logIn();
        backend.howToPlay = "<p>Pick <b>numbers</b></p>";
        HowToPlayActivity howTo = open(HowToPlayActivity.class);
        // Tags are dropped from the shown text, and trim ignores surrounding whitespace.
        assertEquals("Pick numbers", howTo.contentText.getText().toString().trim());
    }

    @Test
    public void helpLineDialsAndOpensWhatsapp() {
        // No login is needed: the numbers come from AppSettings, and both intents prefix them with
        // +91.
        AppSettings.contact = "9876500000";
        AppSettings.whatsapp = "9876500001";
        HelpLineActivity help = open(HelpLineActivity.class);
        click(help, R.id.call);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 9876500000", dial.getDataString());
        click(help, R.id.message);
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+91 9876500001", chat.getDataString());
    }
}

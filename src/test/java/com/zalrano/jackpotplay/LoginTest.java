/*
 * Drives the login screen through its fields and checks what the app stores and what it shows. A
 * correct mobile and password must show a success toast, open HomeActivity and save the user id
 * and an api_token in preferences. A wrong password must end with the refusal toast. Malformed
 * input must be rejected on the device before any request is made.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import org.junit.Test;
import com.zalrano.jackpotplay.helpers.SavedLogin;

public class LoginTest extends AppTest {
    @Test
    public void loginWithRegisteredMobileSavesTokenAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mobileInput, MOBILE);
        type(login, R.id.passwordInput, "123456");
        click(login, R.id.loginButton);
        waitFor(() -> "Login Successfully".equals(toast()));
        assertEquals(HomeActivity.class, started(login));
        // "101" is the id the backend gives its one seeded user, because its counter starts at 100
        // and is incremented before use.
        assertEquals("101", SavedLogin.getUserId(login));
        assertNotEquals("", PreferenceManager.getDefaultSharedPreferences(login).getString("api_token", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mobileInput, MOBILE);
        type(login, R.id.passwordInput, "wrong");
        click(login, R.id.loginButton);
        waitFor(() -> "Invalid mobile or password !!".equals(toast()));
    }

    @Test
    public void fieldChecksStopBeforeAnyRequest() {
        LoginActivity login = open(LoginActivity.class);
        // Nine digits, one short of the ten the screen requires.
        type(login, R.id.mobileInput, "999999999");
        type(login, R.id.passwordInput, "123456");
        click(login, R.id.loginButton);
        assertEquals("Please enter 10 digit mobile number", toast());
        type(login, R.id.mobileInput, MOBILE);
        type(login, R.id.passwordInput, "");
        click(login, R.id.loginButton);
        assertEquals("Please enter password", toast());
        // After settle(), a null progressDialog and no started screen are what this test takes as
        // proof that neither attempt reached the network.
        settle();
        assertNull(login.progressDialog);
        assertNull(started(login));
    }
}

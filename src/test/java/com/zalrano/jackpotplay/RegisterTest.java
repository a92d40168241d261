/*
 * Fills the registration form through its fields and checks three outcomes. A new mobile is
 * registered, logged in and sent to HomeActivity. Malformed input is stopped on the device with a
 * message and no account is created. A mobile that is already registered gets the server's message
 * and stays on the screen.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import org.junit.Test;
import com.zalrano.jackpotplay.helpers.SavedLogin;

public class RegisterTest extends AppTest {
    /**
     * Types all four fields and presses register, then returns the same activity so one screen can
     * be filled again and again.
     */
    private static RegisterActivity fill(RegisterActivity register, String name, String mobile, String pwd, String confirm) {
        type(register, R.id.emailInput, name);
        type(register, R.id.mobileInput, mobile);
        type(register, R.id.passwordInput, pwd);
        type(register, R.id.passwordConfirmInput, confirm);
        click(register, R.id.registerButton);
        return register;
    }

    @Test
    public void registeringNewMobileLogsInAndOpensHome() {
        // The name is typed with spaces around it, and the stored name must come out trimmed.
        RegisterActivity register = fill(open(RegisterActivity.class), " Asha ", "9876543210", "secret", "secret");
        waitFor(() -> "Register Successfully".equals(toast()));
        assertEquals(HomeActivity.class, started(register));
        assertEquals("Asha", backend.user("9876543210").name);
        assertEquals(String.valueOf(backend.user("9876543210").id), SavedLogin.getUserId(register));
        assertNotEquals("", PreferenceManager.getDefaultSharedPreferences(register).getString("api_token", ""));
    }

    @Test
    public void fieldChecksStopBeforeAnyRequest() {
        RegisterActivity register = open(RegisterActivity.class);
        // Each row holds name, mobile, password, confirmation and the expected toast. "98765abcde"
        // has ten characters but not ten digits.
        String[][] cases = {
                {"Asha", "987654321", "pw", "pw", "Please enter 10 digit mobile number"},
                {"", "9876543210", "pw", "pw", "Please enter name"},
                {"Asha", "98765abcde", "pw", "pw", "Please enter 10 digit mobile number"},
                {"Asha", "9876543210", "", "", "Please enter password"},
                {"Asha", "9876543210", "pw", "px", "Confirm password does not match"}};
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            // The mobile is passed as the failure message, which helps tell the rows apart.
            assertEquals(c[1], c[4], toast());
        }
        settle();
        assertNull(register.progressDialog);
        // No account with this mobile may exist after all five refused attempts.
        assertNull(backend.user("9876543210"));
    }

    @Test
    public void alreadyRegisteredMobileShowsServerMessage() {
        RegisterActivity register = fill(open(RegisterActivity.class), "Asha", MOBILE, "pw", "pw");
        waitFor(() -> "Mobile number already registered".equals(toast()));
        assertNull(started(register));
        // The progress dialog must be dismissed once the error has arrived.
        waitFor(() -> !register.progressDialog.isShowing());
    }
}

/*
 * Tests the change-password, profile and bank-details screens for the seeded user once logged in.
 * Each test fills fields, clicks, and waits for the screen's toast. It then checks whether the
 * screen finished and what the backend stored.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class AccountTest extends AppTest {
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills all three password fields and presses change. Each call overwrites every field, since
     * their text stays between attempts.
     */
    private static void changePassword(ChangePwdActivity change, String old, String pwd, String confirm) {
        type(change, R.id.old, old);
        type(change, R.id.password, pwd);
        type(change, R.id.conpassword, confirm);
        click(change, R.id.btnChange);
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        logIn();
        ChangePwdActivity change = open(ChangePwdActivity.class);
        changePassword(change, "wrong", "654321", "654321");
        waitFor(() -> "Old password is incorrect".equals(toast()));
        assertFalse(change.isFinishing());
        changePassword(change, "123456", "654321", "654321");
        waitFor(() -> "Password changed Successfully".equals(toast()));
        assertTrue(change.isFinishing());
        // The seeded password 123456 was accepted on the second attempt, so the backend now holds
        // the new one.
        assertEquals("654321", backend.user(MOBILE).pwd);
    }

    @Test
    public void changePasswordFieldChecks() {
        logIn();
        ChangePwdActivity change = open(ChangePwdActivity.class);
        // Each case is old, new, confirm and the expected toast. The toast is read right after the
        // click with no wait, so these checks must toast without a request.
        String[][] cases = {{"", "a", "a", "Please enter old password"}, {"123456", "", "", "Please enter new password"},
                {"123456", "a", "b", "Confirm password does not match"}};
        for (String[] c : cases) {
            changePassword(change, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // Gives any stray request time to finish before confirming the stored password is still
        // the seeded 123456.
        settle();
        assertEquals("123456", backend.user(MOBILE).pwd);
    }

    @Test
    public void profileLoadsAndKeepsANewName() {
        logIn();
        ProfileActivity profile = open(ProfileActivity.class);
        assertEquals("Demo User", text(profile, R.id.nameInput));
        assertEquals(MOBILE, text(profile, R.id.profileMobileInput));
        type(profile, R.id.nameInput, "Demo Two");
        click(profile, R.id.updateProfile);
        waitFor(() -> "Updated Successfully".equals(toast()));
        assertTrue(profile.isFinishing());
        // A freshly opened screen must show the new name, not only the first screen's field.
        assertEquals("Demo Two", text(open(ProfileActivity.class), R.id.nameInput));
    }

    @Test
    public void profileShowsServerRefusalAndLinksToPasswordChange() {
        logIn();
        ProfileActivity profile = open(ProfileActivity.class);
        type(profile, R.id.nameInput, "");
        click(profile, R.id.updateProfile);
        // The backend refuses the empty name, and its refusal text becomes the toast.
        waitFor(() -> "Name is required".equals(toast()));
        assertFalse(profile.isFinishing());
        click(profile, R.id.changePassword);
        assertEquals(ChangePwdActivity.class, started(profile));
    }

    @Test
    public void bankDetailsSaveAndLoadAgain() {
        logIn();
        BankAccountActivity bank = open(BankAccountActivity.class);
        // Ids pair with values by index. The asserts below show account_number holds the IFSC
        // code, ifsc holds the account number, and branch_description holds the value stored as
        // googlepay.
        int[] ids = {R.id.branch_description, R.id.confirm_account_number, R.id.phone, R.id.account_holder,
                R.id.account_number, R.id.ifsc};
        String[] values = {"9000000001", "9000000002", "9000000003", "State Bank", "SBIN0001234", "123456789012"};
        for (int i = 0; i < ids.length; i++) {
            type(bank, ids[i], values[i]);
        }
        click(bank, R.id.button_save);
        waitFor(() -> "Updated Successfully".equals(toast()));
        assertTrue(bank.isFinishing());
        assertEquals("SBIN0001234", backend.user(MOBILE).ifscCode);
        assertEquals("123456789012", backend.user(MOBILE).accountNo);
        assertEquals("9000000001", backend.user(MOBILE).googlepay);
        BankAccountActivity again = open(BankAccountActivity.class);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(again, ids[i]));
        }
    }
}

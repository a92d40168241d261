package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.preference.PreferenceManager;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void loginWithRegisteredMobileSavesTokenAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mobileInput, MOBILE);
        type(login, R.id.passwordInput, "123456");
        click(login, R.id.loginButton);
        waitFor(() -> "Login Successfully".equals(toast()));
        assertEquals(HomeActivity.class, started(login));
        assertEquals("101", com.bumptech.glide.c.y(login));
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
}

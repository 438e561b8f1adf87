/*
 * Drives MainController through its gate under Robolectric. A signed-out launch shows sign-in. A
 * signed-in user without a purchase keeps the gate until the backend holds a purchase and the user
 * signs in again. A launch with the backend down shows the configuration error until a retry
 * reaches a restarted backend.
 */
package com.fenvera.apps.svod;

import com.fenvera.apps.svod.sections.featured.FeaturedController;
import com.fenvera.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainControllerTest extends AppTestSupport
{
    @Test
    public void showsGateForLoggedOutUser()
    {
        launch();
        waitForText("Sign in");
    }

    @Test
    public void keepsGateForUnpurchasedUserAndOpensFeaturedOnceGranted() throws Exception
    {
        signIn("viewer@example.com");
        MainController main = launch();
        // signed in without a purchase: the gate stays
        waitForText("Sign out");

        // once granted, the purchase is found when the user signs in again
        m_backend.grantPurchase("viewer@example.com", "monthly", "google", System.currentTimeMillis() + 86400000L);
        click("Sign out");
        click("Sign in");
        enter(dialog(), "viewer@example.com", k_PASSWORD);
        // Featured counts as reached only when all three hold: the UI interface is set, the gate
        // reference is cleared and a FeaturedController fragment is attached.
        waitUntil("featured", () -> main.m_uiInterface != null && main.m_gate == null
            && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeaturedController));
    }

    @Test
    public void unreachableConfigShowsErrorAndRetries() throws Exception
    {
        // The backend is stopped before launch so that loading the configuration fails.
        m_backend.stop();
        MainController main = launch();
        waitForText(main.getString(R.string.configuration_error));

        m_backend = new BackendServer(BackendServer.k_DEFAULT_PORT).start();
        click(main.getString(R.string.common_status_retry));
        waitForText("Sign in");
    }
}

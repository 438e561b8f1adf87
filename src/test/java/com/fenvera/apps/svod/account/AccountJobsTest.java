package com.fenvera.apps.svod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.profile.UIProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Account and subscription jobs through MainController, the gate, the account dialog and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport
{
    protected static final String k_STORE_ERROR = "The store could not be reached.";

    @Test
    public void loginWithoutSubscriptionShowsPurchaseErrorAndSignsOut()
    {
        register("ann@example.com");
        launch();
        enter(openLogin(), "ann@example.com", "password1");

        // no purchase found: the app starts the purchase, which the absent store refuses
        waitForText(k_STORE_ERROR);
        assertTrue(screen().containsAll(Arrays.asList("Sign out", "Your subscription is not finished yet.")));
        click("Cancel");
        assertFalse(screen().contains(k_STORE_ERROR));

        // without a store the gate hides its purchase button; its action still only ends in the error
        View purchase = m_controller.get().findViewById(R.id.purchase_btn);
        assertFalse(purchase.isShown());
        tap(purchase);
        waitForText(k_STORE_ERROR);

        tap(m_controller.get().findViewById(R.id.login_btn));
        waitForText("Sign in");
    }

    @Test
    public void loginErrorsLeaveUserOnForm()
    {
        register("ann@example.com");
        launch();
        View form = openLogin();

        enter(form, "ann@example.com", "wrongpass1");
        waitForDialogText("The email or password is incorrect.");

        enter(form, "", "password1");
        waitForDialogText("Enter your email address.");

        // Google sign-in: the sign-in activity returns no account here
        tap(form.findViewById(R.id.google_btn));
        Activity activity = m_controller.get();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        waitForDialogText("Something went wrong. Please try again.");
        assertTrue(form.findViewById(R.id.submit_btn).isShown());
    }

    @Test
    public void registersNewUserAndRejectsEmailInUse()
    {
        register("ann@example.com");
        launch();
        waitForText("Sign in");
        tap(m_controller.get().findViewById(R.id.purchase_btn));
        View form = dialog();

        type(form, R.id.passwordconfirm_txt, "password1");
        tap(form.findViewById(R.id.legalcheck));
        enter(form, "ann@example.com", "password1");
        waitForDialogText("An account already uses this email address.");

        enter(form, "bob@example.com", "password1");
        waitForText(k_STORE_ERROR);
        assertTrue(screen().contains("Sign out"));
    }

    @Test
    public void requestsPasswordReset()
    {
        register("ann@example.com");
        launch();
        View form = openLogin();
        tap(form.findViewById(R.id.passwordreset_btn));

        type(form, R.id.email_txt, "nobody@example.com");
        tap(form.findViewById(R.id.submit_btn));
        waitForDialogText("No account uses this email address.");

        type(form, R.id.email_txt, "ann@example.com");
        tap(form.findViewById(R.id.submit_btn));
        waitForDialogText("We sent you an email with a link to reset your password.");
    }

    @Test
    public void subscriberPassesGateManagesProfileCancelsAndSignsOut() throws Exception
    {
        register("ann@example.com");
        m_backend.grantPurchase("ann@example.com", "monthly", "stripe", 4103697600000L);
        launch();
        enter(openLogin(), "ann@example.com", "password1");
        waitUntil("gate gone", () -> m_controller.get().findViewById(R.id.login_btn) == null);

        tap(m_controller.get().findViewById(R.id.profile_btn));
        waitForText("ann@example.com");
        assertTrue(screen().containsAll(Arrays.asList("Subscription renews on", "January 15, 2100")));

        tap(m_controller.get().findViewById(R.id.marketing_optin));
        waitUntil("marketing saved", () -> server("/api/user").optJSONObject("data").optBoolean("marketing"));

        tap(m_controller.get().findViewById(R.id.account_btn));
        tap(dialog().findViewById(R.id.ok_btn));
        waitForDialogText("Your subscription is canceled.");
        assertEquals("canceled", server("/api/purchases").getJSONArray("data").getJSONObject(0).getString("status"));

        View logout = m_controller.get().findViewById(R.id.logout_btn);
        tap(logout);
        View profile = logout;
        while (!(profile instanceof UIProfile)) profile = (View) profile.getParent();
        tap(((View) profile.getParent()).findViewById(R.id.primary_btn));
        waitForText("Sign in");
    }

    //--------------------------------------------------------------------------
    // HELPERS
    //--------------------------------------------------------------------------

    protected View openLogin()
    {
        waitForText("Sign in");
        tap(m_controller.get().findViewById(R.id.login_btn));
        return dialog();
    }

    protected static View dialog()
    {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static void waitForDialogText(String text)
    {
        waitUntil("'" + text + "' in " + texts(dialog()), () -> texts(dialog()).contains(text));
    }

    protected static void enter(View form, String email, String password)
    {
        type(form, R.id.email_txt, email);
        type(form, R.id.password_txt, password);
        tap(form.findViewById(R.id.submit_btn));
    }

    protected static void type(View form, int id, String text)
    {
        ((TextView) form.findViewById(id)).setText(text);
    }

    protected static void tap(View view)
    {
        view.performClick();
        waitUntil("idle", () -> true);
    }

    /** GETs a path of the account API with the session token the app keeps. */
    protected JSONObject server(String path)
    {
        try
        {
            return new JSONObject(http("GET", path, null, RuntimeEnvironment.getApplication()
                    .getSharedPreferences("jalsator_purchases_session", 0).getString("token", "")));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}

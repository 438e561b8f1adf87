/*
 * Exercises account and subscription flows end to end: each test seeds the backend or the store,
 * launches MainController, fills the gate's login or registration dialog and waits for the texts
 * the app shows. Google sign-in is answered by handing a result to the activity's pending request,
 * and the Amazon tests install App Tester first. Tests that count purchase attempts subscribe to
 * PurchaseRequestedEvent on the controller's subscription manager, which they read by reflection.
 * The server helper reads the backend with the session token the app stored, so assertions can
 * check what the app wrote there.
 */
package com.fenvera.apps.svod.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.profile.UIProfile;
import com.google.android.gms.auth.GoogleSignInService;
import com.jalsator.dependencies.amazon.iap.SubscriptionManager;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.events.PurchaseRequestedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Account and subscription jobs through MainController, the gate, the account dialog and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport
{
    @Test
    public void loginWithoutSubscriptionLeavesPurchaseUnpaidAndSignsOut()
    {
        register("ann@example.com");
        launch();
        enter(openLogin(), "ann@example.com", "password1");

        // no purchase found: the app starts the purchase, which the store answers as not paid
        waitForText("Your subscription is not finished yet.");
        // Both the sign-out action and the one that resumes the purchase stay on screen, so the
        // user can either leave or finish subscribing.
        assertTrue(screen().containsAll(Arrays.asList("Sign out", "Finish subscribing")));

        click("Sign out");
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

        // The same form is reused: a blank email is caught while a password is still entered, and
        // the message shows in the dialog rather than on the main screen.
        enter(form, "", "password1");
        waitForDialogText("Enter your email address.");

        // Google sign-in, cancelled in the sign-in service
        tap(form.findViewById(R.id.google_btn));
        answerSignIn(Activity.RESULT_CANCELED, GoogleSignInService.cancelled());
        waitForDialogText("Something went wrong. Please try again.");
        // The submit button is still shown after the cancelled Google sign-in, so the form stayed
        // open.
        assertTrue(form.findViewById(R.id.submit_btn).isShown());
    }

    @Test
    public void registersFromGateAndStartsUnpaidPurchaseAgain() throws Exception
    {
        register("ann@example.com");
        // Collects each PurchaseRequestedEvent the subscription manager emits; the manager is a
        // field of MainController, so it is read by reflection from the launched instance.
        List<Object> requests = new ArrayList<>();
        ((ISubscriptionManager) field(launch(), MainController.class, "m_subscriptionMgr"))
            .on(PurchaseRequestedEvent.class, this).subscribe(requests::add);
        // Waiting for the offer text means the gate has loaded its price before registration
        // opens.
        waitForText("Subscribe for $4.99 a month. Cancel anytime.");
        View form = openRegistration();
        enter(form, "ann@example.com", "password1");
        // An email that already has an account is refused, and the form stays open for the next
        // entry.
        waitForDialogText("An account already uses this email address.");

        // registered, the user goes on to the purchase; the store's unpaid answer leaves the gate up
        enter(form, "bob@example.com", "password1");
        waitForText("Your subscription is not finished yet.");
        assertTrue(screen().containsAll(Arrays.asList("Sign out", "Finish subscribing")));
        // One request so far: completing registration started a single purchase.
        assertEquals(1, requests.size());

        click("Finish subscribing");
        // Tapping the button starts a second request at once, counted right after the click, and
        // the gate keeps offering it.
        assertEquals(2, requests.size());
        assertTrue(screen().contains("Finish subscribing"));
    }

    @Test
    public void storePurchaseIsRegisteredWithBackendWhichRefusesIt()
    {
        // The purchase is seeded before launch, so the store already holds it when registration
        // completes.
        m_store.addPurchase("svod_monthly");
        launch();
        enter(openRegistration(), "carl@example.com", "password1");

        // the store hands over the purchase it holds; its receipt can't be verified here
        waitForText("Your purchase could not be registered.");
    }

    @Test
    public void googleSignInCreatesAccountThatPassesGateOnlyWithPurchase()
    {
        launch();
        tap(openLogin().findViewById(R.id.google_btn));
        answerSignIn(Activity.RESULT_OK, GoogleSignInService.signedIn("gail@example.com"));

        // the backend creates the account; the app asks for what it lacks, then starts the purchase
        finishRegistration();
        waitForText("Your subscription is not finished yet.");

        // The expiry is now plus 86,400,000 ms (one day), so the purchase is active when the user
        // signs in again.
        m_backend.grantPurchase("gail@example.com", "monthly", "google", System.currentTimeMillis() + 86400000L);
        click("Sign out");
        tap(openLogin().findViewById(R.id.google_btn));
        answerSignIn(Activity.RESULT_OK, GoogleSignInService.signedIn("gail@example.com"));
        // The gate counts as gone once the login button is no longer among the activity's views.
        waitUntil("gate gone", () -> m_controller.get().findViewById(R.id.login_btn) == null);
    }

    @Test
    public void googleRegistrationKeepsOneUserForTheEmail() throws Exception
    {
        launch();
        tap(openRegistration().findViewById(R.id.google_btn));
        answerSignIn(Activity.RESULT_OK, GoogleSignInService.signedIn("hana@example.com"));
        finishRegistration();
        waitForText("Your subscription is not finished yet.");
        // The backend's user id, read with the app's session token, is compared after the second
        // Google sign-in.
        String user = server("/api/user").getJSONObject("data").getString("id");

        click("Sign out");
        tap(openLogin().findViewById(R.id.google_btn));
        answerSignIn(Activity.RESULT_OK, GoogleSignInService.signedIn("hana@example.com"));
        waitForText("Sign out");
        // The same id means the second Google sign-in reused the account instead of creating
        // another one.
        assertEquals(user, server("/api/user").getJSONObject("data").getString("id"));
    }

    @Test
    public void requestsPasswordReset()
    {
        register("ann@example.com");
        launch();
        View form = openLogin();
        // After the reset button is tapped, the same form's email field and submit button send the
        // request.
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
        // With a purchase granted before launch, login clears the gate.
        waitUntil("gate gone", () -> m_controller.get().findViewById(R.id.login_btn) == null);

        tap(m_controller.get().findViewById(R.id.profile_btn));
        waitForText("ann@example.com");
        // The renewal date shown comes from the far-future expiry granted above.
        assertTrue(screen().containsAll(Arrays.asList("Subscription renews on", "January 15, 2100")));

        tap(m_controller.get().findViewById(R.id.marketing_optin));
        // Polls the backend until the user's marketing flag is true, so the opt-in tap must
        // actually reach the server; optBoolean reads false until the flag is present.
        waitUntil("marketing saved", () -> server("/api/user").optJSONObject("data").optBoolean("marketing"));

        tap(m_controller.get().findViewById(R.id.account_btn));
        // The account dialog's OK button confirms the cancellation.
        tap(dialog().findViewById(R.id.ok_btn));
        waitForDialogText("Your subscription is canceled.");
        // The first purchase held by the backend must now have the status canceled.
        assertEquals("canceled", server("/api/purchases").getJSONArray("data").getJSONObject(0).getString("status"));

        View logout = m_controller.get().findViewById(R.id.logout_btn);
        tap(logout);
        View profile = logout;
        while (!(profile instanceof UIProfile)) profile = (View) profile.getParent();
        tap(((View) profile.getParent()).findViewById(R.id.primary_btn));
        waitForText("Sign in");
    }

    @Test
    public void amazonStartShowsAppTesterPrice() throws Exception
    {
        installAppTester();
        MainController main = launch();

        // App Tester answers the Amazon store's start: the price shows within waitForText's 15 s, the store's own timeout
        waitForText("Subscribe for $4.99 a month. Cancel anytime.");
        // With App Tester installed, the controller holds the Amazon SubscriptionManager.
        assertTrue(field(main, MainController.class, "m_subscriptionMgr") instanceof SubscriptionManager);
    }

    @Test
    public void amazonLoginWithoutPurchaseLeavesItUnpaid() throws Exception
    {
        installAppTester();
        register("ann@example.com");
        List<Object> requests = new ArrayList<>();
        ((ISubscriptionManager) field(launch(), MainController.class, "m_subscriptionMgr"))
            .on(PurchaseRequestedEvent.class, this).subscribe(requests::add);
        enter(openLogin(), "ann@example.com", "password1");

        // no purchase found: the app asks App Tester for one, which it answers as not paid
        waitForText("Your subscription is not finished yet.");
        assertTrue(screen().containsAll(Arrays.asList("Sign out", "Finish subscribing")));
        // Exactly one request: login started it once, and the unpaid answer did not repeat it.
        assertEquals(1, requests.size());
    }

    @Test
    public void amazonReceiptIsRegisteredWithBackendWhichRefusesIt()
    {
        // App Tester holds a receipt for the product before launch.
        installAppTester().addReceipt("svod.monthly");
        launch();
        enter(openRegistration(), "carl@example.com", "password1");

        // the receipt App Tester holds is sent to the backend, which can't verify it here
        waitForText("Your purchase could not be registered.");
    }

    //--------------------------------------------------------------------------
    // HELPERS
    //--------------------------------------------------------------------------

    protected View openLogin()
    {
        // Waits for the gate's sign-in text so the login button exists before it is tapped, then
        // returns the dialog that the tap opened.
        waitForText("Sign in");
        tap(m_controller.get().findViewById(R.id.login_btn));
        return dialog();
    }

    /** Opens registration from the gate's subscribe button, with the password confirmed and the terms accepted. */
    protected View openRegistration()
    {
        click("Start your subscription");
        View form = dialog();
        // The confirmation is filled with k_PASSWORD before the caller enters the email and
        // password.
        type(form, R.id.passwordconfirm_txt, k_PASSWORD);
        tap(form.findViewById(R.id.legalcheck));
        return form;
    }

    /** The host's part: hands the sign-in service's answer to the app's pending sign-in request. */
    protected void answerSignIn(int result, Intent answer)
    {
        Activity activity = m_controller.get();
        // Takes the intent the app started for a result and delivers the given result code and
        // answer to the activity, as the returning sign-in activity would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, answer);
        // The condition is already true, so this wait ends at its first check.
        waitUntil("idle", () -> true);
    }

    /** Completes the form that asks a Google user for a password and the terms. */
    protected static void finishRegistration()
    {
        // Waits for the completion dialog, then fills both password fields with the same value,
        // ticks the terms and submits.
        waitForDialogText("Finish creating your account");
        View form = dialog();
        type(form, R.id.password_txt, "password1");
        type(form, R.id.passwordconfirm_txt, "password1");
        tap(form.findViewById(R.id.legalcheck));
        tap(form.findViewById(R.id.submit_btn));
    }

    protected static void waitForDialogText(String text)
    {
        // The description is built once, from the dialog's texts at call time, so a timeout
        // reports what the dialog showed when the wait began.
        waitUntil("'" + text + "' in " + texts(dialog()), () -> texts(dialog()).contains(text));
    }

    /** GETs a path of the account API with the session token the app keeps. */
    protected JSONObject server(String path)
    {
        try
        {
            // The token is read from the app's session preferences in private mode (0); a missing
            // token becomes an empty string.
            return new JSONObject(http("GET", path, null, RuntimeEnvironment.getApplication()
                    .getSharedPreferences("jalsator_purchases_session", 0).getString("token", "")));
        }
        catch (Exception e)
        {
            // Checked exceptions are rethrown as unchecked so that server() can be called inside
            // waitUntil lambdas.
            throw new RuntimeException(e);
        }
    }
}

package com.fenvera.apps.svod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.amazon.sdktestclient.command.CommandBroker;
import com.android.vending.billing.InAppBillingService;
import com.fenvera.backend.BackendServer;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITracker;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.ActivityLifeCycleState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Starts the backend replacement at the app's configured address and drives MainController's main looper. */
public abstract class AppTestSupport
{
    /**
     * Every user that register creates shares this password, so login forms can reuse it.
     */
    protected static final String k_PASSWORD = "password1";

    protected BackendServer m_backend;
    protected InAppBillingService m_store;
    protected ActivityController<MainController> m_controller;

    @Before
    public void startBackend() throws Exception
    {
        // A new server for each test on the default port, stopped in stopBackend so the port is
        // free for the next test.
        m_backend = new BackendServer(BackendServer.k_DEFAULT_PORT).start();
        // Installed in @Before, so the billing service is in place before any launch().
        m_store = installPlayStore();
    }

    /** The host's part for the Play Store: its billing service resolves the library's bind intent and binds the stand-in. */
    public static InAppBillingService installPlayStore()
    {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo billing = new ResolveInfo();
        InAppBillingService store = new InAppBillingService();

        billing.serviceInfo = new ServiceInfo();
        billing.serviceInfo.packageName = InAppBillingService.k_PACKAGE;
        billing.serviceInfo.name = InAppBillingService.class.getName();
        // Resolves only this exact intent, the action with the package set; an intent without the
        // package finds nothing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
            new Intent(InAppBillingService.k_BIND_ACTION).setPackage(InAppBillingService.k_PACKAGE), billing);
        // Binding to this component returns the store's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(InAppBillingService.k_PACKAGE, InAppBillingService.class.getName()), store);
        return store;
    }

    /**
     * The host's part for an Amazon test device with App Tester installed: the maker, the app debuggable, the SDK's
     * sandbox property, App Tester's permission to notify the app, and each request that the SDK starts handed to it.
     */
    public static CommandBroker installAppTester()
    {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate.
        CommandBroker tester = Robolectric.setupService(CommandBroker.class);
        ComponentName component = new ComponentName(CommandBroker.k_PACKAGE, CommandBroker.class.getName());
        Handler main = new Handler(Looper.getMainLooper());

        ShadowBuild.setManufacturer("Amazon");
        // |= keeps the app's other flags.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowSystemProperties.override("debug.amazon.sandboxmode", "debug");
        shadowOf(app).grantPermissions(CommandBroker.k_NOTIFY_PERMISSION);
        // Reposts itself every 10 ms of looper time for the rest of the test, and runs only while
        // the main looper is idled or advanced.
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                // getNextStartedService consumes each started intent, so intents for other
                // components are dropped and no later check sees them.
                for (Intent request; (request = shadowOf(app).getNextStartedService()) != null; )
                    if (component.equals(request.getComponent())) tester.onStartCommand(request, 0, 0);
                main.postDelayed(this, 10);
            }
        });
        return tester;
    }

    @After
    public void stopBackend()
    {
        // Torn down in lifecycle order before the server stops, and only when launch() has run.
        if (m_controller != null) m_controller.pause().stop().destroy();
        m_backend.stop();
        // Clears the delegate set by startWorkManager, so the next test does not reuse it.
        WorkManagerImpl.setDelegate(null);
    }

    /** Calls the backend replacement over HTTP (body and token may be null) and returns its answer, failing on an error answer. */
    protected String http(String method, String path, String body, String token)
    {
        try
        {
            // The path is appended to the server URL as given, so it must start with "/".
            HttpURLConnection connection = (HttpURLConnection) new URL(m_backend.getURL() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("X-Access-Token", token);
            if (body != null)
            {
                // A body is sent only when given; setDoOutput must come before getOutputStream.
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for a status of 400 or more, which surfaces as
            // UncheckedIOException.
            String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The check is textual: any answer containing "errors" in quotes fails, whatever its
            // status.
            assertFalse(method + " " + path + ": " + answer, answer.contains("\"errors\""));
            return answer;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers a user over HTTP, as the app's RegisterService does, and returns the session the backend answers. */
    protected String register(String email)
    {
        // The email goes in without JSON escaping, so it must not contain quotes or backslashes.
        return http("POST", "/api/user/register", "{\"email\":\"" + email + "\",\"password\":\"" + k_PASSWORD + "\",\"marketing\":false}", null);
    }

    /** Registers a user and stores its session as the app keeps a returning user's; returns its token. */
    protected String signIn(String email) throws Exception
    {
        JSONObject session = new JSONObject(register(email));
        RuntimeEnvironment.getApplication().getSharedPreferences("jalsator_purchases_session", 0).edit()
            .putString("token", session.getString("token")).putString("user", session.getJSONObject("user").toString()).commit();
        return session.getString("token");
    }

    /** Signs a user in with a purchase granted in-process for a day. */
    protected String signInEntitled(String email) throws Exception
    {
        String token = signIn(email);
        // 86400000 ms = 24 h after now.
        m_backend.grantPurchase(email, "monthly", "google", System.currentTimeMillis() + 86400000L);
        return token;
    }

    /** Reads a private field that a type declares. */
    protected static Object field(Object owner, Class<?> type, String name) throws Exception
    {
        // getDeclaredField finds only the type's own fields, not inherited ones, which is why the
        // declaring type is passed.
        Field field = type.getDeclaredField(name);
        // Needed to read a private field.
        field.setAccessible(true);
        return field.get(owner);
    }

    protected MainController launch()
    {
        // setup() drives create, start, resume and visible; the controller is kept so stopBackend
        // can tear it down.
        m_controller = Robolectric.buildActivity(MainController.class).setup();
        return m_controller.get();
    }

    /** Starts a fresh WorkManager, as the manifest's startup provider (InitializationProvider) does at process start on a device. */
    public static void startWorkManager()
    {
        // Call this in each test that needs it; stopBackend clears the delegate again.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true));
    }

    /** Gives Robolectric's media player the gate's media as a device could play them: the raw loop and the configured trailer. */
    public static void addGateMedia(String backendURL)
    {
        // ShadowMediaPlayer plays only registered sources, so the URL must equal the one the view
        // is given; durations are 10 s and 3 s.
        addMedia("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.gate_loop, 10000);
        addMedia(backendURL + "/media/trailer/master.m3u8", 3000);
    }

    public static void addMedia(String url, int duration)
    {
        // The second argument is the preparation delay: 0 prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    /** Records the tracks of a type that MainController's TrackingManager is told of. */
    protected <T extends ITrack> List<T> tracks(Class<T> type) throws Exception
    {
        // Filled as tracks arrive; tracks sent before this call are not recorded.
        List<T> tracks = new ArrayList<>();
        ((TrackingManager) field(m_controller.get(), MainController.class, "m_trackingMgr")).addTracker("test", new ITracker()
        {
            @Override public void setActivityState(Activity activity, ActivityLifeCycleState state) { }
            @Override public void track(ITrack track) { if(type.isInstance(track)) tracks.add(type.cast(track)); }
        });
        return tracks;
    }

    /** Runs the main looper until the condition holds, failing after 15 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition)
    {
        // A wall-clock deadline of 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so a condition that already holds returns without sleeping.
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition met at the last moment
            // still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The real sleep lets background threads such as the server and the io scheduler make
            // progress.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            // Advancing the looper clock 20 ms runs delayed posts, such as the 10 ms App Tester
            // loop.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view)
    {
        List<String> result = new ArrayList<>();
        // A hidden subtree is skipped whole; empty texts are skipped too.
        if (!view.isShown()) return result;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) result.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) result.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return result;
    }

    protected List<String> screen()
    {
        return texts(m_controller.get().getWindow().getDecorView());
    }

    /** Clicks the shown TextView (or Button) whose text is the given one. */
    protected void click(String text)
    {
        // waitForText matches by containment, but find needs the whole text to be equal.
        waitForText(text);
        find(m_controller.get().getWindow().getDecorView(), text).performClick();
        // Runs what the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View view, String text)
    {
        // Button extends TextView, so buttons are found too.
        return find(view, found -> found instanceof TextView && text.equals(((TextView) found).getText().toString()));
    }

    /** The first shown view under a view (itself included) that matches. */
    public static View find(View view, Predicate<View> match)
    {
        // Depth-first, parent before children; the first match wins.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        return null;
    }

    /** The latest dialog's window, such as the account dialog's. */
    protected static View dialog()
    {
        // Only valid after a dialog has been shown; otherwise getLatestDialog gives null.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Fills a login or registration form's email and password and submits it. */
    protected static void enter(View form, String email, String password)
    {
        // The form must contain email_txt, password_txt and submit_btn.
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
        // A condition that is always true makes this a single idle pass with no sleep.
        waitUntil("idle", () -> true);
    }

    protected void waitForText(String text)
    {
        // The message is built once at the call, so a timeout shows the screen as it was when
        // waiting began.
        waitUntil("'" + text + "' in " + screen(), () -> screen().stream().anyMatch(t -> t.contains(text)));
    }
}

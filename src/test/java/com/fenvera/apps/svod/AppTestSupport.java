package com.fenvera.apps.svod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvera.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement at the app's configured address and drives MainController's main looper. */
public abstract class AppTestSupport
{
    protected BackendServer m_backend;
    protected ActivityController<MainController> m_controller;

    @Before
    public void startBackend() throws Exception
    {
        m_backend = new BackendServer(BackendServer.k_DEFAULT_PORT).start();
    }

    @After
    public void stopBackend()
    {
        if (m_controller != null) m_controller.pause().stop().destroy();
        m_backend.stop();
    }

    /** Registers a user with the backend over HTTP and stores its session as the app keeps a returning user's. */
    protected String signIn(String email) throws Exception
    {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(m_backend.getURL() + "/api/user/register").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"password1\",\"marketing\":false}").getBytes());
        org.json.JSONObject session = new org.json.JSONObject(new String(http.getInputStream().readAllBytes()));
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("jalsator_purchases_session", 0).edit()
            .putString("token", session.getString("token")).putString("user", session.getJSONObject("user").toString()).commit();
        return session.getString("token");
    }

    protected MainController launch()
    {
        m_controller = Robolectric.buildActivity(MainController.class).setup();
        return m_controller.get();
    }

    /** Runs the main looper until the condition holds, failing after 15 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 15000;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view)
    {
        List<String> result = new ArrayList<>();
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
        waitForText(text);
        find(m_controller.get().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View view, String text)
    {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    protected void waitForText(String text)
    {
        waitUntil("'" + text + "' in " + screen(), () -> screen().stream().anyMatch(t -> t.contains(text)));
    }
}

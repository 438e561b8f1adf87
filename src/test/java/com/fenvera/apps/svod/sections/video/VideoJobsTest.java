package com.fenvera.apps.svod.sections.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIVideo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends AppTestSupport
{
    protected static final OkHttpClient k_HTTP = new OkHttpClient();
    protected static final String k_EMAIL = "viewer@example.com";
    protected static final String k_PASSWORD = "secret12";

    @Test
    public void entitledUserPlaysMovieAndResumesFromSavedState() throws Exception
    {
        String token = signInEntitled();
        openMoviePage("m-1001");

        BrightcoveExoPlayerVideoView player = play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        m_controller.get().onBackPressed();
        waitUntil("media state saved", () -> savedPosition(token) >= 20);

        player = play();
        int resumed = player.getCurrentPosition();
        assertTrue("resumed at " + resumed, resumed >= 20000);
    }

    @Test
    public void expiredSubscriptionIsRefusedAtDecrypt() throws Exception
    {
        signInEntitled();
        openMoviePage("m-1001");
        m_backend.expirePurchases(k_EMAIL);

        tap(R.id.play_btn);
        waitForText(string(R.string.subscription_error_receipt_check_failed));
        assertTrue(screen().contains("RETRY"));
    }

    @Test
    public void streamPastTheLimitStops() throws Exception
    {
        signInEntitled();
        m_backend.streamLimit = 1;
        playElsewhere();
        openMoviePage("m-1001");

        tap(R.id.play_btn);
        waitForText(string(R.string.video_error_stream_limit));
    }

    @Test
    public void streamRefusedAfterAPauseStopsThePlayer() throws Exception
    {
        signInEntitled();
        m_backend.streamLimit = 1;
        openMoviePage("m-1001");
        BrightcoveExoPlayerVideoView player = play();

        // this stream lapses and another screen takes the only slot; the heartbeat sent on a pause is refused
        m_backend.lapseStreams();
        playElsewhere();
        m_controller.pause().resume();

        waitForText(string(R.string.video_error_stream_limit));
        assertFalse(player.isPlaying());
    }

    @Test
    public void gateTrailerPlaysAndCloses()
    {
        // media the device could play: the raw loop and the configured trailer
        addMedia("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.gate_loop, 10000);
        addMedia(m_backend.getURL() + "/media/trailer/master.m3u8", 3000);
        launch();
        waitForText("Sign in");
        // Robolectric's TextureView never gets a surface: hand it one as the compositor would
        UIVideo video = (UIVideo) shownView(R.id.video);
        video.onSurfaceTextureAvailable(new SurfaceTexture(false), 1920, 1080);

        tap(R.id.trailer_btn);
        waitUntil("trailer playing", () -> video.isPlaying() && !video.isLooping()
            && shownView(R.id.video_overlay) != null && shownView(R.id.start_controls) == null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil("back to the loop", () -> video.isPlaying() && video.isLooping()
            && shownView(R.id.video_overlay) == null && shownView(R.id.start_controls) != null);
    }

    // HELPERS

    /** Registers over HTTP as RegisterService does, grants a purchase and keeps the session as SessionCookie does. */
    protected String signInEntitled() throws Exception
    {
        JSONObject session = post("/api/user/register", new JSONObject().put("email", k_EMAIL).put("password", k_PASSWORD), null);

        m_backend.grantPurchase(k_EMAIL, "monthly", "google", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);

        RuntimeEnvironment.getApplication().getSharedPreferences("jalsator_purchases_session", Context.MODE_PRIVATE).edit()
            .putString("user", session.getJSONObject("user").toString())
            .putString("token", session.getString("token"))
            .commit();
        return session.getString("token");
    }

    /** Another screen of the same user starts a stream: a second login and its heartbeat. */
    protected void playElsewhere() throws Exception
    {
        JSONObject session = post("/api/user/login", new JSONObject().put("email", k_EMAIL).put("password", k_PASSWORD), null);
        post("/api/user/heartbeat", new JSONObject(), session.getString("token"));
    }

    protected void openMoviePage(String id)
    {
        launch();
        m_controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://movies/" + id)));
        waitUntil("movie page", () -> shownView(R.id.play_btn) != null);
    }

    /** Plays the title of the open movie page and waits for the player to run. */
    protected BrightcoveExoPlayerVideoView play()
    {
        tap(R.id.play_btn);
        waitUntil("playback in " + screen(), () -> shownView(R.id.video) instanceof BrightcoveExoPlayerVideoView
            && ((BrightcoveExoPlayerVideoView) shownView(R.id.video)).isPlaying());
        return (BrightcoveExoPlayerVideoView) shownView(R.id.video);
    }

    protected static void addMedia(String url, int duration)
    {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    protected int savedPosition(String token)
    {
        try
        {
            Request request = new Request.Builder().url(m_backend.getURL() + "/api/media-states?contentIds=m-1001")
                .header("X-Access-Token", token).build();
            JSONObject json = new JSONObject(k_HTTP.newCall(request).execute().body().string());
            return json.getJSONArray("data").length() == 0 ? 0 : json.getJSONArray("data").getJSONObject(0).getInt("position");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    protected JSONObject post(String path, JSONObject body, String token) throws Exception
    {
        Request.Builder request = new Request.Builder().url(m_backend.getURL() + path)
            .post(RequestBody.create(body.toString(), MediaType.get("application/json")));

        if (token != null) request.header("X-Access-Token", token);

        JSONObject json = new JSONObject(k_HTTP.newCall(request.build()).execute().body().string());
        assertEquals(json.toString(), false, json.has("errors"));
        return json;
    }

    protected void tap(int id)
    {
        shownView(id).performClick();
    }

    protected View shownView(int id)
    {
        return shownView(m_controller.get().getWindow().getDecorView(), id);
    }

    protected static View shownView(View view, int id)
    {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;

        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }

        return null;
    }

    protected static String string(int id)
    {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

/*
 * Drives playback jobs under Robolectric by opening pages through svod deep links, tapping play
 * and advancing the main looper's clock to let time pass. Some tests change state on m_backend
 * between steps, such as expiring purchases, setting streamLimit, lapsing streams or logging in a
 * second session, and then assert the player's state or the error text the app shows. Other tests
 * cover the gate's trailer, which plays over a looping video, and use a ShadowMediaPlayer media
 * info provider to control which loads can play. Helpers find views by id from the decor view and
 * read resource strings from the application.
 */
package com.fenvera.apps.svod.sections.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.MediaTrack;
import com.fenvera.apps.svod.analytics.tracks.MediaTrackType;
import com.jalsator.widget.UIVideo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends AppTestSupport
{
    /**
     * The account each signed-in test uses; playElsewhere also logs in with it.
     */
    protected static final String k_EMAIL = "viewer@example.com";

    @Test
    public void entitledUserPlaysMovieAndResumesFromSavedState() throws Exception
    {
        String token = signInEntitled(k_EMAIL);
        openPage("movies/m-1001");

        BrightcoveExoPlayerVideoView player = play();
        // Idling the main looper for 20 seconds advances the player by 20 seconds of simulated
        // time, and back then leaves the player so its state gets saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        m_controller.get().onBackPressed();
        // The saved position is in seconds, so at least 20 is expected.
        waitUntil("media state saved", () -> savedPosition(token) >= 20);

        player = play();
        // getCurrentPosition is in milliseconds, so resuming from 20 seconds gives at least 20000.
        int resumed = player.getCurrentPosition();
        assertTrue("resumed at " + resumed, resumed >= 20000);
    }

    @Test
    public void videoLinkPlaysTheTitleAndTracksIt() throws Exception
    {
        signInEntitled(k_EMAIL);
        launch();
        // The tracks list is taken before the link and read later, so it sees the PLAY track
        // recorded when the video link starts playback.
        List<MediaTrack> tracks = tracks(MediaTrack.class);

        m_controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://videos/m-1001")));
        waitUntil("the play tracked", () -> tracks.stream().anyMatch(track -> track.getType().equals(MediaTrackType.PLAY)));
    }

    @Test
    public void expiredSubscriptionIsRefusedAtDecrypt() throws Exception
    {
        signInEntitled(k_EMAIL);
        openPage("movies/m-1001");
        // Purchases expire only after the page has opened, so the refusal comes when play is
        // tapped, not when the page loads.
        m_backend.expirePurchases(k_EMAIL);

        tap(R.id.play_btn);
        waitForText(string(R.string.subscription_error_receipt_check_failed));
        // The error offers a RETRY action.
        assertTrue(screen().contains("RETRY"));
    }

    @Test
    public void streamPastTheLimitStops() throws Exception
    {
        signInEntitled(k_EMAIL);
        // With one stream allowed, playElsewhere's heartbeat takes the only slot before this
        // device plays.
        m_backend.streamLimit = 1;
        playElsewhere();
        openPage("movies/m-1001");

        tap(R.id.play_btn);
        waitForText(string(R.string.video_error_stream_limit));
    }

    @Test
    public void streamRefusedAfterAPauseStopsThePlayer() throws Exception
    {
        signInEntitled(k_EMAIL);
        m_backend.streamLimit = 1;
        openPage("movies/m-1001");
        BrightcoveExoPlayerVideoView player = play();

        // this stream lapses and another screen takes the only slot; the heartbeat sent on a pause is refused
        m_backend.lapseStreams();
        playElsewhere();
        // Pausing and resuming the activity sends the heartbeat that the backend now refuses.
        m_controller.pause().resume();

        waitForText(string(R.string.video_error_stream_limit));
        // The refusal stops the running player, not only shows the message.
        assertFalse(player.isPlaying());
    }

    @Test
    public void gateTrailerPlaysAndCloses()
    {
        UIVideo video = playTrailer();

        // After 4 simulated seconds the gate is expected to be back on its looping video, with the
        // overlay gone and the start controls shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil("back to the loop", () -> video.isPlaying() && video.isLooping()
            && shownView(R.id.video_overlay) == null && shownView(R.id.start_controls) != null);
    }

    @Test
    public void backClosesTheGateTrailer()
    {
        UIVideo video = playTrailer();

        m_controller.get().onBackPressed();
        // Back is taken by the trailer and does not finish the activity.
        assertFalse(m_controller.get().isFinishing());
        waitUntil("back to the loop", () -> video.isPlaying() && video.isLooping() && shownView(R.id.start_controls) != null);
    }

    @Test
    public void failingGateLoopIsNotReloaded()
    {
        // no media can play (past 10 loads any can, which ends endless reloads)
        AtomicInteger loads = new AtomicInteger();
        // The first 10 loads get no media info and fail; from the 11th on, media with a 10000 ms
        // duration and no preparation delay can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> loads.incrementAndGet() > 10 ? new ShadowMediaPlayer.MediaInfo(10000, 0) : null);
        launch();
        waitForText("Sign in");

        // the trailer fails, and so does the loop the gate goes back to: it is not loaded again and again
        tap(R.id.trailer_btn);
        // At most 10 loads means the gate did not keep reloading its failing loop until media
        // became playable.
        assertTrue("loads: " + loads, loads.get() <= 10);
    }

    @Test
    public void episodeEndReturnsToItsPage() throws Exception
    {
        startWorkManager();
        signInEntitled(k_EMAIL);
        openPage("collections/s-2001/titles/e-2001-101");
        BrightcoveExoPlayerVideoView player = play();

        // Seeking to one second before the end and idling two seconds takes playback past the end
        // of the episode.
        player.seekTo(player.getDuration() - 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The episode's page is shown again, recognised by its play button.
        waitUntil("the episode's page", () -> shownView(R.id.play_btn) != null);
    }

    // HELPERS

    /** Launches to the gate and plays its trailer; the media can play and the gate's video has its surface. */
    protected UIVideo playTrailer()
    {
        // The gate media are added on the backend before launch, so the gate has playable video.
        addGateMedia(m_backend.getURL());
        launch();
        waitForText("Sign in");
        // Robolectric's TextureView never gets a surface: hand it one as the compositor would
        UIVideo video = (UIVideo) shownView(R.id.video);
        video.onSurfaceTextureAvailable(new SurfaceTexture(false), 1920, 1080);

        tap(R.id.trailer_btn);
        // While the trailer plays, the video does not loop, the overlay is shown and the start
        // controls are hidden.
        waitUntil("trailer playing", () -> video.isPlaying() && !video.isLooping()
            && shownView(R.id.video_overlay) != null && shownView(R.id.start_controls) == null);
        return video;
    }

    /** Another screen of the same user starts a stream: a second login and its heartbeat. */
    protected void playElsewhere() throws Exception
    {
        // Logs in a second time with the same credentials, giving a separate session token.
        String login = new JSONObject().put("email", k_EMAIL).put("password", k_PASSWORD).toString();
        JSONObject session = new JSONObject(http("POST", "/api/user/login", login, null));
        // The heartbeat sent with that second token takes a stream slot for the user.
        http("POST", "/api/user/heartbeat", "{}", session.getString("token"));
    }

    protected void openPage(String route)
    {
        launch();
        // The route is delivered as a new intent to the running activity, and a page is taken as
        // ready once its play button is shown.
        m_controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("svod://" + route)));
        waitUntil("page", () -> shownView(R.id.play_btn) != null);
    }

    /** Plays the title of the open page and waits for the player to run. */
    protected BrightcoveExoPlayerVideoView play()
    {
        tap(R.id.play_btn);
        // The label is built once, so it records the screen as it was when play was tapped.
        waitUntil("playback in " + screen(), () -> shownView(R.id.video) instanceof BrightcoveExoPlayerVideoView
            && ((BrightcoveExoPlayerVideoView) shownView(R.id.video)).isPlaying());
        return (BrightcoveExoPlayerVideoView) shownView(R.id.video);
    }

    protected int savedPosition(String token)
    {
        try
        {
            JSONObject json = new JSONObject(http("GET", "/api/media-states?contentIds=m-1001", null, token));
            // No saved state gives 0, so waitUntil keeps waiting instead of failing on an empty
            // data array.
            return json.getJSONArray("data").length() == 0 ? 0 : json.getJSONArray("data").getJSONObject(0).getInt("position");
        }
        catch (Exception e)
        {
            // Checked exceptions are rethrown unchecked, so this can be called inside waitUntil's
            // lambda.
            throw new RuntimeException(e);
        }
    }

    protected void tap(int id)
    {
        shownView(id).performClick();
    }

    protected View shownView(int id)
    {
        // The search for the id is done by find, starting at the window's decor view.
        return find(m_controller.get().getWindow().getDecorView(), view -> view.getId() == id);
    }

    protected static String string(int id)
    {
        // The expected text comes from the app's resources, so it follows the test's
        // configuration.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

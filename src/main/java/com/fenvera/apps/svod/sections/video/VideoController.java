/*
 * Plays one title in a Brightcove player fragment, and playback waits on a chain of asynchronous
 * checks. After the view is built, loadTitle fetches the title, verifyAccess decrypts its playback
 * ID and checks the purchase state, startSession asks the heartbeat manager for an active stream,
 * loadVideo finds the video in the catalog, and startVideo plays it from any saved progress. Each
 * failing step shows an error on the UIStatus overlay, and its retry re-enters that same step.
 * Progress is saved through getState and updateState on pause and on completion. Lifecycle
 * callbacks toggle fullscreen, keep-screen-on, orientation, the media session and the heartbeat
 * and cast subscriptions.
 */
package com.fenvera.apps.svod.sections.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.MediaTracker;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.VideoCompletedTrack;
import com.fenvera.apps.svod.analytics.tracks.VideoEndedTrack;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.routing.ContentRouter;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.title.services.GetTitleService;
import com.fenvera.apps.svod.sections.title.services.params.GetTitleParams;
import com.fenvera.apps.svod.sections.video.mediasession.MediaSessionManager;
import com.fenvera.data.Title;
import com.fenvera.data.constants.ContentType;
import com.fenvera.managers.MediaStateManager;
import com.brightcove.player.appcompat.BrightcovePlayerFragment;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.crypto.DecryptService;
import com.jalsator.media.account.crypto.params.DecryptParams;
import com.jalsator.media.account.heartbeat.HeartbeatManager;
import com.jalsator.media.account.heartbeat.events.HeartbeatStateChangedEvent;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.mediastates.data.MediaState;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.SlugUtil;
import com.jalsator.widget.UIComponent;

import java.util.Date;

import javax.inject.Inject;

public class VideoController extends BrightcovePlayerFragment {

    protected VideoParams m_params;
    /**
     * Null until a title arrives, unless one was passed in VideoParams; loadTitle uses this null
     * check to decide whether the tracker and media session still need starting.
     */
    protected Title m_data;

    protected BrightcoveExoPlayerVideoView m_uiVideo;
    protected BrightcoveMediaController m_mediaController;
    protected UIVideoControls m_uiControls;
    protected UIStatus m_uiStatus;

    protected Catalog m_catalogService;
    protected EventEmitter m_eventEmitter;
    protected MediaTracker m_mediaTracker;
    /**
     * Decrypted playback ID. It is cleared at the start of each verifyAccess and set by the
     * decrypt step before loadVideo looks it up in the catalog.
     */
    protected String m_playbackID;

    protected UIComponent m_uiContainer;
    protected UIComponent m_uiVideoContainer;
    protected UIVideoControl m_uiVideoControl;

    /**
     * Holds the current immersive state so setFullScreen calls into ScreenUtil only when the value
     * changes.
     */
    protected boolean m_fullscreen;

    private MediaSessionManager mediaSessionMgr;
    /**
     * Set once onVideoEnded has saved progress. onPause then skips updateState, which would
     * otherwise reset lastProgressTime from the player position after onVideoEnded set it to the
     * duration.
     */
    private boolean videoEnded = false;

    /**
     * Packs the params into the fragment arguments, which onCreateView reads back through
     * VideoParams(Bundle).
     */
    public static VideoController newInstance(VideoParams params) {
        VideoController controller = new VideoController();
        controller.setArguments(params.toBundle());
        return controller;
    }

    protected void doTrack() {
        // Builds the page path from the video route and a slug of the title name. It needs m_data,
        // which is set because loadVideo runs only after loadTitle succeeded.
        String videoSlug = SlugUtil.slugify(m_data.title);
        String path = "/" + Section.VIDEO.route + "/" + videoSlug;
        PageViewedTrack track = new PageViewedTrack(path, m_params.getReferrer());
        m_trackingMgr.track(track);
    }

    protected void loadTitle(final GetTitleParams titleParams) {
        m_uiStatus.showLoading();

        m_titleService.send(titleParams).subscribe(title -> {
            // A non-null m_data here means onCreateView already started the tracker and media
            // session with the passed-in title, so they are started only on the first load.
            boolean started = this.m_data != null;
            this.m_data = title;

            if (!started) {
                m_mediaTracker.start(m_uiVideo, title);
                mediaSessionMgr.start(m_uiVideo, title);
            }

            verifyAccess();
        }, e -> {
            // The retry reruns the same request with the same params.
            m_uiStatus.showError(R.string.video_error_loadfailed, () -> loadTitle(titleParams));
        });
    }
    protected void loadVideo() {
        doTrack();

        m_uiStatus.showLoading();
        // A new Catalog is built on every load from the player's event emitter and the account and
        // token string resources; the video it finds goes straight to startVideo.
        m_catalogService = new Catalog(m_eventEmitter, getString(R.string.brightcove_account), getString(R.string.brightcove_token));
        m_catalogService.findVideoByID(m_playbackID, new VideoListener() {

            @Override
            public void onVideo(Video video) {
                startVideo(video);
            }
        });
    }
    protected void setFullScreen(boolean value) {
        if (value == m_fullscreen) return;

        m_fullscreen = value;
        ScreenUtil.setImmersiveModeEnabled(value, getActivity());
    }
    private void setMediaSessionActive(boolean active) {
        if (mediaSessionMgr != null) {
            mediaSessionMgr.setActive(active);
        }
    }
    protected void startSession() {
        m_uiStatus.showLoading();

        // update(true) reports whether a stream slot is active. False means the stream limit was
        // hit, so the video loads only on true, and both error paths retry from here.
        m_heartbeatMgr.update(true).subscribe(active -> {
            if (!active) {
                m_uiStatus.showError(R.string.video_error_stream_limit, () -> startSession(), "RETRY");
                return;
            }

            loadVideo();
        }, err -> {
            m_uiStatus.showError(R.string.video_error_loadfailed, () -> startSession(), "RETRY");
        });
    }
    protected void startVideo(Video video) {
        m_uiControls.setTitle(m_data.title);
        // Clearing first leaves only this video in the player.
        m_uiVideo.clear();
        m_uiVideo.add(video);
        m_uiVideo.start();

        // lastProgressTime is in seconds and seekTo takes milliseconds, so a saved 90 seeks to
        // 90000; start is called again after the seek.
        if (m_data.lastProgressTime != 0) {
            m_uiVideo.seekTo(m_data.lastProgressTime * 1000);
            m_uiVideo.start();
        }
    }
    protected void verifyAccess() {
        m_uiStatus.showLoading();
        // Cleared so a retry can never play with the previous decrypted ID.
        m_playbackID = null;

        // The decrypted ID is stored as a side effect, then the chain switches to the
        // purchase-state fetch, whose result alone picks the next step.
        m_decryptService.send(new DecryptParams(m_userMgr.getSessionToken(), m_data.playbackID))
                .doOnNext(playbackID -> this.m_playbackID = playbackID)
                .flatMap(s -> m_subscriptionMgr.fetchPurchaseState())
                .subscribe(state -> {
                    // EXPIRED, NOT_FOUND and UNKNOWN offer only a logout, and INVALID reruns the
                    // whole check. VALID and CANCELED both go on to the session, so a canceled
                    // purchase still plays.
                    switch (state) {
                        case EXPIRED:
                        case NOT_FOUND:
                        case UNKNOWN:
                            m_uiStatus.showError(R.string.subscription_error_session_invalid, () -> m_userMgr.logout().subscribe(b -> {}), "OK");
                            break;
                        case INVALID:
                            m_uiStatus.showError(R.string.subscription_error_receipt_check_failed, () -> verifyAccess(), "RETRY");
                            break;
                        case VALID:
                        case CANCELED:
                            startSession();
                            break;
                    }
                }, e -> {
                    m_uiStatus.showError(R.string.subscription_error_receipt_check_failed, () -> verifyAccess(), "RETRY");
                });
    }

    /**
     * Returns null for clips, while no title is loaded, or when force is false and less than one
     * whole second has played (999 ms gives 999 / 1000 = 0). Otherwise it also copies the position
     * into m_data.lastProgressTime and passes the title to the state manager before returning.
     */
    protected MediaState getState(boolean force) {
        if (m_data == null || m_data.contentType == ContentType.CLIP) {
            return null;
        }

        int progress = m_uiVideo.getCurrentPosition() / 1000;

        if (!force && progress <= 0) {
            return null;
        }

        MediaState state = new MediaState();
        state.contentId = m_data.ID;
        state.position = m_data.lastProgressTime = m_uiVideo.getCurrentPosition() / 1000;
        state.updatedAt = new Date().getTime();
        m_titleStateMgr.update(m_data, false);
        return state;
    }

    /**
     * Forces a state even at position zero. A successful save syncs watch-next, and save errors
     * are ignored.
     */
    protected void updateState() {
        MediaState state = getState(true);

        if (state == null) return;

        m_titleStateMgr.update(m_data, true)
            .subscribe(b -> watchNext.sync(), e -> {});
    }

    protected void onCastAvailabilityChanged(CastMediaAvailabilityChangedEvent event) {
        // When casting becomes available, this title is handed to the router.
        if (event.available) m_router.routeVideo(m_data, Section.VIDEO.route);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        // Injection runs here, before onCreateView, which already uses the injected managers.
        Injection.inject(context, this);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();

        m_params = new VideoParams(getArguments());
        m_data = m_params.getTitleData();
        m_uiVideoContainer = (UIComponent)inflater.inflate(R.layout.video, container, false);
        // The base fragment's baseVideoView is set before super.onCreateView runs below.
        baseVideoView = m_uiVideo = m_uiVideoContainer.findViewById(R.id.video);
        m_mediaController = new BrightcoveMediaController(m_uiVideo, R.layout.video_player_controls);
        m_uiVideo.setMediaController(m_mediaController);
        super.onCreateView(inflater, container, savedInstanceState);

        m_eventEmitter = m_uiVideo.getEventEmitter();
        // A player error releases the heartbeat and offers a retry from startSession, which checks
        // the stream slot again.
        m_eventEmitter.on("error",
                event -> {
                    m_heartbeatMgr.update(false);
                    m_uiStatus.setVisibility(View.VISIBLE);
                    m_uiStatus.showError(R.string.common_load_error, () -> startSession(), "RETRY");
                });
        m_eventEmitter.on("completed", event -> onVideoEnded());
        m_eventEmitter.on("play", event -> m_uiStatus.setVisibility(View.GONE));
        // Both handlers read the controller's current visibility, so the screen is immersive
        // exactly while the controls are hidden.
        m_eventEmitter.on("didHideMediaControls", event -> setFullScreen(!m_mediaController.isShowing()));
        m_eventEmitter.on("didShowMediaControls", event -> setFullScreen(!m_mediaController.isShowing()));

        // TRACKING
        m_mediaTracker = new MediaTracker(m_trackingMgr);

        // MEDIA SESSION
        mediaSessionMgr = new MediaSessionManager(getActivity());
        mediaSessionMgr.setActive(true);
        // When title data was passed in, tracking and the media session start now; otherwise
        // loadTitle starts them once the title arrives.
        if (m_data != null) {
            m_mediaTracker.start(m_uiVideo, m_data);
            mediaSessionMgr.start(m_uiVideo, m_data);
        }

        // The heartbeat pulls progress through getState(false), so it gets null before one second
        // has played.
        m_heartbeatMgr.setDataCollector(() -> getState(false));

        // CONTROLS
        m_uiControls = (UIVideoControls)m_mediaController.getBrightcoveControlBar();
        m_uiControls.setBackAction(() -> getActivity().onBackPressed());
        // The cast button is enabled only when the Google API check passes and the device is not a
        // TV.
        m_uiControls.setCastingEnabled(m_googleAPIChecker.isAvailable() && ScreenUtil.getScreenType(context) != ScreenType.TV);
        m_uiControls.setRestartAction(() -> m_uiVideo.seekTo(0));

        m_uiVideoControl = m_uiVideoContainer.findViewById(R.id.input);
        m_uiVideoControl.setPlayer(m_uiVideo);

        m_uiStatus = new UIStatus(context);
        m_uiStatus.setBackgroundColor(Color.BLACK);

        m_uiContainer = new UIComponent(context);
        m_uiContainer.addView(m_uiVideoContainer);
        // The status overlay is added after the video so it sits above it, starting in the loading
        // state.
        m_uiContainer.addView(m_uiStatus.showLoading());

        videoEnded = false;
        // Loads by ID alone when no title data was passed, otherwise from the passed title.
        loadTitle(m_data == null ? new GetTitleParams(m_params.getTitleID()) : new GetTitleParams(m_data));

        return m_uiContainer.remove();
    }
    protected void onHeartbeatStateChanged(HeartbeatStateChangedEvent event) {
        // Only the loss of the heartbeat is handled. Playback is stopped and cleared, with any
        // player exception ignored, before the stream-limit error is shown.
        if (event.active) return;

        try {
            m_uiVideo.stopPlayback();
            m_uiVideo.clear();
        }
        catch (Throwable ex) {}

        m_uiStatus.setVisibility(View.VISIBLE);
        m_uiStatus.showError(R.string.video_error_stream_limit,

            // RETRY
            () -> startSession(), "RETRY");
    }
    @Override public void onDestroy() {
        super.onDestroy();

        // Detaches getState from the heartbeat so it stops reading this player.
        m_heartbeatMgr.setDataCollector(null);

        if (m_data != null) {
            float progress = 0.0f;

            if (m_uiVideo != null) {
                // Progress is the played fraction: 300000 ms of 1200000 ms gives 0.25. Without a
                // video view it stays 0.
                progress = ((float)m_uiVideo.getCurrentPosition() / (float)m_uiVideo.getDuration());
            }

            m_trackingMgr.track(new VideoEndedTrack(m_data, progress));
        }

        m_mediaTracker.stop();
        mediaSessionMgr.stop();
    }
    @Override public void onPause() {
        super.onPause();

        if (!videoEnded) updateState();

        m_castMediaMgr.off(this);
        // Pausing releases the heartbeat and leaves immersive mode. It also undoes onResume's
        // keep-screen-on flag and orientation, returning phones to portrait and other screens to
        // landscape.
        m_heartbeatMgr.update(false);
        setFullScreen(false);

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setRequestedOrientation(ScreenUtil.getScreenType(getContext()) == ScreenType.PHONE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    @Override public void onResume() {
        super.onResume();

        if (m_heartbeatMgr != null) {
            // Listens for heartbeat state changes under this fragment as key, and renews the
            // heartbeat only if it is still active.
            m_heartbeatMgr.on(HeartbeatStateChangedEvent.class, this)
                .subscribe(this::onHeartbeatStateChanged);

            if (m_heartbeatMgr.isActive())
                m_heartbeatMgr.update(true);
        }

        // Subscribed here and removed with off(this) in onPause, so cast routing happens only
        // while the fragment is resumed.
        m_castMediaMgr.on(CastMediaAvailabilityChangedEvent.class, this)
            .subscribe(this::onCastAvailabilityChanged);

        setMediaSessionActive(true);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    @Override public void onStop() {
        super.onStop();
        // Episodes within 120 of their duration are queued as up next: a lastProgressTime of 1400
        // against a duration of 1500 passes, since 1400 >= 1380. Because onVideoEnded sets
        // lastProgressTime to the duration, a completed episode always passes.
        if (m_data != null && m_data.lastProgressTime >= (m_data.duration - 120) && m_data.contentType == ContentType.EPISODE) {
            watchNext.addUpNext(m_data.ID);
        }
        setMediaSessionActive(false);
    }

    protected void onVideoEnded() {
        if (m_data != null) {
            // Saves before videoEnded is set and before lastProgressTime is overwritten, so the
            // saved state holds the real end position.
            updateState();
            videoEnded = true;

            m_data.lastProgressTime = m_data.duration;
            m_trackingMgr.track(new VideoCompletedTrack(m_data));
        }
        // Leaves the player whether or not a title was loaded.
        getActivity().onBackPressed();
    }

    // INJECTED:
    @Inject protected DecryptService m_decryptService;
    /**
     * These are filled by Injection.inject in onCreate and are null before it runs.
     */
    @Inject protected Model m_model;
    @Inject protected ContentRouter m_router;
    @Inject protected TrackingManager m_trackingMgr;
    @Inject protected UserManager m_userMgr;
    @Inject protected GetTitleService m_titleService;
    @Inject protected WatchNextSynchronizer watchNext;

    @Inject protected CastMediaManager m_castMediaMgr;
    @Inject protected GoogleAPIChecker m_googleAPIChecker;
    @Inject protected HeartbeatManager m_heartbeatMgr;
    @Inject protected MediaStateManager m_titleStateMgr;
    @Inject protected ISubscriptionManager m_subscriptionMgr;
}

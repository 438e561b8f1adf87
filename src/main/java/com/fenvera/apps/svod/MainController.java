/*
 * Everything lives in one FrameLayout root: the preloader first, then the main UI inserted beneath
 * it and the gate added above it. When the preloader finishes, routes, navigation actions and
 * manager event subscriptions are wired. From then on, updateGate decides whether the gate or the
 * content shows, at start and after every session or purchase change. Routes from launch and new
 * intents wait in m_pendingRoute until content is first shown with no gate. Subscription and cast
 * managers are switched on in onResume and off in onPause.
 */
package com.fenvera.apps.svod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.fenvera.apps.svod.account.GateController;
import com.fenvera.apps.svod.analytics.tracks.NavItemSelectedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserSessionInitializedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserSubscriptionStateChangedTrack;
import com.fenvera.apps.svod.app.UIInterface;
import com.fenvera.apps.svod.channels.preview.PreviewSynchronizer;
import com.fenvera.apps.svod.channels.watchnext.WatchNextSynchronizer;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.preloader.UIPreloader;
import com.fenvera.apps.svod.routing.RouteMapper;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.BaseAppCompatActivity;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.events.PurchaseStateChangedEvent;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.events.SessionStateChangedEvent;
import com.jalsator.routing.Router;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.OSUtil;

import javax.inject.Inject;

/**
 * The launcher activity: shows the preloader while the app configures, then the gate or the content.
 */
public class MainController extends BaseAppCompatActivity {

    @Inject
    protected CastConnectionManager m_castMgr;

    @Inject
    protected CastMediaManager m_castMediaMgr;

    @Inject
    protected GoogleAPIChecker m_googleAPIChecker;

    @Inject
    protected Router m_router;

    @Inject
    protected ISubscriptionManager m_subscriptionMgr;

    @Inject
    protected TrackingManager m_trackingMgr;

    @Inject
    protected UserManager m_userMgr;

    @Inject
    protected PreviewSynchronizer preview;

    @Inject
    protected WatchNextSynchronizer watchNext;

    /**
     * Set once content has been opened past the gate; nothing here resets it, so a later gate
     * removal still reopens the featured section.
     */
    protected boolean m_contentShown;
    /**
     * Non-null exactly while a gate view is attached to the root; openRoute and onBackPressed
     * branch on it.
     */
    protected GateController m_gate;
    /**
     * Holds only the latest deferred route; a newer one overwrites it.
     */
    protected String m_pendingRoute;
    protected FrameLayout m_root;
    protected UIInterface m_uiInterface;
    protected UIPreloader m_uiPreloader;

    /*******************************************************************************************************************/
    // PROTECTED METHODS
    /*******************************************************************************************************************/

    protected String getRoute(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return null;
        }

        String schema = getString(R.string.app_schema);
        if (schema.equals(uri.getScheme())) {
            return uri.toString().substring(schema.length() + 3);
        }
        return uri.getPath() == null ? null : uri.getPath().substring(1);
    }

    protected void onPreloaderCompleted() {
        // The UI is inserted at index 0 so it sits under the preloader, which is removed right
        // after, and under any gate added later.
        m_uiInterface = new UIInterface(this);
        m_root.addView(m_uiInterface, 0);
        m_uiPreloader.remove();

        RouteMapper.mapRoutes(m_router, m_uiInterface, m_trackingMgr);

        // Drawer selections are tracked before the route opens.
        m_uiInterface.setSectionConsumer(section -> {
            m_trackingMgr.track(new NavItemSelectedTrack(section));
            m_router.open(section.route);
        });
        m_uiInterface.setHomeAction(() -> m_router.open(Section.FEATURED.route));
        m_uiInterface.setSearchAction(() -> m_router.open(Section.SEARCH.route));
        // Casting is offered only when Google APIs are available and the screen is not a TV.
        m_uiInterface.setCastingEnabled(m_googleAPIChecker.isAvailable() && ScreenUtil.getScreenType(this) != ScreenType.TV);

        m_castMediaMgr.on(CastMediaAvailabilityChangedEvent.class, this)
                .subscribe(event -> m_uiInterface.setFooterVisible(event.available));
        m_userMgr.on(SessionStateChangedEvent.class, this)
                .subscribe(event -> updateGate());
        // Purchase changes are tracked first, then may show or dismiss the gate.
        m_subscriptionMgr.on(PurchaseStateChangedEvent.class, this).subscribe(event -> {
            m_trackingMgr.track(new UserSubscriptionStateChangedTrack(event.state, event.broker));
            updateGate();
        });

        m_trackingMgr.track(new UserSessionInitializedTrack(m_userMgr.get()));
        preview.sync();
        watchNext.sync();

        // Runs last, after all wiring, because updateGate clears the UI or opens routes through
        // the router.
        updateGate();
    }

    /**
     * Opens at once only when content is showing without a gate; otherwise the route waits for
     * updateGate.
     */
    protected void openRoute(String route) {
        if (m_contentShown && m_gate == null) {
            m_router.open(route);
        } else {
            m_pendingRoute = route;
        }
    }

    protected void updateGate() {
        // The gate shows when the user is logged out or has no purchase; it is created only once,
        // after clearing the UI beneath it.
        if (!m_userMgr.isLoggedIn() || !m_subscriptionMgr.getPurchaseState().isPurchased()) {
            if (m_gate == null) {
                m_uiInterface.clear();
                m_gate = new GateController(this);
                m_root.addView(m_gate);
            }
        } else if (m_gate != null || !m_contentShown) {
            if (m_gate != null) {
                m_gate.remove();
                m_gate = null;
            }
            m_contentShown = true;
            // Featured opens first and the pending route after it, then the pending route is
            // dropped so it opens only once.
            m_router.open(Section.FEATURED.route);
            if (m_pendingRoute != null) {
                m_router.open(m_pendingRoute);
                m_pendingRoute = null;
            }
        }
    }

    /*******************************************************************************************************************/
    // OVERRIDES
    /*******************************************************************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code goes to the Google API checker; the user manager sees results only
        // off Amazon devices.
        m_googleAPIChecker.setResult(requestCode);
        if (!OSUtil.isAmazon()) {
            m_userMgr.checkResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With a gate, default back handling runs when the gate does not handle back; without one,
        // it runs before the UI exists or when the UI's back() returns true.
        if (m_gate != null ? !m_gate.back() : m_uiInterface == null || m_uiInterface.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection precedes super.onCreate so injected managers exist if base-class creation
        // reaches overridden hooks such as setLifeCycleState.
        Injection.inject(this, this);
        super.onCreate(bundle);

        m_root = new FrameLayout(this);
        setContentView(m_root);

        m_uiPreloader = new UIPreloader(this);
        m_uiPreloader.setCompletedAction(this::onPreloaderCompleted);
        m_root.addView(m_uiPreloader);

        // The launch deep link is kept pending, since content cannot show until the preloader and
        // gate allow it.
        m_pendingRoute = getRoute(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the drawer only once the main UI exists, and is then consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU && m_uiInterface != null) {
            m_uiInterface.toggleDrawer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String route = getRoute(intent);
        if (route != null) {
            openRoute(route);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        m_subscriptionMgr.setActive(false);
        m_castMgr.setActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        m_subscriptionMgr.setActive(true);
        m_castMgr.setActive(true);
        // The preloader is started on each resume until it reports completion.
        if (!m_uiPreloader.completed()) {
            m_uiPreloader.start(this);
        }
    }

    @Override
    protected void setLifeCycleState(ActivityLifeCycleState lifeCycleState) {
        super.setLifeCycleState(lifeCycleState);
        // Forwards each lifecycle change to tracking.
        m_trackingMgr.setActivityState(this, lifeCycleState);
    }

}

/*
 * Checks that a purchase failure at the gate produces exactly one page-view track and one error
 * track, each reaching the Firebase or Rollbar handler registered for its type. The test reads the
 * TrackingManager from MainController by reflection and replaces each tracker's handler with a Spy
 * that records each track and forwards it. It then clicks purchase and waits for the
 * receipt-registration error before counting what the spies saw.
 */
package com.fenvera.apps.svod.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.handlers.firebase.PageViewedHandler;
import com.fenvera.apps.svod.analytics.handlers.rollbar.ErrorHandler;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.firebase.analytics.AbstractFirebaseTrackHandler;
import com.jalsator.dependencies.firebase.analytics.FirebaseTracker;
import com.jalsator.dependencies.rollbar.RollbarTracker;
import com.rollbar.android.Rollbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The tracks the app creates reach the Firebase and Rollbar handlers AnalyticsConfigurator registers. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTestSupport
{
    @Test
    public void pageViewAndErrorReachTheirTrackerHandlers() throws Exception
    {
        signIn("analytics@example.com");
        m_store.addPurchase("svod_monthly");
        MainController main = launch();
        // Once the purchase button appears, setup is done; the spies are installed after this
        // point, so page views from earlier are not counted.
        waitUntil("the gate", () -> main.findViewById(R.id.purchase_btn) != null);
        TrackingManager tracking = (TrackingManager) field(main, MainController.class, "m_trackingMgr");
        // Rollbar's server is not here: it reports to a closed local port
        Rollbar.setEndpoint("http://127.0.0.1:9/");

        // Both trackers are looked up by id and cast; a missing tracker gives null and fails at
        // addHandler.
        FirebaseTracker firebase = (FirebaseTracker) tracking.getTracker(FirebaseTracker.ID);
        RollbarTracker rollbar = (RollbarTracker) tracking.getTracker(RollbarTracker.ID);
        List<Object> pages = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        // Each Spy wraps the handler already registered for its track type and replaces it.
        firebase.addHandler(PageViewedTrack.TYPE, new Spy(firebase.getHandler(PageViewedTrack.TYPE), pages));
        rollbar.addHandler(ErrorTrack.TYPE, new Spy(rollbar.getHandler(ErrorTrack.TYPE), errors));

        // the gate's purchase: the store hands over the purchase it holds, whose receipt the backend refuses
        main.findViewById(R.id.purchase_btn).performClick();
        waitForText(RuntimeEnvironment.getApplication().getString(R.string.subscription_error_receipt_registration_failed));

        // Anything a real handler throws is added to the same list, so these counts of one also
        // prove that neither handler threw.
        assertEquals(1, pages.size());
        assertEquals("gate/purchase", ((PageViewedTrack) pages.get(0)).page);
        assertEquals(1, errors.size());
        assertEquals("subscription_register", ((ErrorTrack) errors.get(0)).label);
    }

    /** Records what reaches a handler, then hands it on; records what the handler throws (TrackingManager drops it). */
    protected static class Spy extends AbstractFirebaseTrackHandler
    {
        protected final ITrackHandler m_handler;
        protected final List<Object> m_seen;

        protected Spy(ITrackHandler handler, List<Object> seen)
        {
            // Fails at construction if the registered handler is neither expected type, so a
            // changed registration is caught before the click.
            assertTrue(handler instanceof PageViewedHandler || handler instanceof ErrorHandler);
            m_handler = handler;
            m_seen = seen;
        }

        @Override
        public void track(ITrack track)
        {
            // The track is recorded before it is forwarded, so it is counted even when the handler
            // throws.
            m_seen.add(track);
            try
            {
                m_handler.track(track);
            }
            catch (Throwable err)
            {
                // Catching Throwable keeps runtime and assertion errors from the handler in the
                // list, where the size checks expose them.
                m_seen.add(err);
            }
        }
    }
}

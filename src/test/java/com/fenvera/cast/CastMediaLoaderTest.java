/*
 * Tests the Cast media loader that MainController holds, reaching it through two private fields
 * once the app has configured itself. The loader's remote client is replaced by a
 * RemoteMediaClient subclass that records each MediaInfo it is asked to load. Two loads are made,
 * one before and one after a purchase is granted on the backend; outcome subscribes to each load
 * and waits for its value or error. The test then checks the refusal, and the stream URL, type,
 * metadata and custom data of the one load that went through.
 */
package com.fenvera.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.common.api.PendingResult;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.account.iap.services.exceptions.PurchaseStateException;
import com.jalsator.media.players.loaders.MediaRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** The app's CastMediaLoader (as MainController's CastMediaManager holds it) with a recording stand-in for the Cast device. */
@RunWith(RobolectricTestRunner.class)
public class CastMediaLoaderTest extends AppTestSupport
{
    /**
     * Not the same account as the other tests, so it starts without any purchase here.
     */
    protected static final String k_EMAIL = "caster@example.com";

    @Test
    public void refusesUnentitledUserAndLoadsTitleForEntitledOne() throws Exception
    {
        // signIn is used here, not signInEntitled, so the first load is expected to be refused.
        String token = signIn(k_EMAIL);
        MainController main = launch();
        waitUntil("the gate (the app configured)", () -> main.findViewById(R.id.purchase_btn) != null);
        // Reads MainController.m_castMediaMgr, then that manager's m_mediaResourceLoader, through
        // the field helper.
        CastMediaLoader loader = (CastMediaLoader) field(field(main, MainController.class, "m_castMediaMgr"), CastMediaManager.class, "m_mediaResourceLoader");
        List<MediaInfo> loaded = new ArrayList<>();
        // the Cast device is not here: a RemoteMediaClient (built on the framework's internal media channel) that records
        loader.setRemoteClient(new RemoteMediaClient(new zzap(null))
        {
            @Override
            public PendingResult<MediaChannelResult> load(MediaInfo info, MediaLoadOptions options)
            {
                // Records the MediaInfo and returns no pending result; the test only checks what
                // was passed.
                loaded.add(info);
                return null;
            }
        });

        // Without a purchase the load ends in a PurchaseStateException, and nothing reaches the
        // client.
        assertTrue(outcome(loader.load(new MediaRequest<>("m-1001", 0))) instanceof PurchaseStateException);
        assertEquals(0, loaded.size());

        // The grant expires 86400000 ms, or 24 hours, after now.
        m_backend.grantPurchase(k_EMAIL, "monthly", "google", System.currentTimeMillis() + 86400000L);
        assertEquals(Boolean.TRUE, outcome(loader.load(new MediaRequest<>("m-1001", 0))));
        MediaInfo info = loaded.get(0);
        // The content id is an HLS master playlist URL under the backend's media path.
        assertEquals(m_backend.getURL() + "/media/6301001/master.m3u8", info.getContentId());
        assertEquals("application/vnd.apple.mpegurl", info.getContentType());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.getStreamType());
        assertEquals("The Long Harbour", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        JSONObject data = info.getCustomData();
        assertEquals("m-1001", data.getString("contentId"));
        // The custom data carries the session token that signIn returned.
        assertEquals(token, data.getString("token"));
    }

    /** The loader's result (true) or its error, once its chain has run on the main looper. */
    protected static Object outcome(Observable<Boolean> load)
    {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both the value and the error go into the same reference, so whichever comes first is
        // returned.
        load.subscribe(result::set, result::set);
        waitUntil("load", () -> result.get() != null);
        return result.get();
    }
}

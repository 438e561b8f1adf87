/*
 * Runs the app's TV channel workers directly against a TvProvider registered under the TV contract
 * authority, with the UI mode set to television and WorkManager started before each test. Each
 * test runs a worker through run(), which calls startWork and waits on its future, then reads the
 * provider's rows back through column(). The watch-next tests sign in and launch to the gate
 * first, change the user's media states over HTTP between worker runs, and check that the single
 * watch-next row follows those changes.
 */
package com.fenvera.apps.svod.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.android.providers.tv.TvProvider;
import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.channels.preview.PreviewWorker;
import com.fenvera.apps.svod.channels.watchnext.WatchNextShowWorker;
import com.fenvera.apps.svod.channels.watchnext.WatchNextWorker;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

/** Android TV home-screen channels, written to the stand-in TV provider, on a TV. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest extends AppTestSupport
{
    protected Application m_app;

    @Before
    public void tvHost()
    {
        m_app = RuntimeEnvironment.getApplication();
        // The UI mode reports television, so code that checks for a TV takes that path.
        shadowOf(m_app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // Registers TvProvider under TvContract's authority, so the workers' inserts and
        // column()'s queries reach it through the content resolver.
        Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        startWorkManager();
    }

    @Test
    public void launcherInitializeActionSchedulesThePreviewSync()
    {
        // setPackage limits the broadcast to this app's receivers.
        m_app.sendBroadcast(new Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(m_app.getPackageName()));

        // works() looks the work up by a tag equal to the worker's class name; the work must be
        // queued, not yet run.
        waitUntil("PreviewWorker enqueued", () -> !works(PreviewWorker.class).isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, works(PreviewWorker.class).get(0).getState());
    }

    @Test
    public void previewWorkerPublishesDefaultChannelWithTheConfiguredCollection()
    {
        run(new PreviewWorker(m_app, parameters()));

        // Exactly one channel is published, named after the configured collection.
        assertEquals(List.of("New This Month"), column(TvContract.Channels.CONTENT_URI, TvContract.Channels.COLUMN_DISPLAY_NAME));
        // The channel id is parsed from the _ID column, which column() returns as a string, to
        // build the preview-programs URI.
        long channel = Long.parseLong(column(TvContract.Channels.CONTENT_URI, TvContract.Channels._ID).get(0));
        // Programs keep the collection's order, and ids starting with m- and s- are both included.
        assertEquals(List.of("m-1002", "s-2001", "m-1004"),
                column(TvContract.buildPreviewProgramsUriForChannel(channel), TvContract.PreviewPrograms.COLUMN_CONTENT_ID));
        // Each program's intent URI maps an m- id to a video path and the s- id to a collection
        // path.
        assertEquals(List.of("https://brownsugar.example/videos/m-1002", "https://brownsugar.example/collections/s-2001",
                "https://brownsugar.example/videos/m-1004"), column(TvContract.PreviewPrograms.CONTENT_URI, TvContract.PreviewPrograms.COLUMN_INTENT_URI));
    }

    @Test
    public void watchNextFollowsTheUsersHistory() throws Exception
    {
        String token = signIn("watcher@example.com");
        // Workers run only after the gate shows, when the app is configured.
        launchToGate();

        // m-1001 runs 5820 s: 600 s in is "continue"
        http("POST", "/api/media-states", "{\"contentId\":\"m-1001\",\"position\":600}", token);
        run(new WatchNextWorker(m_app, parameters()));
        Uri row = TvContract.WatchNextPrograms.CONTENT_URI;
        assertEquals(List.of("m-1001"), column(row, TvContract.WatchNextPrograms.COLUMN_CONTENT_ID));
        assertEquals(List.of(String.valueOf(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)),
                column(row, TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE));
        // Positions are posted in seconds and stored in milliseconds: 600 s becomes 600000, and
        // the 5820 s runtime becomes 5820000.
        assertEquals(List.of("600000"), column(row, TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS));
        assertEquals(List.of("5820000"), column(row, TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS));

        http("POST", "/api/media-states", "{\"contentId\":\"m-1001\",\"position\":900}", token);
        run(new WatchNextWorker(m_app, parameters()));
        // Still a single position after the second run, so the m-1001 row is updated in place
        // rather than duplicated, now at 900 s = 900000 ms.
        assertEquals(List.of("900000"), column(row, TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS));

        http("DELETE", "/api/media-states", "{\"contentId\":\"m-1001\"}", token);
        run(new WatchNextWorker(m_app, parameters()));
        // Deleting the media state empties the row on the next run.
        assertEquals(List.of(), column(row, TvContract.WatchNextPrograms.COLUMN_CONTENT_ID));
    }

    @Test
    public void upNextShowsTheNextEpisodeUntilTheSeriesEnds() throws Exception
    {
        signIn("binger@example.com");
        launchToGate();
        Uri row = TvContract.WatchNextPrograms.CONTENT_URI;

        // The input titleId is the episode just watched; the row gets the episode after it, here
        // the first one of season 2.
        run(new WatchNextShowWorker(m_app, parameters(new Data.Builder().putString("titleId", "e-2001-102").build())));
        assertEquals(List.of("e-2001-201"), column(row, TvContract.WatchNextPrograms.COLUMN_CONTENT_ID));
        assertEquals(List.of(String.valueOf(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT)),
                column(row, TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE));
        assertEquals(List.of("Saltwater Kitchen"), column(row, TvContract.WatchNextPrograms.COLUMN_TITLE));
        assertEquals(List.of("Season 2"), column(row, TvContract.WatchNextPrograms.COLUMN_SEASON_TITLE));

        // the series' last episode has no next one (404): the series leaves the row
        run(new WatchNextShowWorker(m_app, parameters(new Data.Builder().putString("titleId", "e-2001-202").build())));
        assertEquals(List.of(), column(row, TvContract.WatchNextPrograms.COLUMN_CONTENT_ID));
    }

    // HELPERS

    /** Launches the app and waits for the gate, which it shows once configured (services and config loaded). */
    protected void launchToGate()
    {
        launch();
        waitUntil("the gate", () -> m_controller.get().findViewById(R.id.purchase_btn) != null);
    }

    /** Runs a worker as WorkManager would and waits for its result (its chain delivers on the main looper). */
    protected static void run(ListenableWorker worker)
    {
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // The wait is named after the worker class, so a timeout says which worker did not finish.
        waitUntil(worker.getClass().getSimpleName(), result::isDone);
        try
        {
            // Any result other than Success fails the test, so the 404 case passes only if the
            // worker still succeeds.
            assertTrue(result.get() instanceof ListenableWorker.Result.Success);
        }
        catch (Exception err)
        {
            // Exceptions thrown by get(), such as execution or interruption errors, become
            // assertion failures.
            throw new AssertionError(err);
        }
    }

    protected static WorkerParameters parameters()
    {
        // Workers that read no input get Data.EMPTY.
        return parameters(Data.EMPTY);
    }

    protected static WorkerParameters parameters(Data input)
    {
        // Each call gets a fresh random id, no tags, run attempt 0 and a new single-thread
        // executor; the remaining collaborators are passed as null.
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    protected List<WorkInfo> works(Class<?> worker)
    {
        try
        {
            // Blocks on the future for the work infos tagged with the worker's class name.
            return WorkManager.getInstance(m_app).getWorkInfosByTag(worker.getName()).get();
        }
        catch (Exception err)
        {
            throw new AssertionError(err);
        }
    }

    protected List<String> column(Uri uri, String name)
    {
        List<String> values = new ArrayList<>();
        // Queries every column of every row and closes the cursor through try-with-resources.
        // Values are read as strings, so numbers compare as text such as "600000", and a missing
        // column throws.
        try (Cursor cursor = m_app.getContentResolver().query(uri, null, null, null, null))
        {
            while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        return values;
    }
}

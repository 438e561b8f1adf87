package com.fenvera.apps.svod.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.tv.TvContract;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.providers.tv.TvProvider;
import com.fenvera.apps.svod.AppTestSupport;
import com.fenvera.apps.svod.MainController;
import com.fenvera.apps.svod.R;
import com.fenvera.backend.BackendServer;
import com.jalsator.widget.UIVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The README's run command: the host's part only. Starts the backend replacement, launches MainController under
 * Robolectric, runs it for a few seconds, prints the visible texts and saves a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher
{
    @Test
    public void run() throws Exception
    {
        BackendServer backend = new BackendServer(BackendServer.k_DEFAULT_PORT).start();
        // the screen (a phone unless -Drun.qualifiers names another) and the UI mode the device reports for it
        RuntimeEnvironment.setQualifiers(System.getProperty("run.qualifiers", ""));
        Application app = RuntimeEnvironment.getApplication();
        // Keeps only the type bits of the configuration's UI mode, so the manager reports the same
        // device the qualifiers chose.
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK);
        // at process start Android runs the manifest's startup provider, which starts WorkManager
        AppTestSupport.startWorkManager();
        // Needed when the qualifiers make a TV, where the app writes home-screen channels.
        Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        // the store: the Play Store, or Amazon's App Tester on an Amazon device (-Drun.amazon=true)
        if (Boolean.getBoolean("run.amazon")) AppTestSupport.installAppTester();
        else AppTestSupport.installPlayStore();
        // media the device can play: the intro, the gate loop and the trailer
        AppTestSupport.addMedia("android.resource://" + app.getPackageName() + "/" + R.raw.intro, 2000);
        AppTestSupport.addGateMedia(backend.getURL());
        // setup() takes the activity through create, start and resume, as a launch would.
        MainController main = Robolectric.buildActivity(MainController.class).setup().get();
        View screen = main.getWindow().getDecorView();
        Set<View> surfaced = new HashSet<>();
        print(main, 0);

        // Prints once per second, five seconds unless -Drun.seconds says otherwise.
        for (int second = 1; second <= Integer.getInteger("run.seconds", 5); second++)
        {
            // Each second is about 20 rounds: 50 ms of main-looper time plus 50 ms of real sleep,
            // so the backend and other threads move on too.
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end)
            {
                // Robolectric's TextureView never gets a surface: hand each video view one, as the compositor would
                View video = AppTestSupport.find(screen, view -> view instanceof UIVideo && surfaced.add(view));
                if (video != null) ((UIVideo) video).onSurfaceTextureAvailable(new SurfaceTexture(false), 1920, 1080);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            print(main, second);
        }

        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png))
        {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
        backend.stop();
    }

    /** The views on MainController's root, top last, and the texts shown. */
    protected static void print(MainController main, int second)
    {
        // The first child of the content frame is MainController's root layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) views.append(root.getChildAt(i).getClass().getSimpleName()).append(' ');
        System.out.println("[" + second + "s] " + views + AppTestSupport.texts(main.getWindow().getDecorView()));
    }
}

/*
 * Runs the app's launch path headless as a JUnit test: the package's launch intent starts
 * SplashScreen, two seconds of looper time pass, and the intent the splash started builds
 * MainActivity, which loads the feed from the served folder. It then prints the toolbar title,
 * each row's title, whether the banner shows, and any dialog or toast, so a run shows the main
 * screen as text.
 */
package galritor.krishapps.com.songlyrics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import feedhost.FeedServer;
import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

/**
 * The app's start, with Robolectric as the host: launches SplashScreen, serves the feed folder
 * (-Dfeed, else stubs/feed) through the stand-in, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // -Dfeed picks another folder; files are served by request path, so the folder needs
        // songs.xml and any poster files the feed names.
        FeedServer server = AppHost.serve(Paths.get(System.getProperty("feed", "stubs/feed")));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
            // Two seconds is the splash delay, so the next started activity is the one for
            // MainActivity.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            AppHost.waitForFeed(main);

            System.out.println("Toolbar: " + ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle());
            ListView list = main.findViewById(R.id.songs_list);
            // Child views are only the rows laid out on screen, so a long feed prints just the
            // visible ones.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("Row " + (i + 1) + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
            }
            System.out.println("Banner shown: " + main.bannerAdView.isShown());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Stops the server even when a step throws, freeing its port.
            server.stop();
        }
    }
}

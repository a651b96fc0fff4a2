package galritor.krishapps.com.songlyrics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

import feedhost.FeedServer;

/** The host's part, shared by the start and the tests: the feed stand-in and the main looper. */
final class AppHost {

    private AppHost() {
    }

    /** Serves the folder through the feed stand-in and points the JVM's HTTP proxy at it. */
    static FeedServer serve(Path folder) throws IOException {
        FeedServer server = new FeedServer(folder);
        // These properties are JVM-wide, so every plain http URL the app fetches reaches this
        // server, whatever its host. A later serve overwrites them with its own port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until the feed task has shown the list or the connection error. */
    static void waitForFeed(MainActivity activity) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. It stops early once the adapter is set or any
        // toast appears.
        for (int i = 0; i < 500 && activity.adapter == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        settle();
    }

    /** Lets the main looper's clock pass, so layout runs and Picasso's batched results arrive. */
    static void settle() throws InterruptedException {
        // Ten rounds advance the looper clock by 1 s in all. The 20 ms real sleeps let background
        // threads post their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

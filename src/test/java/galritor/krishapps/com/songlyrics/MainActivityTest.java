/*
 * Drives MainActivity under Robolectric against a local feed server. Each test writes songs.xml
 * into a temporary folder that AppHost serves through the JVM's HTTP proxy, starts the activity,
 * then waits until the feed task has shown the list or the connection error. The helpers build
 * feeds, find rows and send raw touch events to the list view, and the assertions read
 * Robolectric's shadows for started intents, toasts and dialogs.
 */
package galritor.krishapps.com.songlyrics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import feedhost.FeedServer;
import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * Kept so tests can drive the activity's lifecycle, such as pausing and resuming it around the
     * ad screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void serve() throws Exception {
        // The server starts before any activity exists, so the proxy properties are already set
        // when the feed download runs; each test gets an empty folder, so a test that writes no
        // songs.xml gets a 404.
        server = AppHost.serve(folder.getRoot().toPath());
    }

    @After
    public void stop() {
        // Stops the server so its port is freed; the proxy properties stay set until the next
        // test's serve points them at its new port.
        server.stop();
    }

    /** A feed with a song per flag, named "Song 0", "Song 1", ...; a null flag leaves out the tag. */
    static String feed(String... showThings) {
        // For example, feed("yes", null) gives two songs, the second with no showthings tag; the
        // lyrics sit in CDATA so their HTML tags stay text, and every poster URL names p.png,
        // which exists only if the test copies it in.
        StringBuilder feed = new StringBuilder("<feed>");
        for (int i = 0; i < showThings.length; i++) {
            feed.append("<songs><song>Song ").append(i).append("</song><songlyrics><![CDATA[<p>Song ").append(i)
                    .append("</p>]]></songlyrics>")
                    .append(showThings[i] == null ? "" : "<showthings>" + showThings[i] + "</showthings>")
                    .append("<movieposter>http://lyrics.example/p.png</movieposter>")
                    .append("<songposter>http://lyrics.example/p.png</songposter></songs>");
        }
        return feed.append("</feed>").toString();
    }

    private void start(String feed) throws Exception {
        // A null feed writes no file, so the server answers 404 and the download fails.
        if (feed != null) {
            Files.writeString(folder.getRoot().toPath().resolve("songs.xml"), feed);
        }
        // setup() takes the activity through create, start and resume before the wait for the
        // feed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        AppHost.waitForFeed(activity);
    }

    private ListView list() {
        return activity.findViewById(R.id.songs_list);
    }

    private ImageView poster(int position) {
        // getChildAt counts laid-out rows, so position matches the feed index only while the list
        // is at its top, as it is in these tests.
        return list().getChildAt(position).findViewById(R.id.list_image);
    }

    private void touch(int action, View row, int dy) {
        // Row bounds are relative to the list, as the coordinates of an event dispatched to it
        // are, so this aims at the row's centre, shifted down by dy.
        list().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f + dy, 0));
    }

    private void tap(int position) {
        // Down and up at the same point with no move between make a tap.
        touch(MotionEvent.ACTION_DOWN, list().getChildAt(position), 0);
        touch(MotionEvent.ACTION_UP, list().getChildAt(position), 0);
    }

    private static void assertNoLoadingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A progress dialog may have been shown, but none may still be showing, on success or
            // on failure.
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    private Intent assertStarted(Class<?> activityClass) {
        // Each call takes the next queued start, so successive calls check starts in their order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void feedFillsTheListAndShowsTheBanner() throws Exception {
        // The sample poster is 64 px wide, the placeholder 48 px.
        Files.copy(Paths.get("stubs/feed/poster.png"), folder.getRoot().toPath().resolve("p.png"));
        // With p.png copied, the "yes" song and the movie poster get the 64 px sample, while the
        // "no" song keeps the 48 px placeholder.
        start(feed("yes", "no"));
        assertEquals(2, list().getChildCount());
        assertEquals("Song 0", ((TextView) list().getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Song 1", ((TextView) list().getChildAt(1).findViewById(R.id.title)).getText().toString());
        // The banner shows for this feed with a "yes" song; the feeds in other tests that have
        // none leave it hidden.
        assertTrue(activity.bannerAdView.isShown());
        assertNoLoadingDialog();
        assertEquals(64, activity.moviePoster.getDrawable().getIntrinsicWidth());
        assertEquals(64, poster(0).getDrawable().getIntrinsicWidth());
        assertEquals(48, poster(1).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void failedDownloadShowsTheConnectionError() throws Exception {
        // Expects both a toast and an alert titled "Server Connection Error", with the loading
        // dialog gone.
        start(null);
        assertEquals("Server Connection Error", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Server Connection Error", shadowOf(dialog).getTitle().toString());
        assertNoLoadingDialog();
    }

    @Test
    public void feedThatIsNotXmlLeavesAnEmptyList() throws Exception {
        // A body that downloads but is not XML gives an empty list and no banner, not the
        // connection error.
        start("not xml");
        assertEquals(0, list().getCount());
        assertFalse(activity.bannerAdView.isShown());
        assertNoLoadingDialog();
    }

    @Test
    public void tapOnSongWithoutAdsOpensItsDetails() throws Exception {
        start(feed("yes", "no"));
        // Row 1 has showthings "no", so no ad comes first; the intent carries all four fields, the
        // lyrics as the CDATA text with its tags.
        tap(1);
        Intent intent = assertStarted(SongDetailsActivity.class);
        assertEquals("Song 1", intent.getStringExtra("song"));
        assertEquals("<p>Song 1</p>", intent.getStringExtra("songlyrics"));
        assertEquals("no", intent.getStringExtra("showthings"));
        assertEquals("http://lyrics.example/p.png", intent.getStringExtra("songposter"));
    }

    @Test
    public void tapOnSongWithAdsShowsTheInterstitialThenItsDetails() throws Exception {
        start(feed("yes", "no"));
        tap(0);
        Intent adIntent = assertStarted(AdActivity.class);
        controller.pause();
        // Destroying the ad screen fires the close listener the interstitial handed to AdActivity,
        // and that is what starts the details here.
        Robolectric.buildActivity(AdActivity.class, adIntent).setup().pause().stop().destroy();
        controller.resume();
        assertEquals("Song 0", assertStarted(SongDetailsActivity.class).getStringExtra("song"));
        // The tap shows an ad again, so a new one has been loaded after the first closed.
        tap(0);
        assertStarted(AdActivity.class);
        // The shown ad is used up until it closes, so a tap meanwhile opens the details at once.
        tap(0);
        assertEquals("Song 0", assertStarted(SongDetailsActivity.class).getStringExtra("song"));
    }

    @Test
    public void songWithoutTheShowTagOpensItsDetailsWithoutAds() throws Exception {
        // The cast makes a one-song feed with a null flag rather than a null array, so the song
        // has no showthings tag.
        start(feed((String) null));
        assertFalse(activity.bannerAdView.isShown());
        tap(0);
        Intent intent = assertStarted(SongDetailsActivity.class);
        // Opening the details from that intent checks that the missing tag also means no banner
        // there.
        SongDetailsActivity details = Robolectric.buildActivity(SongDetailsActivity.class, intent).setup().get();
        assertFalse(details.findViewById(R.id.adView).isShown());
    }

    @Test
    public void dragAcrossTheListIsNotATap() throws Exception {
        // Both songs are "no", so a tap would open the details at once; the move ends one row
        // height lower, and nothing starting shows the drag was not taken as a tap.
        start(feed("no", "no"));
        View first = list().getChildAt(0);
        touch(MotionEvent.ACTION_DOWN, first, 0);
        touch(MotionEvent.ACTION_MOVE, first, first.getHeight());
        touch(MotionEvent.ACTION_UP, first, first.getHeight());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitNoKeepsTheAppYesFinishes() throws Exception {
        start(feed("no"));
        // A changed title makes the No button's effect visible, since answering No must set it
        // back to "Song Lyrics".
        activity.setTitle("Other");
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before the
        // checks.
        shadowOf(getMainLooper()).idle();
        assertEquals("Song Lyrics", activity.getTitle().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarMenuAsksToExit() throws Exception {
        start(feed("no"));
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu item must be consumed and must end in the same Exit prompt as Back.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_exit, 0));
        assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pauseAndDestroyReachTheBanner() throws Exception {
        start(feed("yes"));
        controller.pause();
        assertFalse(activity.bannerAdView.isEnabled());
        controller.stop().destroy();
        assertEquals("", activity.bannerAdView.getText().toString());
    }
}

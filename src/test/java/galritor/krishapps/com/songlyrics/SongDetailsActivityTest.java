/*
 * Opens SongDetailsActivity from an intent shaped like the one the list sends, with the song's
 * four extras, and checks what it shows for a song with and without ads. Only the first test
 * serves stubs/feed, so only there does the poster URL reach the sample image; the second runs
 * with no server and keeps the placeholder.
 */
package galritor.krishapps.com.songlyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.webkit.WebView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedhost.FeedServer;
import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

@RunWith(RobolectricTestRunner.class)
public class SongDetailsActivityTest {

    private static SongDetailsActivity open(String showThings) {
        // showThings decides the banner: "yes" shows it and "no" hides it, as the tests assert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongDetailsActivity.class)
                .putExtra("song", "First").putExtra("songlyrics", "<p>First</p>")
                .putExtra("showthings", showThings).putExtra("songposter", "http://lyrics.example/poster.png");
        return Robolectric.buildActivity(SongDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSongWithItsPosterBannerAndUpArrow() throws Exception {
        // The poster URL's path /poster.png names a file in stubs/feed, reached through the proxy;
        // settle lets the loaded image arrive before the server stops.
        FeedServer server = AppHost.serve(Paths.get("stubs/feed"));
        SongDetailsActivity activity = open("yes");
        AppHost.settle();
        server.stop();
        // The sample poster is 64 px wide, the placeholder 48 px.
        assertEquals(64, activity.posterImage.getDrawable().getIntrinsicWidth());
        assertEquals("First", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("<p>First</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertTrue(activity.findViewById(R.id.adView).isShown());
        // The up arrow must be on, and home must lead to MainActivity as the declared parent.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void songWithoutAdsHasThePlaceholderAndNoBanner() {
        SongDetailsActivity activity = open("no");
        assertEquals(48, activity.posterImage.getDrawable().getIntrinsicWidth());
        assertFalse(activity.findViewById(R.id.adView).isShown());
    }
}

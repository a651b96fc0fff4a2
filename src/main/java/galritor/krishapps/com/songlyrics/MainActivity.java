/*
 * Main screen that lists songs in a RecyclerView and shows interstitial ads between the list and a
 * song's details. onCreate sets up the toolbar, the interstitial with its close listener, the
 * empty song list and the row tap listener, and starts a SongsLoadTask on the lyrics URL.
 * setupSongList wraps songList in a SongListAdapter and needs songsRecycler and songList, which
 * onCreate assigns only after starting the load task. A row tap either opens SongDetailsActivity
 * directly or shows the interstitial and sets pendingDetailsOpen, which onResume checks to open
 * the remembered song afterwards.
 */
package galritor.krishapps.com.songlyrics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

public class MainActivity extends AppCompatActivity {
    String lyricsUrl;
    List<Song> songList;
    ArrayList<String> titleList, showList, lyricsList, moviePosterList, songPosterList;
    String[] titleArray, showArray, lyricsArray, moviePosterArray, songPosterArray;
    RecyclerView songsRecycler;
    Song songInfo;
    /**
     * Song picked by the last row tap; SongClickListener sets it and onResume reads it when
     * pendingDetailsOpen is set.
     */
    Song currentSong;
    /**
     * True from showing an interstitial for a tapped song until the next onResume, which clears it
     * and opens that song.
     */
    boolean pendingDetailsOpen;
    DialogHelper dialogHelper = new DialogHelper();
    InterstitialAd interstitialAd;
    private int rowType;
    AdView bannerAdView;
    SongListAdapter adapter;
    ImageView moviePoster;

    /**
     * Loads a new interstitial with a default request; called from onCreate and from
     * InterstitialCloseListener after each close.
     */
    final void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Picasso shows the profile drawable while the image loads and also when loading fails.
     */
    public void loadImage(Context context, ImageView imageView, String imageUrl) {
        Picasso.with(context).load(imageUrl)
                .placeholder(R.drawable.profile)
                .error(R.drawable.profile)
                .into(imageView);
    }

    public void showToast(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A vertical LinearLayoutManager stacks the rows top to bottom; rowType is passed on to the
     * adapter as its flag.
     */
    public void setupSongList() {
        adapter = new SongListAdapter(this, R.layout.recycler_list_row, songList, rowType);
        songsRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        songsRecycler.setLayoutManager(layoutManager);
    }
    /**
     * Shows the interstitial only if one has finished loading; otherwise the call does nothing.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once: Yes finishes through
        // ExitConfirmListener, No resets the title through ExitCancelListener.
        new AlertDialog.Builder(this).setMessage(R.string.menu_exit).setNegativeButton("No", new ExitCancelListener(this)).setPositiveButton("Yes", new ExitConfirmListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this));

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        toolbarLayout.setTitle(getResources().getString(R.string.app_name));

        // The ad unit id and close listener are set before the first load, so the listener is in
        // place for every ad shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        interstitialAd.setAdListener(new InterstitialCloseListener(this));
        requestAd();

        bannerAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner stays hidden on this screen but still gets pause and destroy calls from the
        // lifecycle methods below.
        bannerAdView.setVisibility(View.GONE);
        interstitialAd.loadAd(adRequest);
        // Lifts StrictMode thread checks, so work on the main thread such as network access raises
        // no policy violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        titleList = new ArrayList();
        lyricsList = new ArrayList();
        showList = new ArrayList();
        moviePosterList = new ArrayList();
        songPosterList = new ArrayList();
        // Each list is still empty here, so every array starts with length zero.
        titleArray = new String[titleList.size()];
        showArray = new String[showList.size()];
        lyricsArray = new String[lyricsList.size()];
        moviePosterArray = new String[moviePosterList.size()];
        songPosterArray = new String[songPosterList.size()];

        // The page name comes from the lyrics_url string resource and is appended to a fixed base
        // address.
        lyricsUrl = "http://lyrics.example/" + getString(R.string.lyrics_url);
        new SongsLoadTask(this).execute(lyricsUrl);
        songInfo = new Song();
        songsRecycler = (RecyclerView) findViewById(R.id.songs_list);
        moviePoster = (ImageView) findViewById(R.id.movieImage);
        songList = new ArrayList();
        // Row taps are detected by a RecyclerItemTouchListener and passed to SongClickListener,
        // which decides whether an ad comes first.
        songsRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(this, new SongClickListener(this)));

    }

    @Override
    public void onDestroy() {
        // Destroying the banner before the activity goes keeps it in step with the activity
        // lifecycle, as pause does in onPause.
        bannerAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        bannerAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the song that was selected before the interstitial was shown
        if (pendingDetailsOpen) {
            // Clearing the flag first means later resumes, such as returning from the details
            // screen, do not reopen the same song.
            pendingDetailsOpen = false;
            Intent intent = new Intent(MainActivity.this, SongDetailsActivity.class);
            // These extra keys must match the ones SongDetailsActivity reads: song, songlyrics,
            // showthings and songposter.
            intent.putExtra("song", currentSong.getTitle());
            intent.putExtra("songlyrics", currentSong.getLyrics());
            intent.putExtra("showthings", currentSong.getShowThings());
            intent.putExtra("songposter", currentSong.getSongPoster());
            startActivity(intent);
        }
    }

}

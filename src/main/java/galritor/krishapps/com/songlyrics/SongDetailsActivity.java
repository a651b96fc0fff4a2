/*
 * Shows one song: its title in the collapsing toolbar, a poster image, a banner ad and the lyrics
 * as HTML in a WebView, all taken from the intent extras set by MainActivity or SongClickListener.
 * The showthings extra decides both the ad and the poster: yes shows and loads the banner and
 * loads the song's poster URL, no loads a fixed image address instead, and any other value leaves
 * the image untouched and the banner hidden.
 */
package galritor.krishapps.com.songlyrics;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

public class SongDetailsActivity extends AppCompatActivity {
    String songTitle, lyrics,showAdFlag,posterUrl;
    ImageView posterImage;
    private AdView adView;

    /**
     * Picasso puts the profile drawable in place while loading and keeps it if loading fails.
     */
    public void loadImage(Context context, ImageView imageView, String imageUrl) {
        Picasso.with(context).load(imageUrl)

                .placeholder(R.drawable.profile)

                .error(R.drawable.profile)
                .into(imageView);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_details);
        Bundle b = getIntent().getExtras();
        // Without extras all four fields stay null, so neither flag branch below runs and the
        // toolbar layout gets a null title.
        if (b != null) {
            songTitle = b.getString("song");
            lyrics = b.getString("songlyrics");
            showAdFlag=b.getString("showthings");
            posterUrl=b.getString("songposter");
        }
         Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.menu_main);
        // The toolbar becomes the action bar so the up arrow and home display can be turned on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        toolbarLayout.setTitle(songTitle);
        posterImage = (ImageView) findViewById(R.id.songDetailsImage);
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        // The banner starts hidden and is shown and loaded only for songs flagged yes.
        adView.setVisibility(View.GONE);
        if("no".equals(showAdFlag)){
            loadImage(SongDetailsActivity.this, posterImage, "www.testmyimage.com");
        }
         if("yes".equals(showAdFlag)){
             adView.setVisibility(View.VISIBLE);
             adView.loadAd(adRequest);
             loadImage(SongDetailsActivity.this, posterImage, posterUrl);
         }


         WebView webView = (WebView) findViewById(R.id.webView1);
        // The lyrics string is rendered as HTML; the base URL points at the app's drawable
        // resources so relative image paths in the lyrics resolve there.
        webView.loadDataWithBaseURL("file:///android_res/drawable/", lyrics, "text/html", "UTF-8", null);
    }

}

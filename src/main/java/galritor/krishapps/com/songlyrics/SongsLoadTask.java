/*
 * Downloads the song XML off the main thread. Back on the main thread, it parses the text into
 * Song objects and into parallel title, lyrics, show and poster lists and arrays held by
 * MainActivity. A blocking progress dialog is shown before the download and dismissed once the
 * results are applied or the failure is reported. The first song then decides which poster loads
 * and whether the banner ad appears, and the activity builds its list. A null or empty download
 * shows a toast and an error dialog instead.
 */
package galritor.krishapps.com.songlyrics;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class SongsLoadTask extends AsyncTask<String, Void, String> {


    ProgressDialog progressDialog;
    final MainActivity activity;

    SongsLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss it while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // The passed parameters are ignored, and the address comes from the activity. A null or
        // empty return sends onPostExecute to the error branch.
        return XmlParser.download(activity.lyricsUrl);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Null or empty text is treated as a connection failure.
        if (result != null && result.length() != 0) {

            try {
                XmlParser parser = new XmlParser();
                Document document = parser.parse(result);
                // Each songs element is one song, taken in document order, so index i lines up
                // across songList and every parallel list.
                NodeList nodeList = document.getElementsByTagName("songs");

                for (int i = 0; i < nodeList.getLength(); i++) {
                    Song song = new Song();
                    Element element = (Element) nodeList.item(i);

                    song.setTitle(parser.getValue(element, "song"));
                    song.setLyrics(parser.getValue(element, "songlyrics"));
                    song.setShowThings(parser.getValue(element, "showthings"));
                    song.setMoviePoster(parser.getValue(element, "movieposter"));
                    song.setSongPoster(parser.getValue(element, "songposter"));
                    activity.titleList.add(parser.getValue(element, "song"));
                    // toArray refills the existing array if it is large enough and otherwise
                    // allocates a new one of the list's size. Each array therefore matches its
                    // list after every song.
                    activity.titleArray = activity.titleList.toArray(activity.titleArray);

                    activity.lyricsList.add(parser.getValue(element, "songlyrics"));
                    activity.lyricsArray = activity.lyricsList.toArray(activity.lyricsArray);

                    activity.showList.add(parser.getValue(element, "showthings"));
                    activity.showArray = activity.showList.toArray(activity.showArray);

                    activity.moviePosterList.add(parser.getValue(element, "movieposter"));
                    activity.moviePosterArray = activity.moviePosterList.toArray(activity.moviePosterArray);

                    activity.songPosterList.add(parser.getValue(element, "songposter"));
                    activity.songPosterArray = activity.songPosterList.toArray(activity.songPosterArray);
                    activity.songList.add(song);
                }
            } catch (Exception e) {
                // A parse failure stops the loop. Songs added before it stay, and the poster,
                // banner and list setup below still run.
                e.printStackTrace();
            }

            // songInfo keeps its earlier value when no song was parsed.
            if (activity.songList.size() != 0) {
                activity.songInfo = activity.songList.get(0);
            }

            if ("yes".equals(activity.songInfo.getShowThings())) {
                activity.loadImage(activity, activity.moviePoster, activity.songInfo.getMoviePoster());
            } else {
                // Any showthings value other than exactly "yes", including null, loads this fixed
                // address instead of the song's poster.
                activity.loadImage(activity, activity.moviePoster, "www.testmyimage.com");
            }

            // The banner is shown only when the first element's "showthings" value is exactly
            // "yes", since that value is stored in showList.
            if (activity.showList.size() != 0 && "yes".equals(activity.showList.get(0))) {
                activity.bannerAdView.setVisibility(View.VISIBLE);
                activity.bannerAdView.loadAd(new AdRequest.Builder().build());
            }

            activity.setupSongList();
        } else {
            activity.showToast("Server Connection Error");
            activity.dialogHelper.showDialog(activity, "Server Connection Error", "Server is Under Maintenance or Low Network", false);
        }

        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }
}

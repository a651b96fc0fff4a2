/*
 * Handles a tap on a song row by storing that song in MainActivity.currentSong, then either
 * opening its details at once or showing a loaded interstitial first.
 */
package galritor.krishapps.com.songlyrics;

import android.content.Intent;
import android.view.View;

class SongClickListener implements OnItemClickListener {
    final MainActivity activity;

    SongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.currentSong = activity.songList.get(position);
        // The ad comes first only when the flag is exactly yes and an interstitial is loaded; a
        // null flag or an unloaded ad goes straight to details.
        if ("yes".equals(activity.currentSong.getShowThings()) && activity.interstitialAd.isLoaded()) {
            activity.showInterstitial();
            // The details then open in MainActivity.onResume after the ad is dismissed.
            activity.pendingDetailsOpen = true;
        } else {
            activity.pendingDetailsOpen = false;
            Intent intent = new Intent(activity, SongDetailsActivity.class);
            intent.putExtra("song", activity.currentSong.getTitle());
            intent.putExtra("songlyrics", activity.currentSong.getLyrics());
            intent.putExtra("showthings", activity.currentSong.getShowThings());
            intent.putExtra("songposter", activity.currentSong.getSongPoster());
            activity.startActivity(intent);
        }
    }
}

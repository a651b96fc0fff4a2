/*
 * Handles the No choice of the exit prompt from MainActivity.onBackPressed by setting the activity
 * title back to the app name.
 */
package galritor.krishapps.com.songlyrics;

import android.content.DialogInterface;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setTitle(R.string.app_name);
    }
}

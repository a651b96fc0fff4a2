/*
 * Handles the Yes choice of the exit prompt from MainActivity.onBackPressed by finishing the
 * activity.
 */
package galritor.krishapps.com.songlyrics;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}

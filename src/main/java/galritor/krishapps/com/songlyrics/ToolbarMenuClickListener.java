/*
 * Routes toolbar menu clicks so that only the exit item is handled, by running the activity's Back
 * handling, so exiting from the menu and from Back take one path.
 */
package galritor.krishapps.com.songlyrics;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final MainActivity activity;

    ToolbarMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_exit) {
            activity.onBackPressed();
            return true;
        }
        // Any other item is left unconsumed, so other handlers still get it.
        return false;
    }
}

/*
 * Stand-in for the Android support library's AppCompatActivity. It hands on to the platform
 * Activity and its action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Never null; AppCompat returns null without an action bar.
     */
    public Bar getSupportActionBar() {
        return new Bar(getActionBar());
    }

    /** The action bar as the app calls it. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setDisplayShowHomeEnabled(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }
    }
}

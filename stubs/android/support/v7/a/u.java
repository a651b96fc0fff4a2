/*
 * Stand-in for the Android support library's activity base, under the short name the app calls.
 * It hands on to the platform Activity and its action bar.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar g() {
        return new Bar(getActionBar());
    }

    /** The action bar as the app calls it. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        /** Shows the Up arrow. */
        public void b(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }
    }
}

/*
 * Shows the splash layout without a title bar, then after splashDelayMillis, 2000 ms, runs a
 * SplashToMainRunnable on the main thread.
 */
package galritor.krishapps.com.songlyrics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

public class SplashScreen extends Activity {
    private static int splashDelayMillis = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       // This must run before setContentView, since window features cannot be requested once
       // content is added.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashToMainRunnable(this), splashDelayMillis);
    }
}

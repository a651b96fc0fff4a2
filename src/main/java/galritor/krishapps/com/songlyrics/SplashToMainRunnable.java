/*
 * Moves from the splash screen to MainActivity.
 */
package galritor.krishapps.com.songlyrics;

import android.content.Intent;

class SplashToMainRunnable
  implements Runnable
{
  final SplashScreen splashScreen;

  SplashToMainRunnable(SplashScreen splashScreen)
  {
    this.splashScreen = splashScreen;
  }

  public void run()
  {
    Intent iOpenMain = new Intent(splashScreen, MainActivity.class);
    splashScreen.startActivity(iOpenMain);
    // Finishing takes the splash screen off the back stack, so Back does not return to it.
    splashScreen.finish();
  }
}

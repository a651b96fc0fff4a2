/*
 * Stand-in for the ads SDK's full-screen ad screen: a plain placeholder that Back closes; its
 * closing is told to the interstitial's listener.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    static AdListener closeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 213, 79));
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        super.onDestroy();
    }
}

/*
 * Stand-in for the ads SDK's banner view. No network, no tracking: a loaded banner is a plain
 * solid strip with a word on it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 213, 79));
        setText("Ad");
    }

    public void pause() {
        setEnabled(false);
    }

    public void destroy() {
        setBackground(null);
        setText(null);
    }
}

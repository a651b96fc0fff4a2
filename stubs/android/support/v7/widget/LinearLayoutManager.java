/*
 * Stand-in for the Android support library's LinearLayoutManager: it only keeps the orientation,
 * since the RecyclerView stand-in is a vertical list.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

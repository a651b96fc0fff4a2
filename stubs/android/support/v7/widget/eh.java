/*
 * Stand-in for the Android support library's RecyclerView item-touch listener, under the short
 * name the app implements.
 */
package android.support.v7.widget;

import android.view.MotionEvent;

public interface eh {
    /** Offered each touch event; returning true takes the rest of the gesture. */
    boolean a(RecyclerView recyclerView, MotionEvent motionEvent);

    /** The rest of a gesture that {@link #a(RecyclerView, MotionEvent)} took. */
    void b(RecyclerView recyclerView, MotionEvent motionEvent);

    /** Passed on from requestDisallowInterceptTouchEvent. */
    void a(boolean disallowIntercept);
}

/*
 * Turns raw touches on a RecyclerView into item taps. Each intercepted event goes to a gesture
 * detector whose listener reports only single taps. When one is recognised over a child view, the
 * click listener gets that view and its adapter position.
 */
package galritor.krishapps.com.songlyrics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // The detector returns true only for a completed single tap, so drags and scrolls pass
        // through to the list.
        gestureDetector = new GestureDetector(context, new SingleTapGestureListener(this));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        boolean handledEvent = false;
        // It is the motionEvent and gestureDetector that handles the touch of the RecyclerView
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Touches over empty space, or with no listener set, are never consumed.
        if (child != null && listener != null) {
            if (gestureDetector.onTouchEvent(motionEvent)) {
                listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                handledEvent = true;
            }
        }
        return handledEvent;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

}

/*
 * Gesture callbacks for the item touch listener. Only a finished single tap reports handled, and
 * that is what triggers an item click.
 */
package galritor.krishapps.com.songlyrics;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerItemTouchListener outer;

    SingleTapGestureListener(RecyclerItemTouchListener recyclerItemTouchListener) {
        this.outer = recyclerItemTouchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}

/*
 * Stand-in for the Android support library's RecyclerView. It hands on to the platform ListView,
 * which already scrolls and reuses rows.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Item-touch listener. */
    public interface OnItemTouchListener {
        /** Offered each touch event; returning true takes the rest of the gesture. */
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

        /** The rest of a gesture that onInterceptTouchEvent took. */
        void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

        /** Passed on from requestDisallowInterceptTouchEvent. */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // Reuse depends on the row's tag, which RecyclerView leaves to the app. An app setTag
            // on itemView breaks reuse here.
            itemView.setTag(this);
        }
    }

    /** One row per item, created and filled by the adapter; a reused row keeps its holder. */
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                ViewHolder holder = row == null
                        ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) row.getTag();
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    /**
     * Rows are listed vertically even with no layout manager set. RecyclerView shows nothing
     * without one.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The row under the point, or null. */
    public View findChildViewUnder(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
    }

    public int getChildAdapterPosition(View row) {
        return getPositionForView(row);
    }

    // A tap is reported on the finger's release, which reaches onTouchEvent alone when no row
    // took the touch, so each event is offered in both places.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return offerTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return offerTouch(event) || super.onTouchEvent(event);
    }

    private boolean offerTouch(MotionEvent event) {
        boolean taken = false;
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            taken = true;
        } else {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, event)) {
                    activeTouchListener = listener;
                    taken = true;
                    break;
                }
            }
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activeTouchListener = null;
        }
        return taken;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}

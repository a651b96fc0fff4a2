/*
 * Stand-in for the Android support library's RecyclerView, under the short names the app calls.
 * It hands on to the platform ListView, which already scrolls and reuses rows.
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
    private final List<eh> touchListeners = new ArrayList<>();
    private eh activeTouchListener;
    LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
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

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Adds an item-touch listener. */
    public void a(eh listener) {
        touchListeners.add(listener);
    }

    /** The row under the point, or null. */
    public View a(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
    }

    /** The adapter position of a row. */
    public int c(View row) {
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
            activeTouchListener.b(this, event);
            taken = true;
        } else {
            for (eh listener : touchListeners) {
                if (listener.a(this, event)) {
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
        for (eh listener : touchListeners) {
            listener.a(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}

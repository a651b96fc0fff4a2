/*
 * Callback that reports which item view was tapped and its adapter position.
 */
package galritor.krishapps.com.songlyrics;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

/*
 * Feeds the song list into a RecyclerView: each row is inflated from recycler_list_row and handed
 * to a SongViewHolder, which fills it from the Song at that position. The adapter keeps a
 * reference to the list it was given, so the row count follows that list's current size.
 */
package galritor.krishapps.com.songlyrics;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

public class SongListAdapter extends RecyclerView.Adapter{

    Activity context;
    private List songs;
    /**
     * Last song bound; every bind overwrites it, so it holds whichever row was drawn most
     * recently, not a user selection.
     */
    Song currentSong;
    private int layoutResId;
    private LayoutInflater inflater;
    private static final String TAG = SongListAdapter.class.getSimpleName();
    public SongListAdapter(Activity context, int layoutResId, List songList,int flag) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.songs = songList;
        inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSongHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createSongHolder is the only place this adapter creates holders.
        this.bindSong((SongViewHolder) holder, position);
    }

    public void bindSong(SongViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        currentSong = (Song) songs.get(position);
        holder.bind(currentSong,position);

    }

    public SongViewHolder createSongHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        // Passing false for attachToRoot lets the RecyclerView add the row itself.
        View view = inflater.inflate(R.layout.recycler_list_row, parent, false);
        return new SongViewHolder(this, view);
    }
}

/*
 * Holds the poster image and title views of one song row and fills them when the adapter binds a
 * Song. bind loads the Noto Sans font from assets, sets the title, and picks the image source from
 * the song's showthings flag: yes loads the song poster, any other value loads a fixed address.
 */
package galritor.krishapps.com.songlyrics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import galritor.krishapps.com.lyricsoftanuwedsmanureturns.R;

 class SongViewHolder extends RecyclerView.ViewHolder {
	/**
	 * The adapter supplies the Activity used for reading assets and for Picasso.
	 */
	final SongListAdapter adapter;
    View rowView;
    ImageView posterImage;
    TextView titleText;
    public SongViewHolder(SongListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rowView = view;
        posterImage = (ImageView) this.rowView.findViewById(R.id.list_image);
        titleText = (TextView) this.rowView.findViewById(R.id.title);

    }
    public void loadImage(Context context, ImageView imageView, String imageUrl) {
        Picasso.with(context).load(imageUrl)
                .placeholder(R.drawable.profile)
                .error(R.drawable.profile)
                .into(imageView);
    }
    public void bind(Song song,int position) {
       // The font file is read from assets on every bind, once per row shown.
       Typeface tf=Typeface.createFromAsset(adapter.context.getAssets(),"fonts/NotoSans-Regular.ttf");
       titleText.setTypeface(tf);
        this.titleText.setText(song.getTitle());
        // Calling equals on the literal sends a null flag to the else branch instead of throwing.
        if ("yes".equals(song.getShowThings())) {
            loadImage(this.adapter.context, posterImage, song.getSongPoster());
        }
        else {
            loadImage(this.adapter.context, posterImage, "www.testmyimage.com");//this method is for showing a placeholder picture instead of an actual picture
        }
        }
}

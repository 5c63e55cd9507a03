/*
 * Lists tracks in a RecyclerView, each row built from the item layout and showing the track title
 * and an avatar image loaded with Glide. Each ViewHolder registers itself as its row's click
 * listener and forwards the click, with the row's position, to the AdapterView.OnItemClickListener
 * set on the adapter. The listener is read at click time, so it can be set before or after rows
 * exist, and clicks are ignored while it is null.
 */
package com.syrilix.MarcusMartinus.adapter_mm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrilix.MarcusMartinus.R;
import com.syrilix.MarcusMartinus.module_mm.Track;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private List<Track> trackList;

    public MusicAdapter(Context context, List<Track> trackList) {
        this.context = context;
        this.trackList = trackList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView thumbnailImage;
        private TextView titleTextView;

        ViewHolder(View v) {
            super(v);
            titleTextView = (TextView) v.findViewById(R.id.item_txt);
            thumbnailImage = (ImageView) v.findViewById(R.id.item_img);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The parent argument is null and the id is always 0, so listeners can rely only
                // on the view and position; getLayoutPosition can be RecyclerView.NO_POSITION
                // while the layout is changing.
                onItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Track track = trackList.get(position);

        viewHolder.titleTextView.setText(track.getTitle());
        // Glide shows the play drawable in place of the avatar when the load fails.
        Glide.with(context)
                .load(track.getAvatarURL())
                .error(R.drawable.play)
                .into(viewHolder.thumbnailImage);
    }

    @Override
    public int getItemCount() {
        return trackList.size();
    }

}

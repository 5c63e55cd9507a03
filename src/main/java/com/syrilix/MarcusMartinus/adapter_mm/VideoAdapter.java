/*
 * Shows video entries in a RecyclerView, each row built from the item_video layout with a
 * Glide-loaded thumbnail from the entry's image address and the entry's text as title. ViewHolder
 * caches the two views, and onBindViewHolder fills them by position.
 */
package com.syrilix.MarcusMartinus.adapter_mm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrilix.MarcusMartinus.R;
import com.syrilix.MarcusMartinus.module_mm.Video;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Object> videoList;
    Context context;

    public VideoAdapter(Context context, List<Object> videoList){

        this.context = context;
        this.videoList = videoList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Inflates with the adapter's stored context rather than the parent's, so the row's theme
        // comes from that context.
        View videoListItemView = LayoutInflater.from(context).
                inflate(R.layout.item_video, parent, false);

        return new ViewHolder(videoListItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        ViewHolder videoHolder = (ViewHolder) holder;
        // Every element must be a Video, or this cast throws ClassCastException.
        Video video = (Video) videoList.get(i);
        // asBitmap makes Glide decode the image as a single still bitmap, so an animated source
        // shows only its first frame.
        Glide.with(context).load(video.getImg_video()).asBitmap().into(videoHolder.videoImage);
        videoHolder.videoTitle.setText(video.getTxt_video());

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /* VIEW HOLDER */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView videoImage;
        public TextView videoTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            videoImage = (ImageView) itemView.findViewById(R.id.item_video_img);
            videoTitle = (TextView) itemView.findViewById(R.id.item_video_txt);

        }

    }

}

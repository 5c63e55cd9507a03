/*
 * Shows a list of lyric entries in a RecyclerView, one row per entry, each row built from the item
 * layout with the entry's title and a fixed play icon loaded through Glide. onCreateViewHolder
 * inflates rows and wraps them in MenuItemViewHolder, which looks up its two views once.
 * onBindViewHolder then fills those views by position.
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
import com.syrilix.MarcusMartinus.module_mm.Lyrics;

import java.util.List;

public class LyricsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Object> lyricsList;

    public LyricsAdapter(Context context, List<Object> lyricsList) {

        this.context = context;
        this.lyricsList = lyricsList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup, false);

        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) viewHolder;
        // Every element of lyricsList must be a Lyrics, since the list is typed Object and this
        // cast throws ClassCastException otherwise.
        Lyrics lyrics = (Lyrics) lyricsList.get(i);
        menuItemHolder.pageTitle.setText(lyrics.getTitle());

        // The icon is the same drawable for every row; only the title depends on the entry.
        Glide.with(context)
                .load(R.drawable.play)
                .into(menuItemHolder.imView);

    }

    @Override
    public int getItemCount() {
        return lyricsList.size();
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView pageTitle;
        ImageView imView;

        MenuItemViewHolder(View view) {
            super(view);

            pageTitle = (TextView) itemView.findViewById(R.id.item_txt);
            imView = (ImageView) itemView.findViewById(R.id.item_img);

        }

    }

}

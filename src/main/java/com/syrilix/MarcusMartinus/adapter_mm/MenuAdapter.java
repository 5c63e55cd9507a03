/*
 * Binds a list of HMenu entries to RecyclerView rows built from the item_menu layout, each row
 * showing the entry's image resource and title. MyViewHolder caches the row's image and text
 * views. onBindViewHolder also copies the entry's id onto the holder, so a recycled holder carries
 * the id of the row it currently shows.
 */
package com.syrilix.MarcusMartinus.adapter_mm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrilix.MarcusMartinus.R;
import com.syrilix.MarcusMartinus.module_mm.HMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {

    private List<HMenu> menuList;

    private Context context;

    public MenuAdapter(Context context, List<HMenu> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes its layout parameters without attaching the row,
        // which RecyclerView does itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HMenu menu = menuList.get(position);
        holder.id = menu.getId();
        holder.menuImage.setImageResource(menu.getImg());
        holder.menuText.setText(menu.getMenu_title());
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView menuImage;
        public TextView menuText;
        public Integer id;

        public MyViewHolder(View view) {
            super(view);
            menuImage = (ImageView) view.findViewById(R.id.menu_img);
            menuText = (TextView) view.findViewById(R.id.menu_txt);

        }
    }

}

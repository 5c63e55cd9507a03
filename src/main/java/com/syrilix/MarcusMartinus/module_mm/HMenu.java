package com.syrilix.MarcusMartinus.module_mm;

/**
 * Plain holder for a home menu entry: its id, the drawable resource id of its icon and its title.
 */
public class HMenu {

    /**
     * MainActivity fills id with a section id: MUSIC, VIDEOS or LYRICS.
     */
    int id;
    int img;
    String menu_title;

    public HMenu(int id, int img, String menu_title) {
        this.id = id;
        this.img = img;
        this.menu_title = menu_title;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getMenu_title() {
        return menu_title;
    }

}

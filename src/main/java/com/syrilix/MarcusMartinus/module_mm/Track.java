package com.syrilix.MarcusMartinus.module_mm;

/**
 * A SoundCloud track as Gson reads it from /tracks: its title, artwork address and page address.
 */
public class Track {

    /**
     * Gson binds these fields by name, so they must match the JSON keys.
     */
    String title;
    String artwork_url;
    String permalink_url;

    public String getTitle() {
        return title;
    }

    public String getAvatarURL() {
        return artwork_url;
    }

    public String getPermalinkURL() {
        return permalink_url;
    }

}

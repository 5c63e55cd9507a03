/*
 * Plain mutable holder of a lyric entry's title and lyrics address; LyricsAdapter reads only the
 * title, and no value is checked, so either may be null.
 */
package com.syrilix.MarcusMartinus.module_mm;

public class Lyrics {

    String title;
    String lyricurl;


    public Lyrics(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricurl() {
        return lyricurl;
    }

    public void setLyricurl(String lyricurl) {
        this.lyricurl = lyricurl;
    }

}

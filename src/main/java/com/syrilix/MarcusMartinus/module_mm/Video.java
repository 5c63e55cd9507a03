/*
 * Plain mutable holder for one video entry, with a thumbnail image address, display text and video
 * address. VideoAdapter shows the first two. The fields are package-private, so code in this
 * package can also change them without the setters.
 */
package com.syrilix.MarcusMartinus.module_mm;

public class Video {

    String img_video;
    String txt_video;
    String url_video;

    public Video(String img_video, String txt_video, String url_video){
        this.img_video = img_video;
        this.txt_video = txt_video;
        this.url_video = url_video;
    }

    public String getImg_video() {
        return img_video;
    }

    public void setImg_video(String img_video) {
        this.img_video = img_video;
    }

    public String getTxt_video() {
        return txt_video;
    }

    public void setTxt_video(String txt_video) {
        this.txt_video = txt_video;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }

}

/*
 * Holds the one shared Retrofit client and Service used for the track API, plus the base address
 * for YouTube playlist requests. Both addresses come from system properties with fixed fallbacks
 * and are read once, when the class loads, so later changes to those properties have no effect.
 */
package com.syrilix.MarcusMartinus.module_mm;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Cloud implements Serializable {

    public static final String CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";
    public static final String YT_URL = System.getProperty("youtube.url", "https://www.googleapis.com")
            + "/youtube/v3/playlistItems?part=snippet&playlistId=";

    private static String API_URL = System.getProperty("soundcloud.url", "https://api.soundcloud.com");

    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private static final Service SERVICE = RETROFIT.create(Service.class);

    public static Service getService() {
        return SERVICE;
    }

}

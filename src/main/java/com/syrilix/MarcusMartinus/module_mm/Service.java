package com.syrilix.MarcusMartinus.module_mm;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Service {

    /**
     * The client id and a limit of 25 results are fixed into the path. Only the search text q
     * changes per call.
     */
    @GET("/tracks?client_id=" + Cloud.CLIENT_ID + "&limit=25")
    Call<List<Track>> getListTrack(@Query("q") String query);

    /**
     * Reads a YouTube playlist's items from a whole address built on Cloud.YT_URL.
     */
    @GET
    Call<JsonObject> getPlaylist(@Url String url);

}

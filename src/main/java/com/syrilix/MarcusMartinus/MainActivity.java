/*
 * Picks one of four contents for the single RecyclerView from an int extra on the launching
 * intent. The menu rows relaunch this same activity with the chosen id, so each section runs in
 * its own instance. Music and videos come from network calls through the generic load helper,
 * which enqueues a Retrofit call and passes a non-null body to a per-section consumer that builds
 * and installs the adapter. Lyrics are built at once from two parallel string-array resources. An
 * adapter is set only once data is in hand, so a failed load leaves the list with none.
 */
package com.syrilix.MarcusMartinus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrilix.MarcusMartinus.adapter_mm.LyricsAdapter;
import com.syrilix.MarcusMartinus.adapter_mm.MenuAdapter;
import com.syrilix.MarcusMartinus.adapter_mm.MusicAdapter;
import com.syrilix.MarcusMartinus.adapter_mm.VideoAdapter;
import com.syrilix.MarcusMartinus.module_mm.Cloud;
import com.syrilix.MarcusMartinus.module_mm.HMenu;
import com.syrilix.MarcusMartinus.module_mm.Lyrics;
import com.syrilix.MarcusMartinus.module_mm.Track;
import com.syrilix.MarcusMartinus.module_mm.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the home menu, or the section whose id the starting intent carries.
 */
public class MainActivity extends Activity {

    /**
     * SECTION is the extra key; MUSIC, VIDEOS and LYRICS serve both as menu entry ids and as
     * section ids, and none of them is 0.
     */
    public static final String SECTION = "section";
    public static final int MUSIC = 1;
    public static final int VIDEOS = 2;
    public static final int LYRICS = 3;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        // Without a layout manager a RecyclerView lays out no rows, so this must come before any
        // adapter is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra gives the default 0, and any unknown value such as 7 also falls to
        // default, so both show the menu.
        switch (getIntent().getIntExtra(SECTION, 0)) {
            case MUSIC:
                showMusic();
                break;
            case VIDEOS:
                showVideos();
                break;
            case LYRICS:
                showLyrics();
                break;
            default:
                showMenu();
        }
    }

    private void showMenu() {
        // List order is row order, so row 0 is MUSIC, row 1 VIDEOS and row 2 LYRICS.
        List<HMenu> menu = Arrays.asList(
                new HMenu(MUSIC, R.drawable.music, getString(R.string.music)),
                new HMenu(VIDEOS, R.drawable.videos, getString(R.string.videos)),
                new HMenu(LYRICS, R.drawable.lyrics, getString(R.string.lyrics)));
        recyclerView.setAdapter(new MenuAdapter(this, menu));

        // MenuAdapter keeps each row's entry id on its holder; a tap opens that section.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener is set again each time a row attaches, replacing the earlier one,
                // and the id is read from the holder at tap time, so a rebound row opens its
                // current entry.
                view.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, MainActivity.class)
                        .putExtra(SECTION, ((MenuAdapter.MyViewHolder) recyclerView.getChildViewHolder(v)).id)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void showMusic() {
        load(Cloud.getService().getListTrack(getString(R.string.search)), tracks -> {
            MusicAdapter adapter = new MusicAdapter(this, tracks);
            // position indexes the same tracks list the adapter was built from, so row 1 opens the
            // page of tracks.get(1).
            adapter.setOnItemClickListener((parent, view, position, id) -> startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(tracks.get(position).getPermalinkURL()))));
            recyclerView.setAdapter(adapter);
        });
    }

    private void showVideos() {
        // The playlist id and key are appended as they stand, with no URL encoding.
        String url = Cloud.YT_URL + getString(R.string.playlist_id) + "&key=" + getString(R.string.youtube_key);
        load(Cloud.getService().getPlaylist(url), playlist -> {
            List<Object> videos = new ArrayList<>();
            // Each item needs snippet.thumbnails.default.url, snippet.title and
            // snippet.resourceId.videoId; if a member is absent, a chained call in this loop
            // throws.
            for (JsonElement item : playlist.getAsJsonArray("items")) {
                JsonObject snippet = item.getAsJsonObject().getAsJsonObject("snippet");
                videos.add(new Video(
                        snippet.getAsJsonObject("thumbnails").getAsJsonObject("default").get("url").getAsString(),
                        snippet.get("title").getAsString(),
                        "https://www.youtube.com/watch?v="
                                + snippet.getAsJsonObject("resourceId").get("videoId").getAsString()));
            }
            recyclerView.setAdapter(new VideoAdapter(this, videos));
        });
    }

    private void showLyrics() {
        String[] titles = getResources().getStringArray(R.array.lyrics_titles);
        String[] urls = getResources().getStringArray(R.array.lyrics_urls);
        List<Object> lyrics = new ArrayList<>();
        // The loop runs over titles, so urls must have at least as many entries; any extra urls
        // are ignored.
        for (int i = 0; i < titles.length; i++) {
            lyrics.add(new Lyrics(titles[i], urls[i]));
        }
        recyclerView.setAdapter(new LyricsAdapter(this, lyrics));
    }

    /**
     * Hands the call's answer to show; a failed call or an error answer shows a Toast instead.
     */
    private <T> void load(Call<T> call, final Consumer<T> show) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for an error status such as 500, so that case is
                // routed to onFailure with a null Throwable, which onFailure never reads.
                if (response.body() == null) {
                    onFailure(call, null);
                } else {
                    show.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

}

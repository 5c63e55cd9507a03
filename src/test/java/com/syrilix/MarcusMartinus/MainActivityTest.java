/*
 * Drives MainActivity as a user would: start it with no intent to get the menu, click a row, take
 * the intent it started, and start a new activity from that. Before each test a local HTTP server
 * from ApiStub is started on port 18089, and after each test it is stopped and Glide's static
 * state is torn down. Network-backed sections are checked only after waitFor has idled the main
 * looper until rows or a Toast appear. The expected music and video lists are the Nordic Duo
 * entries of ApiStub's data.
 */
package com.syrilix.MarcusMartinus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.ApiStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer stub;

    @Before
    public void startStub() throws IOException {
        // The same fixed port is bound again in the failure test once this server is stopped.
        stub = ApiStub.start(18089);
    }

    @After
    public void stopStub() {
        stub.stop(0);
        // Glide.tearDown resets Glide's singleton, so the next test's activity gets a fresh
        // instance.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
    }

    @Test
    public void menuShowsTheThreeSections() {
        RecyclerView menu = list(start(null));
        assertEquals(Arrays.asList("Music", "Videos", "Lyrics"), texts(menu, R.id.menu_txt));
        int[] icons = {R.drawable.music, R.drawable.videos, R.drawable.lyrics};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = (ImageView) menu.getChildAt(i).findViewById(R.id.menu_img);
            // getCreatedFromResId gives the resource the drawable was loaded from, so this checks
            // which icon each row shows, not only that one is present.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachMenuRowOpensItsOwnSection() {
        Activity menu = start(null);
        int[] sections = {MainActivity.MUSIC, MainActivity.VIDEOS, MainActivity.LYRICS};
        for (int i = 0; i < sections.length; i++) {
            // The same menu activity is reused; each click queues an intent, and
            // getNextStartedActivity removes the oldest, so the intents pair with i in order.
            list(menu).getChildAt(i).performClick();
            assertEquals(sections[i], shadowOf(menu).getNextStartedActivity().getIntExtra(MainActivity.SECTION, 0));
        }
    }

    @Test
    public void musicListsTheTracksThatMatchTheSearch() {
        RecyclerView music = open(0);
        // Three of ApiStub's four tracks are expected, in its order, with Quiet Harbour - Tide
        // left out; the upper-case title matches because the stub lowercases both sides.
        assertEquals(Arrays.asList("Nordic Duo - First Light", "Nordic Duo - Summer Rain",
                "NORDIC DUO - Evening Song"), texts(music, R.id.item_txt));
    }

    @Test
    public void tappingATrackOpensItsPage() {
        RecyclerView music = open(0);
        // Child 1 is Nordic Duo - Summer Rain, so its permalink is the expected data.
        music.getChildAt(1).performClick();
        Intent view = shadowOf((Activity) music.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://sc.example/summer-rain", view.getDataString());
    }

    @Test
    public void videosListTheAppsPlaylist() {
        RecyclerView videos = open(1);
        assertEquals(Arrays.asList("First Light (Video)", "Summer Rain"), texts(videos, R.id.item_video_txt));
    }

    @Test
    public void lyricsListEveryTitleWithThePlayIcon() {
        RecyclerView lyrics = open(2);
        String[] titles = lyrics.getResources().getStringArray(R.array.lyrics_titles);
        assertEquals(Arrays.asList(titles), texts(lyrics, R.id.item_txt));
        for (int i = 0; i < titles.length; i++) {
            ImageView play = (ImageView) lyrics.getChildAt(i).findViewById(R.id.item_img);
            waitFor(() -> play.getDrawable() != null);
            assertNotNull(play.getDrawable());
        }
    }

    @Test
    public void aFailedCallOrAnErrorAnswerShowsAToastAndNoRows() throws Exception {
        // With the server stopped the connection fails and onFailure runs; the second half serves
        // status 500 instead, taking the null-body path.
        stub.stop(0);
        RecyclerView music = open(0);
        assertNull(music.getAdapter());
        assertEquals("Could not load the list", ShadowToast.getTextOfLatestToast());

        // Without this reset, open would stop waiting at once on the first Toast, and the second
        // assertion could pass on the old text.
        ShadowToast.reset();
        stub = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        // A response length of -1 sends the status with no body.
        stub.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
        stub.start();
        RecyclerView videos = open(1);
        assertNull(videos.getAdapter());
        assertEquals("Could not load the list", ShadowToast.getTextOfLatestToast());
    }

    // Taps the menu row at position, starts the section it asks for and waits for its rows or a Toast.
    private RecyclerView open(int position) {
        Activity menu = start(null);
        list(menu).getChildAt(position).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        RecyclerView section = list(start(intent));
        // Either outcome ends the wait, so failure tests return as soon as the Toast appears.
        waitFor(() -> section.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        return section;
    }

    // Answers come on other threads: idles the main looper until done holds, five seconds at most.
    private static void waitFor(BooleanSupplier done) {
        // 100 rounds of 50 ms cap the wait at five seconds; on timeout it returns quietly and the
        // caller's assertions report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(50_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity start(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so the list is laid
        // out and has child rows to read.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.list);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so these are the rows laid out on screen, not the
        // adapter's full count.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

}

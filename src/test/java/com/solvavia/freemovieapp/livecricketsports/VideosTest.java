/*
 * Checks the short video screens, which fetch pages from /videos/<kind>/<page>.json on a per-test
 * Feed. setUp serves a two-item first page for each kind, named 'kind page.item' with one url per
 * item, so each list's content shows which kind it asked for. videos idles and waits for rows in
 * rvVideo before reading them. Tests cover titles and taps per kind, the Popular and Recent tabs,
 * an empty kind, and paging that fetches a page only when scrolled to the end and stops at a
 * missing one.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityDownload;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityFunnyShort;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityHostVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10 short videos by kind with the Popular/Recent tabs, and J12 the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    Feed feed;

    @Before
    public void setUp() throws Exception {
        feed = new Feed();
        // hot has no files of its own because that screen lists popular.
        for (String kind : new String[]{"popular", "recent", "trending", "funny", "tiktik", "sp", "like"}) {
            page(kind, 1, 2);
        }
    }

    @After
    public void tearDown() {
        feed.close();
    }

    /**
     * Builds count items for one page and serves them as a JSON array; List.toString supplies the
     * brackets and comma separators, and every logo is empty.
     */
    void page(String kind, int page, int count) {
        List<String> videos = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            videos.add("{'name':'" + kind + " " + page + "." + i + "','logo':'','url':'https://videos.example/" + kind + "/" + page + "/" + i + "'}");
        }
        feed.put("/videos/" + kind + "/" + page + ".json", videos.toString());
    }

    static List<String> videos(AppCompatActivity activity) {
        // Idling first runs any tab-switch click before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        Feed.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return Feed.rows(list);
    }

    @Test
    public void eachKindListsItsVideosAndATapOpensOne() {
        String[][] kinds = {{"tiktik", "Tik Tik Video"}, {"funny", "Funny Video"}, {"trending", "Trending Video"},
                {"sp", "Tv Special Video"}, {"hot", "Hot Video"}};
        for (String[] kind : kinds) {
            ActivityFunnyShort activity = Robolectric.buildActivity(ActivityFunnyShort.class,
                    new Intent().putExtra("where", kind[0])).setup().get();
            // hot lists the popular feed; every other kind lists its own.
            String listed = kind[0].equals("hot") ? "popular" : kind[0];
            assertEquals(kind[1], ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(Arrays.asList(listed + " 1.1", listed + " 1.2"), videos(activity));

            ((RecyclerView) activity.findViewById(R.id.rvVideo)).findViewHolderForAdapterPosition(1).itemView.performClick();
            // Tapping the second row opens its url with a view intent.
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://videos.example/" + listed + "/1/2", open.getDataString());
        }
        // checkActivities(true) makes starting an intent with no matching activity throw; the hot
        // screen's tap is then expected to record no started activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityHostVideo hot = Robolectric.buildActivity(ActivityHostVideo.class).setup().get();
        videos(hot);
        ((RecyclerView) hot.findViewById(R.id.rvVideo)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(hot).getNextStartedActivity());
        // The Fav extra turns the download screen into the favourites list, fed by the like kind.
        ActivityDownload favourites = Robolectric.buildActivity(ActivityDownload.class, new Intent().putExtra("Fav", true)).setup().get();
        assertEquals("Favorite", ((TextView) favourites.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("like 1.1", "like 1.2"), videos(favourites));
    }

    @Test
    public void theTabsSwitchBetweenPopularAndRecent() {
        ActivityHostVideo hot = Robolectric.buildActivity(ActivityHostVideo.class).setup().get();
        assertEquals(Arrays.asList("popular 1.1", "popular 1.2"), videos(hot));
        // llTrending is the Recent tab; it swaps the list to the recent feed and moves the
        // underline.
        hot.findViewById(R.id.llTrending).performClick();
        assertEquals(Arrays.asList("recent 1.1", "recent 1.2"), videos(hot));
        assertEquals(View.VISIBLE, hot.findViewById(R.id.tvtrendline).getVisibility());
        assertEquals(View.GONE, hot.findViewById(R.id.tvpopularline).getVisibility());

        ActivityFunnyShort funny = Robolectric.buildActivity(ActivityFunnyShort.class, new Intent().putExtra("where", "funny")).setup().get();
        funny.findViewById(R.id.llTrending).performClick();
        assertEquals(Arrays.asList("recent 1.1", "recent 1.2"), videos(funny));
        funny.findViewById(R.id.llHome).performClick();
        assertEquals(Arrays.asList("popular 1.1", "popular 1.2"), videos(funny));
        // Going back to Popular clears the Recent label's background.
        assertNull(funny.findViewById(R.id.tvTrending).getBackground());
    }

    @Test
    public void aKindWithoutVideosShowsTheError() {
        // Without page 1 the tiktik screen shows its error, and a hit count of 1 shows the failed
        // page is not asked for again.
        feed.files.remove("/videos/tiktik/1.json");
        ActivityFunnyShort tiktik = Robolectric.buildActivity(ActivityFunnyShort.class, new Intent().putExtra("where", "tiktik")).setup().get();

        Feed.idleUntil(() -> tiktik.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(1), feed.hits.get("/videos/tiktik/1.json"));
    }

    @Test
    public void pagingStopsAtTheFirstMissingPage() throws Exception {
        // A full first page of 20 lets paging continue; page 2 is short at 3 items and page 3 is
        // missing.
        page("popular", 1, 20);
        page("popular", 2, 3);
        ActivityHostVideo hot = Robolectric.buildActivity(ActivityHostVideo.class).setup().get();
        RecyclerView list = hot.findViewById(R.id.rvVideo);
        Feed.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // Page 2 is not fetched until the list is scrolled.
        assertNull(feed.hits.get("/videos/popular/2.json"));

        // Scrolling to the last row fetches page 2, taking the total to 23.
        list.scrollToPosition(19);
        Feed.idleUntil(() -> list.getAdapter().getItemCount() == 23);
        list.scrollToPosition(22);
        // Reaching the end again asks for page 3, which fails.
        Feed.idleUntil(() -> feed.hits.containsKey("/videos/popular/3.json"));
        // Scrolling back and to the end again must not repeat the page 3 request; the sleep gives
        // background fetches time to post to the looper between moves.
        for (int position : new int[]{0, 22, 10, 22}) {
            list.scrollToPosition(position);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Page 3 was asked for once and page 4 never, and the failed page leaves the error hidden
        // over a list that has rows.
        assertEquals(Integer.valueOf(1), feed.hits.get("/videos/popular/3.json"));
        assertNull(feed.hits.get("/videos/popular/4.json"));
        assertEquals(View.GONE, hot.findViewById(R.id.tvError).getVisibility());
    }
}

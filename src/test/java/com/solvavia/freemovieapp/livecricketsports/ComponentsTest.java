/*
 * Checks three reusable UI pieces on their own under Robolectric: BannerAutoAdapter inside a
 * ViewPager whose images come from Feed, MovieCategoryAdapter in a three-column grid, and
 * EndlessRecyclerViewScrollListener on a grid of fixed-height rows. Fixtures are written as JSON
 * with single quotes and turned into model lists by parse. Each view is attached to a blank
 * activity through screen, so it is measured and laid out before the test clicks or scrolls.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.BannerAutoAdapter;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter.MovieCategoryAdapter;
import com.solvavia.freemovieapp.livecricketsports.POJO.BannerAd;
import com.solvavia.freemovieapp.livecricketsports.POJO.EndlessRecyclerViewScrollListener;
import com.solvavia.freemovieapp.livecricketsports.POJO.MoreAppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J16: the banner pager, the category strip and the endless scroll listener, each by its own calls. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /**
     * Single quotes become double quotes before Gson reads the text, so a fixture cannot hold an
     * apostrophe inside a value; the TypeToken supplies the element type that erasure would
     * otherwise lose.
     */
    static <T> ArrayList<T> parse(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type.getType());
    }

    /**
     * Setting the view as content and idling the main looper runs layout, which
     * findViewHolderForAdapterPosition and the scroll listener both depend on.
     */
    static Activity screen(View content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theBannerPagerLoadsEachBannerOpensItsLinkAndLoops() throws Exception {
        try (Feed feed = new Feed()) {
            // Banner images point at Feed's own port, read from the same feed.port property, so
            // hits records each image request the adapter makes.
            String image = "http://127.0.0.1:" + Integer.getInteger("feed.port", 8765) + "/banner/";
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewPager pager = new ViewPager(activity);
            // The second banner has an empty url, which the loop below expects to open nothing
            // when tapped.
            BannerAutoAdapter adapter = new BannerAutoAdapter(activity, parse("[{'banner':'" + image + "a.jpg','url':'https://example.com/a'},"
                    + "{'banner':'" + image + "b.jpg','url':''}]", new TypeToken<ArrayList<BannerAd>>() {
            }), true);
            pager.setAdapter(adapter);
            screen(pager);
            // Both images must be requested before the clicks, which shows each page loads its own
            // banner.
            Feed.idleUntil(() -> feed.hits.containsKey("/banner/a.jpg") && feed.hits.containsKey("/banner/b.jpg"));

            // Positions 0, 1 and 2 map to banner a, banner b and banner a again, so position 2
            // wraps to 2 mod 2 = 0; a null entry means the tap must start no activity.
            String[] opens = {"https://example.com/a", null, "https://example.com/a"};
            for (int position = 0; position < opens.length; position++) {
                View page = (View) adapter.instantiateItem(pager, position);
                page.findViewById(R.id.ivBannner).performClick();
                Intent open = shadowOf(activity).getNextStartedActivity();
                assertEquals(opens[position], open == null ? null : open.getDataString());
            }
            // ViewPager clamps the current item to the page count, so landing on item 2 with only
            // two banners shows the adapter reports more pages than banners.
            pager.setCurrentItem(2);
            assertEquals(2, pager.getCurrentItem());

            // With checkActivities on, startActivity fails when no activity can handle the intent;
            // the tap must then start nothing and must not crash the test.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ((View) adapter.instantiateItem(pager, 0)).findViewById(R.id.ivBannner).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void theCategoryStripKeepsOneSelectedAndFilters() {
        ArrayList<MoreAppModel> categories = parse("[{'name':'Action'},{'name':'Comedy'},{'name':'Drama'}]", new TypeToken<ArrayList<MoreAppModel>>() {
        });
        RecyclerView strip = new RecyclerView(Robolectric.buildActivity(Activity.class).get());
        strip.setLayoutManager(new GridLayoutManager(strip.getContext(), 3));
        MovieCategoryAdapter adapter = new MovieCategoryAdapter(strip.getContext(), categories);
        List<Integer> clicked = new ArrayList<>();
        adapter.RegisterInterface(clicked::add);
        strip.setAdapter(adapter);
        screen(strip);

        // Tapping 1 and then 2 shows that selection moves rather than adds: after each tap only
        // that row has isSelectTab, white text and a background, and every other row is black with
        // none.
        for (int tap : new int[]{1, 2}) {
            strip.findViewHolderForAdapterPosition(tap).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tap, categories.get(i).isSelectTab());
                TextView name = strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_name);
                assertEquals(i == tap ? Color.WHITE : Color.BLACK, name.getCurrentTextColor());
                assertEquals(i == tap, name.getBackground() != null);
            }
        }
        // The registered listener must receive the tapped positions, in tap order.
        assertEquals(Arrays.asList(1, 2), clicked);

        // Filtering ignores case, so ACT leaves only Action; the empty query then brings back all
        // three, so the full list is kept while filtered.
        adapter.filter("ACT");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Action", categories.get(0).getName());
        adapter.filter("");
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void theEndlessListenerAsksOnceNearTheEndUntilTheListGrows() {
        List<Integer> pages = new ArrayList<>();
        // The item count sits in a one-element array so the anonymous adapter reads the value the
        // test changes later.
        int[] count = {30};
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(Activity.class).get());
        GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), 2);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });
        // onLoadMore only records the page number it is given, so the test checks when the
        // listener asks and for which page.
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        });
        screen(list);
        // No page may be requested by the first layout alone, before any scroll.
        assertEquals(new ArrayList<Integer>(), pages);

        // Scrolling to the end, back to the top and to the end again must ask only once, for page
        // 1, because the listener waits for the item count to grow before asking again.
        list.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1), pages);

        // Growing the list from 30 to 40 items and notifying the adapter lets the next scroll to
        // the end ask for page 2.
        count[0] = 40;
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(39);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), pages);
    }
}

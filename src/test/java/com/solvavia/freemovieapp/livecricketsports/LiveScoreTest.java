/*
 * Tests the LiveScoreFragment that BoardActivity shows first, with a fresh Feed opened before and
 * closed after every test. match and miniscore build one match's JSON in the feed's shape, and
 * openLiveScores idles until the fragment has either an adapter or its empty message. The tests
 * compare rows flattened by Feed.rows with the expected order and text, and read the intent a
 * tapped row starts.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.CricketDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.LiveScoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J1: the live-score tab of BoardActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    Feed feed;

    @Before
    public void setUp() throws Exception {
        feed = new Feed();
    }

    @After
    public void tearDown() {
        feed.close();
    }

    /**
     * The state also prefixes the status text and path fills both mnum and datapath, so each row
     * shows which fixture it came from; a null miniscore leaves the key out entirely.
     */
    static String match(String state, String path, String team1, String team2, String miniscore) {
        return "{'header':{'mchState':'" + state + "','mnum':'" + path + "','status':'" + state + " status','vcity':'Port Amber','mchDesc':'"
                + team1 + " vs " + team2 + "'},'srs':'Coastal Cup','srsid':'301','datapath':'" + path + "','team1':{'id':'" + team1
                + "','sName':'" + team1 + "'},'team2':{'id':'" + team2 + "','sName':'" + team2 + "'}"
                + (miniscore == null ? "" : ",'miniscore':" + miniscore) + "}";
    }

    static String miniscore(String batting, String batScore, String overs, String bowlScore, String bowlOvers) {
        return "{'batteamid':'" + batting + "','batteamscore':'" + batScore + "','overs':'" + overs + "','bowlteamscore':'"
                + bowlScore + "','bowlteamovers':'" + bowlOvers + "'}";
    }

    /**
     * Waits for either outcome because a failed fetch sets no adapter; the fragment is taken as
     * the first one the activity's fragment manager holds.
     */
    LiveScoreFragment openLiveScores() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        LiveScoreFragment fragment = (LiveScoreFragment) board.getSupportFragmentManager().getFragments().get(0);
        Feed.idleUntil(() -> fragment.recyclerView.getAdapter() != null || fragment.noContentFound.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void listsLiveThenUpcomingThenTheRestAndOpensAMatch() {
        // Feed order is complete, preview, Tea, abandon, inprogress; the expected rows put the two
        // in-play states first in feed order, then preview, then complete and abandon in feed
        // order.
        feed.put("/matches.json", "[" + match("complete", "m1", "NOR", "SOU", null) + "," + match("preview", "m2", "HIG", "LOW", null)
                + "," + match("Tea", "m3", "EAS", "WES", null) + "," + match("abandon", "m4", "ISL", "RAN", null) + ","
                + match("inprogress", "m5", "KEN", "VAL", null) + "]");
        LiveScoreFragment fragment = openLiveScores();

        // Series names are expected in upper case, and Tea counts as in play, ahead of the
        // upcoming match.
        assertEquals(Arrays.asList(
                "COASTAL CUP|m3|Port Amber|EAS|WES|Tea status",
                "COASTAL CUP|m5|Port Amber|KEN|VAL|inprogress status",
                "COASTAL CUP|m2|Port Amber|HIG|LOW|preview status",
                "COASTAL CUP|m1|Port Amber|NOR|SOU|complete status",
                "COASTAL CUP|m4|Port Amber|ISL|RAN|abandon status"), Feed.rows(fragment.recyclerView));

        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the first row, m3, must pass its datapath and series id, a title taken from the
        // match description, and the mnum as subTitle.
        assertEquals("m3", intent.getStringExtra("dataPath"));
        assertEquals("301", intent.getStringExtra("seriesId"));
        assertEquals("EAS vs WES", intent.getStringExtra("title"));
        assertEquals("m3", intent.getStringExtra("subTitle"));
    }

    @Test
    public void eachSideShowsItsScoreOnlyWhenItHasOne() {
        // Each fixture tests one rule: scores are placed by batteamid, so batting WES shows 104/3
        // while EAS shows the bowling 161/7; a score of 0 or empty counts as none; a preview match
        // shows no score even when one is sent.
        feed.put("/matches.json", "["
                + match("inprogress", "bowling-first", "EAS", "WES", miniscore("WES", "104/3", "12.4", "161/7", "20")) + ","
                + match("inprogress", "batting-first", "KEN", "VAL", miniscore("KEN", "12/0", "2", "0", "")) + ","
                + match("inprogress", "none-yet", "ISL", "RAN", miniscore("RAN", "", "0", "", "")) + ","
                + match("preview", "upcoming", "HIG", "LOW", miniscore("HIG", "5/0", "1", "7/0", "1")) + ","
                + match("complete", "both", "NOR", "SOU", miniscore("NOR", "251/5", "48.2", "248/9", "50")) + "]");
        LiveScoreFragment fragment = openLiveScores();

        // Overs follow each score in brackets, as in 161/7 then (20), and a side with no score
        // shows only its name.
        assertEquals(Arrays.asList(
                "COASTAL CUP|bowling-first|Port Amber|EAS|161/7|(20)|WES|104/3|(12.4)|inprogress status",
                "COASTAL CUP|batting-first|Port Amber|KEN|12/0|(2)|VAL|inprogress status",
                "COASTAL CUP|none-yet|Port Amber|ISL|RAN|inprogress status",
                "COASTAL CUP|upcoming|Port Amber|HIG|LOW|preview status",
                "COASTAL CUP|both|Port Amber|NOR|251/5|(48.2)|SOU|248/9|(50)|complete status"), Feed.rows(fragment.recyclerView));
    }

    @Test
    public void aFailedFeedShowsTheEmptyMessage() {
        // Nothing is put, so every request gets a 404, and the fragment must hide its progress bar
        // and show the empty message.
        LiveScoreFragment fragment = openLiveScores();

        assertEquals(View.VISIBLE, fragment.noContentFound.getVisibility());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
    }
}

/*
 * Covers the board's predictions tab, the prediction detail screen, and the rate prompt the board
 * raises by counting openings in the livescore_preferences store. Predictions come from
 * /predictions.json on a per-test Feed, and entry builds one item whose first flag points back at
 * the feed so the image request can be seen. Rate tests seed app_used directly and build a board
 * to bump the count. They then answer the AlertDialog through ratePrompt and answer, which idle
 * the main looper so click handlers finish before preferences are read.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.AllMatchDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.CricketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J2 predictions tab, J8 the prediction entry screen and J3 the rate-us prompt. */
@RunWith(RobolectricTestRunner.class)
public class PredictionsTest {
    Feed feed;
    /**
     * The same preferences file the app uses, so values seeded here are what the board reads when
     * it starts.
     */
    SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        feed = new Feed();
        // Mode 0 is the private mode.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("livescore_preferences", 0);
    }

    @After
    public void tearDown() {
        feed.close();
    }

    /**
     * Builds one prediction item in single-quoted JSON. team1Flag points at the feed's own host on
     * the feed.port property, default 8765, so loading it counts as a hit there; team2Flag is left
     * empty.
     */
    static String entry(String series, String date, String team1, String team2, String place, String title) {
        return "{'seriesName':'" + series + "','matchDate':'" + date + "','team1Name':'" + team1 + "','team2Name':'" + team2
                + "','team1Flag':'http://127.0.0.1:" + Integer.getInteger("feed.port", 8765) + "/img/" + team1 + ".jpg','team2Flag':'',"
                + "'location':'" + place + "','matchTitle':'" + title + "'}";
    }

    static CricketFragment openPredictions(BoardActivity board) {
        // The predictions tab is the board's second attached fragment; a set adapter means its
        // first load finished.
        CricketFragment fragment = (CricketFragment) board.getSupportFragmentManager().getFragments().get(1);
        Feed.idleUntil(() -> fragment.recyclerView.getAdapter() != null);
        return fragment;
    }

    @Test
    public void listsTheEntriesButTheDroppedSeriesAndOpensOne() {
        // The middle entry's series is one the list drops, so only two of the three rows appear.
        feed.put("/predictions.json", "{'data':[" + entry("Coastal Cup", "18/12/2026 02:00 PM", "Eastvale", "Westridge", "Harbour Oval", "Eastvale by 12")
                + "," + entry("new telegram grp", "18/12/2026 03:00 PM", "Join", "Now", "Online", "Join us") + ","
                + entry("Hill Trophy", "19/12/2026 07:30 PM", "Highmoor", "Lowfield", "Hill Park", "Highmoor to chase") + "]}");
        CricketFragment fragment = openPredictions(Robolectric.buildActivity(BoardActivity.class).setup().get());

        // Each row is title, series, both teams, then the date turned from day/month/year into
        // day, short month and year with the time after ' -  ', then the place.
        assertEquals(Arrays.asList(
                "Eastvale by 12|Coastal Cup|Eastvale|Westridge|18 Dec 2026 -  02:00 PM|Harbour Oval",
                "Highmoor to chase|Hill Trophy|Highmoor|Lowfield|19 Dec 2026 -  07:30 PM|Hill Park"), Feed.rows(fragment.recyclerView));

        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AllMatchDetailActivity detail = Feed.follow(fragment.getActivity(), AllMatchDetailActivity.class);
        // The detail screen shows the date string unchanged; the Back label is removed before
        // comparing.
        assertEquals("Eastvale vs Westridge|Eastvale by 12|Coastal Cup|Eastvale|Westridge|18/12/2026 02:00 PM|Harbour Oval",
                Feed.texts(detail.findViewById(android.R.id.content)).replace("Back|", ""));
        Feed.idleUntil(() -> feed.hits.containsKey("/img/Eastvale.jpg"));
    }

    /**
     * Pausing and resuming the board reloads the predictions. The closed latest dialog marks that
     * load as done before the rows are read, so a dialog must have been shown.
     */
    static List<String> reopen(ActivityController<BoardActivity> board, CricketFragment fragment) {
        board.pause().resume();
        Feed.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return Feed.rows(fragment.recyclerView);
    }

    @Test
    public void theEntriesComeBackAfterAFailedLoad() {
        String predictions = "{'data':[" + entry("Coastal Cup", "18/12/2026 02:00 PM", "Eastvale", "Westridge", "Harbour Oval", "Eastvale by 12") + "]}";
        feed.put("/predictions.json", predictions);
        ActivityController<BoardActivity> board = Robolectric.buildActivity(BoardActivity.class).setup();
        CricketFragment fragment = openPredictions(board.get());
        List<String> rows = Feed.rows(fragment.recyclerView);

        // Removing the body makes the next fetch fail, which replaces the list with a single No
        // Match Found row.
        feed.files.remove("/predictions.json");
        assertEquals(Collections.singletonList("No Match Found"), reopen(board, fragment));
        feed.put("/predictions.json", predictions);
        // Serving it again must restore exactly the first rows, with the failure row gone.
        assertEquals(rows, reopen(board, fragment));
    }

    @Test
    public void aFailedFeedShowsTheNoMatchRow() {
        // No body is ever put, so the first load fails.
        CricketFragment fragment = openPredictions(Robolectric.buildActivity(BoardActivity.class).setup().get());

        assertEquals(Collections.singletonList("No Match Found"), Feed.rows(fragment.recyclerView));
    }

    /**
     * Returns the showing AlertDialog or null; dialogs of other types are skipped.
     */
    static AlertDialog ratePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Clicks the button, then drains the main looper so preference writes and any started activity
     * are done before the test checks them.
     */
    static void answer(int button) {
        ratePrompt().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyTheTenthOpeningAsks() {
        // Starting from 8, the first build takes the count to 9 without asking. The second takes
        // it to 10 and asks, and the neutral answer sets it back to 0.
        preferences.edit().putInt("app_used", 8).apply();
        Robolectric.buildActivity(BoardActivity.class).setup();
        assertNull(ratePrompt());

        Robolectric.buildActivity(BoardActivity.class).setup();
        assertEquals(10, preferences.getInt("app_used", 0));
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, preferences.getInt("app_used", -1));
    }

    @Test
    public void yesStopsAskingForGoodAndOpensTheStorePage() {
        // With 9 stored, one build reaches 10 and asks.
        preferences.edit().putInt("app_used", 9).apply();
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        answer(DialogInterface.BUTTON_POSITIVE);

        // Yes sets ratee_us to no and opens the store page for this package.
        assertEquals("no", preferences.getString("ratee_us", "yes"));
        Intent store = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + board.getPackageName(), store.getDataString());
        // With ratee_us at no, a further opening leaves app_used at 10, so the count no longer
        // moves.
        Robolectric.buildActivity(BoardActivity.class).setup();
        assertEquals(10, preferences.getInt("app_used", 0));
    }

    @Test
    public void noThanksStartsTheCountAgain() {
        // From 9 the build reaches 10 and asks; no thanks sets the count back to 0 but leaves
        // ratee_us at its default yes.
        preferences.edit().putInt("app_used", 9).apply();
        Robolectric.buildActivity(BoardActivity.class).setup();
        answer(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(0, preferences.getInt("app_used", -1));
        assertEquals("yes", preferences.getString("ratee_us", "yes"));
    }
}

/*
 * Drives ActivityMainDasBoard under Robolectric. A table maps each entry view to the activity and
 * extra it should start, and the back-press test follows the exit screen opened for a result,
 * expecting the dashboard to finish only on Yes. ActivityExit is built from the intent the
 * dashboard asked to start, and its result code is passed back by hand, linking the two screens as
 * the system would.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityDownload;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityExit;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityFunnyShort;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityGuideList;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityHostVideo;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityMainDasBoard;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The start: each entry opens its screen (J14's interstitial step first), and J13's exit. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachEntryOpensItsScreenOnce() {
        // Each row holds the view id, the expected activity class, the extra key and its expected
        // value; a null key skips the extra check, and the Fav rows expect a boolean, not a
        // string.
        Object[][] entries = {{R.id.tvLiveScore, BoardActivity.class, null, null}, {R.id.tvGuide, ActivityGuideList.class, null, null},
                {R.id.tvHotVideo, ActivityHostVideo.class, null, null}, {R.id.tvTiktik, ActivityFunnyShort.class, "where", "tiktik"},
                {R.id.tvFunny, ActivityFunnyShort.class, "where", "funny"}, {R.id.tvTrendingVideo, ActivityFunnyShort.class, "where", "trending"},
                {R.id.tvSpecial, ActivityFunnyShort.class, "where", "sp"}, {R.id.tvFavorite, ActivityDownload.class, "Fav", true},
                {R.id.tvMyStudio, ActivityDownload.class, "Fav", false}};
        ActivityMainDasBoard dashboard = Robolectric.buildActivity(ActivityMainDasBoard.class).setup().get();
        for (Object[] entry : entries) {
            dashboard.findViewById((int) entry[0]).performClick();
            // Idling lets work posted by the click, such as a step before the screen starts, run
            // before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry[2] != null) {
                assertEquals(entry[3], intent.getExtras().get((String) entry[2]));
            }
            // A second read must be null, so one click starts exactly one screen.
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        }
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        ActivityMainDasBoard dashboard = Robolectric.buildActivity(ActivityMainDasBoard.class).setup().get();
        // No comes first so the same dashboard can be reused: after No it must still be open for
        // the Yes round.
        for (String answer : new String[]{"No", "Yes"}) {
            dashboard.onBackPressed();
            ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
            ActivityExit exit = Robolectric.buildActivity(ActivityExit.class, asked.intent).setup().get();
            RecyclerView moreApps = exit.findViewById(R.id.rvMoreapp);
            // The exit screen's more-app rows must read exactly these three names, taken from
            // their bound views through Feed.rows.
            assertEquals(Arrays.asList("Cricket Quiz", "Score Alerts", "Match Calendar"), Feed.rows(moreApps));

            exit.findViewById(answer.equals("Yes") ? R.id.tvYes : R.id.tvNo).performClick();
            assertTrue(exit.isFinishing());
            // The result code is handed to the dashboard directly because the two activities were
            // built separately; only Yes may then finish the dashboard.
            shadowOf(dashboard).receiveResult(asked.intent, shadowOf(exit).getResultCode(), null);
            assertEquals(answer.equals("Yes"), dashboard.isFinishing());
        }
    }

    @Test
    public void aMoreAppCardOpensItsLink() {
        // A dashboard is set up and then dropped; only its side effects matter, and the expected
        // link is read below from the static ActivityMainDasBoard.arrayMore.
        Robolectric.buildActivity(ActivityMainDasBoard.class).setup();
        ActivityExit exit = Robolectric.buildActivity(ActivityExit.class).setup().get();
        RecyclerView moreApps = exit.findViewById(R.id.rvMoreapp);
        moreApps.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ActivityMainDasBoard.arrayMore.get(1).getUrl(), open.getDataString());
        // Opening a card must leave the exit screen open.
        assertFalse(exit.isFinishing());
    }
}

/*
 * Drives the match detail screen, its Info and Scorecard tabs, and the squads screen under
 * Robolectric against a per-test Feed that serves canned JSON by path. Each test registers bodies
 * with feed.put and opens a screen through match, openMatch or squads. It then finds the tab
 * fragment with fragment or squad. Because loads run in the background, list or Feed.idleUntil
 * waits until a list fills or a panel shows before anything is asserted. List contents are
 * compared as bar-joined strings from Feed.rows.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.CricketDetailActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.SquadsActivity;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.AllAboutFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.CricketFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.LiveScoreFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.ScorecardFragment;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.Cricket.SquadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

/** J4 to J7: a match's info and scorecard tabs, and the squads a team opens. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /**
     * Match header JSON in single quotes. Team 13 comes first and 14 second, which gives the
     * squads tab order. TW and decisn make the Toss row, grnd and vcity the Venue row, and srsid
     * is the series the squad paths use.
     */
    static final String MATCH = "{'team1':{'id':'13','name':'Eastvale'},'team2':{'id':'14','name':'Westridge'},"
            + "'header':{'mnum':'2nd T20','start_time':'1797933600','TW':'Westridge','decisn':'Bowl','grnd':'Harbour Oval',"
            + "'vcity':'Port Amber'},'srs':'Coastal Cup','srsid':'301'}";
    /**
     * Made new in setUp for every test; tests put bodies in it, read its per-path hit counts and
     * can set a delay.
     */
    Feed feed;

    @Before
    public void setUp() throws Exception {
        // Date and Time rows are formatted in the default zone, so pinning UTC keeps the expected
        // rows the same on any host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        feed = new Feed();
    }

    @After
    public void tearDown() {
        // Releases the feed so the next test's own Feed starts clean.
        feed.close();
    }

    /**
     * Builds and runs the match screen up to resumed with the extras it reads. dataPath picks the
     * /match/<dataPath>/ files that are fetched, seriesId 301 is the series for squads, and title
     * and subTitle become the action bar text. The controller is returned so callers can recreate
     * or destroy the screen.
     */
    static ActivityController<CricketDetailActivity> match(String dataPath) {
        Intent intent = new Intent().putExtra("dataPath", dataPath).putExtra("seriesId", "301")
                .putExtra("title", "EAS vs WES").putExtra("subTitle", "2nd T20");
        return Robolectric.buildActivity(CricketDetailActivity.class, intent).setup();
    }

    static CricketDetailActivity openMatch(String dataPath) {
        return match(dataPath).get();
    }

    static ActivityController<SquadsActivity> squads() {
        // The squads screen takes the match JSON under matchDetails in double-quoted form; its tab
        // names and team ids come from there.
        return Robolectric.buildActivity(SquadsActivity.class, new Intent().putExtra("matchDetails", MATCH.replace('\'', '"'))).setup();
    }

    /**
     * Returns the first attached fragment of the class, so with two of one kind only the earlier
     * is reachable. It fails the test when none is attached.
     */
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The wait is needed because tabs fill their lists after a background fetch; how long to wait
     * is left to Feed.idleUntil.
     */
    static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        Feed.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void matchInfoListsItsRowsAndATeamOpensItsSquad() {
        // Only commentary is served, so the scorecard tab's fetch fails, but only the Info tab is
        // checked here.
        feed.put("/match/m102/commentary.json", MATCH);
        CricketDetailActivity activity = openMatch("m102");
        AllAboutFragment info = fragment(activity, AllAboutFragment.class);

        assertEquals("EAS vs WES", activity.getSupportActionBar().getTitle());
        assertEquals("2nd T20", activity.getSupportActionBar().getSubtitle());
        TabLayout tabs = activity.findViewById(R.id.newsTab);
        assertEquals("Info", tabs.getTabAt(0).getText());
        assertEquals("Scorecard", tabs.getTabAt(1).getText());
        // Six rows in order: mnum, srs, start_time split into a date row and a time row, TW and
        // decisn joined by a dash, and grnd and vcity joined by a comma.
        assertEquals(Arrays.asList("Match|2nd T20", "Series|Coastal Cup", "Date|Tue, Dec 22", "Time|10:00 AM",
                "Toss|Westridge-Bowl", "Venue|Harbour Oval,Port Amber"), Feed.rows(list(info, R.id.rvInfo)));
        assertEquals("Westridge", ((TextView) info.getView().findViewById(R.id.tvTeam2)).getText().toString());

        // Tapping the second team starts the squads screen with position 1, so it opens on that
        // team. The match JSON passes through with srsid intact.
        info.getView().findViewById(R.id.llTeam2).performClick();
        Intent squads = shadowOf(activity).getNextStartedActivity();
        assertEquals(SquadsActivity.class.getName(), squads.getComponent().getClassName());
        assertEquals(1, squads.getIntExtra("position", -1));
        assertTrue(squads.getStringExtra("matchDetails").contains("\"srsid\":\"301\""));
    }

    @Test
    public void theTossRowNeedsATossWinner() {
        // An empty toss winner drops the Toss row entirely, rather than showing a bare dash, which
        // leaves five rows.
        feed.put("/match/m103/commentary.json", MATCH.replace("'TW':'Westridge'", "'TW':''"));
        AllAboutFragment info = fragment(openMatch("m103"), AllAboutFragment.class);

        assertEquals(Arrays.asList("Match|2nd T20", "Series|Coastal Cup", "Date|Tue, Dec 22", "Time|10:00 AM",
                "Venue|Harbour Oval,Port Amber"), Feed.rows(list(info, R.id.rvInfo)));
    }

    @Test
    public void scorecardShowsTheNewestInningsFirst() {
        // Innings 2 has only a headline and nextbatsman, while innings 1 has the full tables.
        // players maps batsmanId and bowlerId to names, so id 1 reads Arun Vale and id 2 Kit
        // Lowry.
        feed.put("/match/m102/scorecard.json", "{'header':{'noOfIngs':'2','mchState':'inprogress','status':'WES need 58','addnStatus':''},"
                + "'innings':{'1':{'battingteam':'Eastvale','innDesc':'1st Innings','runs':'161','wickets':'7','overs':'20',"
                + "'batsmen':[{'batsmanId':'1','run':'64','ball':'41','four':'6','six':'3','sr':'156.1','outdescription':'b Lowry'}],"
                + "'extras':{'total':'9','byes':'1','legByes':'2','wideBalls':'5','noBalls':'1','penalty':'0'},"
                + "'total':{'runs':'161','wickets':'7','overs':'20','rurrate':'8.05'},"
                + "'bowlers':[{'bowlerId':'2','over':'4','maiden':'0','run':'31','wicket':'3','sr':'7.75'}],"
                + "'fow':[{'outBatsmanId':'1','run':'97','wicketnbr':'2','overnbr':'11.5'}]},"
                + "'2':{'battingteam':'Westridge','innDesc':'2nd Innings','runs':'104','wickets':'3','overs':'12.4','nextbatsman':'Kit Lowry'}},"
                + "'players':[{'id':'1','f_name':'Arun Vale'},{'id':'2','f_name':'Kit Lowry'}]}");
        ScorecardFragment scorecard = fragment(openMatch("m102"), ScorecardFragment.class);

        // Newest innings first. The second innings shows only its headline and next batsman. The
        // first then lays out batsmen, extras as total plus the b, lb, w, nb, p breakdown, total
        // with run rate, bowlers, and fall of wickets as run-wicketnbr with the over, each table
        // under its own header row.
        assertEquals(Arrays.asList("Westridge 2nd Innings|104 - 3 (12.4)", "Next Batsman|Kit Lowry",
                "Eastvale 1st Innings|161 - 7 (20)", "Batsman|R|B|4s|6s|SR", "Arun Vale|64|41|6|3|156.1|b Lowry",
                "Extras|9|b 1, lb 2, w 5, nb 1, p 0", "Total|161-7 (20)|CRR 8.05", "Bowler|O|M|R|W|ER", "Kit Lowry|4|0|31|3|7.75",
                "Fall of Wickets|Score|Over", "Arun Vale|97-2|11.5"), Feed.rows(list(scorecard, R.id.rvScoreCard)));
        // The header status goes to the status line outside the list.
        assertEquals("WES need 58", ((TextView) scorecard.getView().findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aScorecardWithoutInningsOrHeaderShowsTheNotStartedPanel() {
        // Zero innings in preview state, and an object with no header at all, must both land on
        // the not-started panel with the content hidden.
        feed.put("/match/m103/scorecard.json", "{'header':{'noOfIngs':'0','mchState':'preview','status':'Starts at 14:00','addnStatus':'Toss at 13:30'}}");
        feed.put("/match/m104/scorecard.json", "{}");
        for (String match : new String[]{"m103", "m104"}) {
            View view = fragment(openMatch(match), ScorecardFragment.class).getView();
            Feed.idleUntil(() -> view.findViewById(R.id.llMatchNotStarted).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, view.findViewById(R.id.llContent).getVisibility());
        }
    }

    /**
     * Picks a squad tab by its arguments, since both tabs are SquadFragment. Every attached
     * fragment must carry seriesId and teamId arguments, so this suits only the squads screen.
     */
    static SquadFragment squad(AppCompatActivity activity, String teamId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getString("seriesId").equals("301") && fragment.getArguments().getString("teamId").equals(teamId)) {
                return (SquadFragment) fragment;
            }
        }
        throw new AssertionError("no squad of " + teamId);
    }

    @Test
    public void aSquadListsItsPlayersWithTheirFaces() {
        // Squads are served per series and team path, built from srsid and each team id in the
        // match JSON.
        feed.put("/series/301/teams/14/squads", "[{'id':'1401','f_name':'Gus Penrose','role':'Batsman'},{'id':'1402','f_name':'Hal Ibbot','role':'Bowler'}]");
        feed.put("/series/301/teams/13/squads", "[{'id':'1301','f_name':'Arun Vale','role':'Batsman'}]");
        Intent intent = new Intent().putExtra("matchDetails", MATCH.replace('\'', '"')).putExtra("position", 1);
        SquadsActivity activity = Robolectric.buildActivity(SquadsActivity.class, intent).setup().get();

        // position 1 from the intent selects the second tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.newsPager)).getCurrentItem());
        TabLayout tabs = activity.findViewById(R.id.newsTab);
        assertEquals("Eastvale", tabs.getTabAt(0).getText());
        assertEquals("Westridge", tabs.getTabAt(1).getText());
        assertEquals(Arrays.asList("Gus Penrose|Batsman", "Hal Ibbot|Bowler"), Feed.rows(list(squad(activity, "14"), R.id.rvSquad)));
        assertEquals(Arrays.asList("Arun Vale|Batsman"), Feed.rows(list(squad(activity, "13"), R.id.rvSquad)));
        // Faces are fetched by player id, so a request for 1401 shows the first row's picture was
        // asked for.
        Feed.idleUntil(() -> feed.hits.containsKey("/faces/1401.jpg"));
    }

    @Test
    public void failedOrUnreadableFeedsShowEachScreensMessage() {
        // gone has no files, so its requests fail; bad returns an array where an object is
        // expected. Both must end in the same message on both tabs.
        feed.put("/match/bad/commentary.json", "[]").put("/match/bad/scorecard.json", "[]");
        for (String dataPath : new String[]{"gone", "bad"}) {
            CricketDetailActivity match = openMatch(dataPath);
            for (Fragment fragment : new Fragment[]{fragment(match, AllAboutFragment.class), fragment(match, ScorecardFragment.class)}) {
                TextView message = fragment.getView().findViewById(R.id.tvMessage);
                Feed.idleUntil(() -> message.getVisibility() == View.VISIBLE);
                assertEquals("Something went wrong! \nPlease try after some time", message.getText().toString());
            }
        }
        // No squad files are served, so team 13's tab must show its message too.
        TextView message = squad(squads().get(), "13").getView().findViewById(R.id.tvMessage);
        Feed.idleUntil(() -> message.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScorecardThatLoadsAfterAFailureDropsTheMessage() {
        // Nothing is served for m105 yet, so the scorecard first shows its message.
        View view = fragment(openMatch("m105"), ScorecardFragment.class).getView();
        Feed.idleUntil(() -> view.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);

        feed.put("/match/m105/scorecard.json", "{'header':{'noOfIngs':'0','mchState':'preview','status':'Starts at 14:00','addnStatus':''}}");
        // Advancing the main looper clock by 15 seconds lets the scorecard refresh again without a
        // new screen; the test relies on the refresh falling within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Feed.idleUntil(() -> view.findViewById(R.id.llMatchNotStarted).getVisibility() == View.VISIBLE);
        // A later success must hide the earlier error rather than show both.
        assertEquals(View.GONE, view.findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void everyTabComesBackWhenTheSystemRecreatesItsScreen() {
        feed.put("/match/m102/commentary.json", MATCH);
        feed.put("/series/301/teams/13/squads", "[{'id':'1301','f_name':'Arun Vale','role':'Batsman'}]");
        // recreate tears the board down and rebuilds it as after a configuration change, so its
        // tabs must reattach and load again.
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().recreate().get();
        CricketFragment predictions = fragment(board, CricketFragment.class);
        LiveScoreFragment live = fragment(board, LiveScoreFragment.class);
        // The live tab has nothing served, so its no-content view showing means its load ran to
        // the end after recreation.
        Feed.idleUntil(() -> predictions.recyclerView.getAdapter() != null && live.noContentFound.getVisibility() == View.VISIBLE);

        // Same six Info rows as the first test, now read from a recreated match screen.
        assertEquals(6, Feed.rows(list(fragment(match("m102").recreate().get(), AllAboutFragment.class), R.id.rvInfo)).size());
        assertEquals(Arrays.asList("Arun Vale|Batsman"), Feed.rows(list(squad(squads().recreate().get(), "13"), R.id.rvSquad)));
    }

    /**
     * Scans every dialog shown in the test, not just the latest, which may already be closed.
     */
    static boolean aDialogShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects a loading dialog while the fetch is pending. It then takes the screen through pause,
     * stop and destroy, and expects no dialog left showing.
     */
    static void leave(ActivityController<?> screen) {
        assertTrue(aDialogShows());
        screen.pause().stop().destroy();
        assertFalse(aDialogShows());
    }

    @Test
    public void leavingAScreenWhileItLoadsLeavesNoDialogBehind() {
        // The delay keeps each fetch pending, so the loading dialog is still up when leave checks
        // it.
        feed.delay = 500;
        leave(Robolectric.buildActivity(BoardActivity.class).setup());
        leave(match("m102"));
        leave(squads());
    }
}

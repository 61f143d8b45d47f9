/*
 * Exercises the loadads singleton's interstitial step and its VPN check under Robolectric, with
 * Mockito static mocks replacing NetworkInterface.getNetworkInterfaces. The interstitial test
 * advances the main looper by hand to time a one-minute cooldown on the isshow flag. The VPN tests
 * supply a single interface named tun0 or eth0, then check whether any feed request was made and
 * whether ActivityVpnNetwork was started.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.loadads;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityMainDasBoard;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityVpnNetwork;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.LiveScore.BoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** J14 interstitial step and J15 VPN guard. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndVpnTest {

    /** The machine's interfaces as the test says: one named name, up. */
    static MockedStatic<NetworkInterface> interfaces(String name) throws Exception {
        NetworkInterface networkInterface = mock(NetworkInterface.class);
        when(networkInterface.isUp()).thenReturn(true);
        when(networkInterface.getName()).thenReturn(name);
        MockedStatic<NetworkInterface> mocked = mockStatic(NetworkInterface.class);
        // thenAnswer builds a fresh enumeration on every call, so code that lists the interfaces
        // more than once never meets an exhausted one; the caller must close the returned static
        // mock, as each test does with try-with-resources, or it stays active for later code on
        // the same thread.
        mocked.when(NetworkInterface::getNetworkInterfaces).thenAnswer(call -> Collections.enumeration(Collections.singletonList(networkInterface)));
        return mocked;
    }

    @Test
    public void theInterstitialStepCallsBackOnceAndShowsNoAd() {
        ActivityMainDasBoard activity = Robolectric.buildActivity(ActivityMainDasBoard.class).create().get();
        loadads ads = loadads.getInstance();
        ads.isshow = true;
        AtomicInteger calls = new AtomicInteger();

        // The callback is expected to run synchronously, before any looper work, and the idle that
        // follows must turn isshow off without an ad ever being loaded.
        ads.displayInterstitial(activity, calls::incrementAndGet);
        assertEquals(1, calls.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isshow);
        assertFalse(ads.interstitial.isLoaded());
        // With isshow now false, the second call must still call back straight away and leave no
        // callback stored for later.
        ads.displayInterstitial(activity, calls::incrementAndGet);
        assertEquals(2, calls.get());
        assertNull(ads.myCallback);

        // Looper time advances in two steps to pin the cooldown at exactly one minute: isshow is
        // still false at 59 seconds and true after one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(ads.isshow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ads.isshow);
        // The step itself must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withVpnUpNoFeedIsFetchedAndTheNoticeOpens() throws Exception {
        // The feed is given valid bodies, so an empty hits map shows that no request was made at
        // all, not that a request failed.
        try (Feed feed = new Feed(); MockedStatic<NetworkInterface> ignored = interfaces("tun0")) {
            feed.put("/matches.json", "[]").put("/predictions.json", "{'data':[]}");
            BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep lets any request sent off the main looper reach the server before
            // hits is read; the second idle then runs whatever such work posted back.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(feed.hits.toString(), feed.hits.isEmpty());
            Feed.follow(board, ActivityVpnNetwork.class);
        }
    }

    @Test
    public void isvpnAnswersByTun0() throws Exception {
        ActivityMainDasBoard activity = Robolectric.buildActivity(ActivityMainDasBoard.class).setup().get();
        // eth0 alone counts as no VPN, and in that case the check must start no activity.
        try (MockedStatic<NetworkInterface> ignored = interfaces("eth0")) {
            assertFalse(loadads.getInstance().isvpn(activity));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        try (MockedStatic<NetworkInterface> ignored = interfaces("tun0")) {
            assertTrue(loadads.getInstance().isvpn(activity));
            Feed.follow(activity, ActivityVpnNetwork.class);
        }
    }
}

/*
 * Reuses everything in FrgPopularShortVideo and changes only what kind() returns, to "recent".
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "recent" short videos.
 */
public class FrgRecentShortVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "recent";
    }
}

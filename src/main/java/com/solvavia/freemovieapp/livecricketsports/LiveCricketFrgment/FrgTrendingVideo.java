/*
 * Reuses everything in FrgPopularShortVideo and changes only what kind() returns, to "trending".
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "trending" short videos.
 */
public class FrgTrendingVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "trending";
    }
}

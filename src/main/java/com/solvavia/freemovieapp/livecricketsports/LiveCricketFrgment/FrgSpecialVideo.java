/*
 * Reuses everything in FrgPopularShortVideo and changes only what kind() returns, to "sp".
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "sp" short videos.
 */
public class FrgSpecialVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "sp";
    }
}

/*
 * Reuses everything in FrgPopularShortVideo and changes only what kind() returns, to "tiktik".
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "tiktik" short videos.
 */
public class FrgTiktikShortVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "tiktik";
    }
}

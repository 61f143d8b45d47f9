/*
 * Shows the shared short-video grid with pages of the "funny" kind.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "funny" short videos.
 */
public class FrgFunnyShortVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "funny";
    }
}

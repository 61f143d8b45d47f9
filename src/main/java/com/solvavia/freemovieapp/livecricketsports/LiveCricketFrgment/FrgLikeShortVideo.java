/*
 * Shows the shared short-video grid with pages of the "like" kind.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment;

/**
 * The "like" short videos.
 */
public class FrgLikeShortVideo extends FrgPopularShortVideo {

    @Override
    protected String kind() {
        return "like";
    }
}

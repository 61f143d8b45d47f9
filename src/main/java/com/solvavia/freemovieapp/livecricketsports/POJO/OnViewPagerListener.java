/*
 * Callbacks for a paged view: setup finished, a page released and a page selected.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO;

public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}

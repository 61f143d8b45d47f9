package com.solvavia.freemovieapp.livecricketsports.POJO;

/**
 * One banner of the looping pager: the image to show and the link a tap opens.
 */
public class BannerAd {

    private String banner;
    private String url;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}

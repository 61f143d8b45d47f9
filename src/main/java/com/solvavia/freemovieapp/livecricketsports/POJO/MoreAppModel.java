package com.solvavia.freemovieapp.livecricketsports.POJO;

/**
 * A named card with a logo and a link: the more-apps grid, the category strip and the short-video
 * lists all use it. selectTab is the category strip's highlight.
 */
public class MoreAppModel {

    private String name;
    private String logo;
    private String url;
    private boolean selectTab;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelectTab() {
        return selectTab;
    }

    public void setSelectTab(boolean selectTab) {
        this.selectTab = selectTab;
    }
}

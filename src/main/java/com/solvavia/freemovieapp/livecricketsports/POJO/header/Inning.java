package com.solvavia.freemovieapp.livecricketsports.POJO.header;

/**
 * The heading row of one innings: team and innings, then its score.
 */
public class Inning {

    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}

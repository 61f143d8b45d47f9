package com.solvavia.freemovieapp.livecricketsports.POJO.header;

/**
 * The row that lists the batsmen still to come.
 */
public class YetToBat {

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

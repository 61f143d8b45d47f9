package com.solvavia.freemovieapp.livecricketsports.POJO.matchDetail;

/**
 * One row of the match information list, such as "Venue" and its place.
 */
public class Info {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

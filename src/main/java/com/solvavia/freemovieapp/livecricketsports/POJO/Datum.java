package com.solvavia.freemovieapp.livecricketsports.POJO;

import java.io.Serializable;

/**
 * One prediction entry of the feed's "data" array. It is Serializable so that the whole entry can
 * travel as an intent extra.
 */
public class Datum implements Serializable {

    private String seriesName;
    /**
     * Written as "dd/MM/yyyy HH:mm a", for example "25/12/2023 07:30 PM".
     */
    private String matchDate;
    private String team1Name;
    private String team2Name;
    private String team1Flag;
    private String team2Flag;
    private String location;
    private String matchTitle;

    public String getSeriesName() {
        return seriesName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeam1Flag() {
        return team1Flag;
    }

    public String getTeam2Flag() {
        return team2Flag;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchTitle() {
        return matchTitle;
    }
}

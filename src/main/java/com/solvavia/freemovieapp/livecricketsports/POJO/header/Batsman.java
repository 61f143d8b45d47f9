/*
 * Holds the labels of the batting table's header row: one text field per column, with a getter and
 * a setter each. A new instance has every label null until its setters run.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO.header;

/**
 * The batting table's header row: its column labels.
 */
public class Batsman {

    private String title;
    private String run;
    private String ball;
    private String fours;
    private String sixes;
    /**
     * The strike-rate column label. Like the others, it stays null unless setSr is called.
     */
    private String sr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}

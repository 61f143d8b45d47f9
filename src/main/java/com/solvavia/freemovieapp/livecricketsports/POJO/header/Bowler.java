/*
 * Holds the labels of the bowling table's header row: one text field per column, with a getter and
 * a setter each. Every label stays null until set.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO.header;

/**
 * The bowling table's header row: its column labels.
 */
public class Bowler {

    private String title;
    private String over;
    private String maiden;
    private String run;
    private String wicket;
    /**
     * Labels the column that the scorecard's InningDetail.Bowler keeps in its sr field.
     */
    private String economy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicket() {
        return wicket;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}

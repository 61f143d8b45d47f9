/*
 * Plain holder for the three column labels of the fall-of-wickets header row, title, score and
 * over, each set and read through its own getter and setter with no checks.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO.header;

/**
 * The fall-of-wickets table's header row: its column labels.
 */
public class FallOfWicket {

    private String title;
    private String score;
    private String over;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }
}

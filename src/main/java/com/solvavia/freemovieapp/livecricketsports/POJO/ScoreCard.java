package com.solvavia.freemovieapp.livecricketsports.POJO;

import java.util.List;

/**
 * A match scorecard: its header, up to four innings and every player they name by id.
 */
public class ScoreCard {

    private Header header;
    private Inning innings;
    private List<Player> players;

    public Header getHeader() {
        return header;
    }

    public Inning getInnings() {
        return innings;
    }

    public List<Player> getPlayers() {
        return players;
    }

    /**
     * noOfIngs is the number of innings as text, for example "2".
     */
    public static class Header {
        private String noOfIngs;
        private String mchState;
        private String status;
        private String addnStatus;

        public String getNoOfIngs() {
            return noOfIngs;
        }

        public String getMchState() {
            return mchState;
        }

        public String getStatus() {
            return status;
        }

        public String getAddnStatus() {
            return addnStatus;
        }
    }
}

/*
 * Holds one match from the current-matches feed as Gson fills it: text fields plus nested Header,
 * Team and Miniscore objects, with getters only. Gson maps JSON keys to these field names, so
 * renaming a field stops it from being filled. Any absent key leaves its field null.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO;

/**
 * One match of the current-matches feed. miniscore is absent until a match has a score.
 */
public class CurrentMatch {

    /**
     * Holds the match state and its descriptive text.
     */
    private Header header;
    private String srs;
    private String srsid;
    /**
     * Kept as the feed sends it, with no parsing.
     */
    private String datapath;
    private Team team1;
    private Team team2;
    /**
     * Null when the feed sends no miniscore, so callers must check it before reading scores.
     */
    private Miniscore miniscore;

    public Header getHeader() {
        return header;
    }

    public String getSrs() {
        return srs;
    }

    public String getSrsid() {
        return srsid;
    }

    public String getDatapath() {
        return datapath;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    /**
     * mchState is "inprogress", "tea", "preview", "complete" and so on.
     */
    public static class Header {
        private String mchState;
        private String mnum;
        private String status;
        private String vcity;
        private String mchDesc;

        public String getMchState() {
            return mchState;
        }

        public String getMnum() {
            return mnum;
        }

        public String getStatus() {
            return status;
        }

        public String getVcity() {
            return vcity;
        }

        public String getMchDesc() {
            return mchDesc;
        }
    }

    /**
     * A side of the match: its id and its short name, read from the key "sName".
     */
    public static class Team {
        private String id;
        private String sName;

        public String getId() {
            return id;
        }

        public String getSName() {
            return sName;
        }
    }

    /**
     * Scores of the batting and the bowling side, as text: "" or "0" when a side has none yet.
     */
    public static class Miniscore {
        /**
         * Every score field is text: Integer.parseInt on "" throws NumberFormatException, so check
         * for empty text before doing arithmetic.
         */
        private String batteamid;
        private String batteamscore;
        private String overs;
        private String bowlteamscore;
        private String bowlteamovers;

        public String getBatteamid() {
            return batteamid;
        }

        public String getBatteamscore() {
            return batteamscore;
        }

        public String getOvers() {
            return overs;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public String getBowlteamovers() {
            return bowlteamovers;
        }
    }
}

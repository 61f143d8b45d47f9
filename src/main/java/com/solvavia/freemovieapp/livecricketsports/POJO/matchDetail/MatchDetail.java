package com.solvavia.freemovieapp.livecricketsports.POJO.matchDetail;

/**
 * The match information of one match: its teams, series and header. srsid is the series id that
 * the squads of both teams are filed under.
 */
public class MatchDetail {

    private Team team1;
    private Team team2;
    private Header header;
    private String srs;
    private String srsid;

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Header getHeader() {
        return header;
    }

    public String getSrs() {
        return srs;
    }

    public String getSrsid() {
        return srsid;
    }

    public static class Team {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * start_time is in epoch seconds. TW is the toss winner, empty before the toss, and decisn what
     * it chose.
     */
    public static class Header {
        private String mnum;
        private String start_time;
        private String TW;
        private String decisn;
        private String grnd;
        private String vcity;

        public String getMnum() {
            return mnum;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTW() {
            return TW;
        }

        public String getDecisn() {
            return decisn;
        }

        public String getGrnd() {
            return grnd;
        }

        public String getVcity() {
            return vcity;
        }
    }
}

package com.solvavia.freemovieapp.livecricketsports.POJO;

import java.util.Objects;

/**
 * A player of a squad or a scorecard. Two players are equal when their ids are, so a list can be
 * searched with new Player(id).
 */
public class Player {

    private String id;
    private String f_name;
    private String role;

    public Player(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getfName() {
        return f_name;
    }

    public String getF_name() {
        return f_name;
    }

    public String getRole() {
        return role;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Player && Objects.equals(id, ((Player) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

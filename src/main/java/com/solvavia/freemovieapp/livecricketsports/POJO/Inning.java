/*
 * Serializable holder that maps JSON keys "1" to "4" onto four InningDetail fields through Gson's
 * @SerializedName. A key absent from the JSON leaves its field null, so callers must null-check
 * the later innings. Serializing an Inning also requires InningDetail to be Serializable.
 */
package com.solvavia.freemovieapp.livecricketsports.POJO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inning implements Serializable {

    /**
     * Gson reads the key "1" here, not the field name first; the other three fields work the same
     * way.
     */
    @SerializedName("1")
    InningDetail first;
   @SerializedName("2")
    InningDetail second;
    @SerializedName("3")
    InningDetail third;
    @SerializedName("4")
    InningDetail fourth;

    public InningDetail getFirst() {
        return first;
    }

    public void setFirst(InningDetail first) {
        this.first = first;
    }

    public InningDetail getSecond() {
        return second;
    }

    public void setSecond(InningDetail second) {
        this.second = second;
    }

    public InningDetail getThird() {
        return third;
    }

    public void setThird(InningDetail third) {
        this.third = third;
    }

    public InningDetail getFourth() {
        return fourth;
    }

    public void setFourth(InningDetail fourth) {
        this.fourth = fourth;
    }
}

/*
 * Pairs an ID with a points value, both Strings stored unchanged through plain getters and setters
 * and null until set.
 */
package com.symezo.gml.bean.entity;

public class Points {
    private String ID;
    private String Points;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String Points) {
        this.Points = Points;
    }
}

/*
 * Holds one picture's text fields, each behind a plain getter and setter with no other logic; all
 * values, including Collected, are Strings kept exactly as set.
 */
package com.symezo.gml.bean.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so a Picture can pass through Java serialization; every field is a
 * String, which serializes as is.
 */
public class Picture implements Serializable {
    private String ID;
    private String PictureURL;
    private String Type;
    private String Notes;
    private String OwnID;
    private String Collected;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String PictureURL) {
        this.PictureURL = PictureURL;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getOwnID() {
        return OwnID;
    }

    public void setOwnID(String OwnID) {
        this.OwnID = OwnID;
    }

    public String getCollected() {
        return Collected;
    }

    public void setCollected(String Collected) {
        this.Collected = Collected;
    }
}

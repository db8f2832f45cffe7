/*
 * Data holder for one barber, with getters for every field. Only Collected and selected have
 * setters, the two values changed on this side.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A barber. Score1 to Score3 and the Score object in Scores are sent separately. ItemList and
 * PriceSum come only with the free barbers found for a booking. Also stored inside User.
 */
public class Barber {
    private String ID;
    private String Name;
    private String PictureURL;
    private String LevelName;
    /**
     * The level's name as the barber page shows it (key spelled BarberLeve).
     */
    private String BarberLeve;
    private String State;
    private String Amount;
    private String Notes;
    private String Exp;
    private String Collected;
    /**
     * Score1 to Score3 are kept as strings, as sent; parse them before doing arithmetic.
     */
    private String Score1;
    private String Score2;
    private String Score3;
    private Score Scores;
    /**
     * ItemList starts empty, so getItemList is never null for a barber sent without items;
     * PriceSum has no default and stays null then.
     */
    private List<Item> ItemList = new ArrayList<>();
    private String PriceSum;
    /**
     * Set on the client when the barber is picked in a list; the server does not send it.
     */
    private boolean selected;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getBarberLeve() {
        return BarberLeve;
    }

    public String getState() {
        return State;
    }

    public String getAmount() {
        return Amount;
    }

    public String getNotes() {
        return Notes;
    }

    public String getExp() {
        return Exp;
    }

    public String getCollected() {
        return Collected;
    }

    /**
     * Changes Collected on this object only; nothing here sends the change to the server.
     */
    public void setCollected(String Collected) {
        this.Collected = Collected;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public String getScore3() {
        return Score3;
    }

    public Score getScores() {
        return Scores;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Item> getItemList() {
        return ItemList;
    }

    public String getPriceSum() {
        return PriceSum;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The flag lives on the object, so every list holding the same Barber sees the change.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

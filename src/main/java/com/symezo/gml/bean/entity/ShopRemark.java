/*
 * Holds one remark about a shop: text fields for the shop, user, score, notes, date and time,
 * three separate sub-score strings, a list of Replys and a list of Picture objects. Every method
 * is a plain getter or setter, so nothing is computed, checked or kept in step between fields.
 * Lists are kept by reference and are null until set.
 */
package com.symezo.gml.bean.entity;

import java.util.List;

public class ShopRemark {
    private String ID;
    private String ShopID;
    private String Distance;
    private String Amount;
    /**
     * Nothing here derives Score from Score1 to Score3, so a caller that changes one must update
     * the other itself.
     */
    private String Score;
    private String User;
    /**
     * HideName is text, not a boolean; whatever it holds is returned unchanged.
     */
    private String HideName;
    private String Notes;
    private String ShopName;
    /**
     * PictureURL is a single string kept apart from the Pictures list; neither is filled from the
     * other.
     */
    private String PictureURL;
    private String Score1;
    private String Score2;
    private String Score3;
    /**
     * Replys is a list whose element type shares the field's name.
     */
    private List<Replys> Replys;
    private String Date;
    private String Time;

    /**
     * Pictures is used here before its declaration below; Java allows this because a field belongs
     * to the whole class.
     */
    public List<Picture> getPictures() {
        return Pictures;
    }

    public void setPictures(List<Picture> Pictures) {
        this.Pictures = Pictures;
    }

    private List<Picture> Pictures;

    public String getHideName() {
        return HideName;
    }

    public void setHideName(String HideName) {
        this.HideName = HideName;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String Distance) {
        this.Distance = Distance;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String User) {
        this.User = User;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String PictureURL) {
        this.PictureURL = PictureURL;
    }

    public String getScore1() {
        return Score1;
    }

    public void setScore1(String Score1) {
        this.Score1 = Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public void setScore2(String Score2) {
        this.Score2 = Score2;
    }

    public String getScore3() {
        return Score3;
    }

    public void setScore3(String Score3) {
        this.Score3 = Score3;
    }

    public List<Replys> getReplys() {
        return Replys;
    }

    public void setReplys(List<Replys> Replys) {
        this.Replys = Replys;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}

/*
 * Holds one shop's details: text fields such as name, address, hours and state, plus nested
 * pictures, a Score object, lists of barbers, discount cards, remarks and promotions, and an
 * ItemForShop value. Every member is a plain getter and setter pair with no checks or derived
 * values, so the object only carries what a caller sets. Nested objects and lists are stored and
 * returned by reference, and every field is null until set. Several fields are declared next to
 * their accessors further down rather than in this opening block, which does not change behavior.
 */
package com.symezo.gml.bean.entity;

import java.util.List;

public class Shop {

    private String ID;
    private String Name;
    private String Brief;
    private String PictureURL;
    private String Address;
    private String State;
    private String Amount;
    /**
     * Score is a String, while Scores, declared lower down, is a Score object; the two are
     * independent and setting one leaves the other untouched.
     */
    private String Score;
    /**
     * ShopHours and ShopHours1 are two separate strings, and Open and Close two more; none is
     * parsed or derived from another.
     */
    private String ShopHours;
    private String ShopHours1;
    /**
     * Distance is a String set from outside; nothing here computes it, from px and py or
     * otherwise.
     */
    private String Distance;
    private String BranchNum;
    private String City;
    private String Open;
    private String Close;
    private String px;
    private String py;
    private String Telephone;
    /**
     * Collected is a String, not a boolean, so callers compare its text; no parsing happens here.
     */
    private String Collected;

    public String getBrief() {
        return Brief;
    }

    /**
     * The setters take lowercase parameters and assign through this, so the capitalized field is
     * the one written.
     */
    public void setBrief(String brief) {
        this.Brief = brief;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String PictureURL) {
        this.PictureURL = PictureURL;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }


    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        this.Score = score;
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getShopHours() {
        return ShopHours;
    }

    public void setShopHours(String shopHours) {
        this.ShopHours = shopHours;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public String getBranchNum() {
        return BranchNum;
    }

    public void setBranchNum(String branchNum) {
        this.BranchNum = branchNum;
    }


    /**
     * Pictures, like the other lists below, is stored by reference and null until its setter runs.
     */
    private List<Picture> Pictures;

    public List<Picture> getPictures() {
        return Pictures;
    }

    public void setPictures(List<Picture> Pictures) {
        this.Pictures = Pictures;
    }

    /**
     * Holds a Score object whose sub-scores are not copied into this shop's own Score string.
     */
    private Score Scores;

    public Score getScores() {
        return Scores;
    }

    public void setScores(Score Scores) {
        this.Scores = Scores;
    }

    private List<Barber> BarberList;

    public List<Barber> getBarberList() {
        return BarberList;
    }

    public void setBarberList(List<Barber> BarberList) {
        this.BarberList = BarberList;
    }

    private List<DiscountCard> DiscountCards;

    public List<DiscountCard> getDiscountCards() {
        return DiscountCards;
    }

    public void setDiscountCards(List<DiscountCard> DiscountCards) {
        this.DiscountCards = DiscountCards;
    }

    private List<ShopRemark> ShopRemarks;

    public List<ShopRemark> getShopRemarks() {
        return ShopRemarks;
    }

    public void setShopRemarks(List<ShopRemark> ShopRemarks) {
        this.ShopRemarks = ShopRemarks;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getOpen() {
        return Open;
    }

    public void setOpen(String open) {
        this.Open = open;
    }

    public String getClose() {
        return Close;
    }

    public void setClose(String close) {
        this.Close = close;
    }

    /**
     * Despite its name, ItemList holds a single ItemForShop value, not a List.
     */
    private ItemForShop ItemList;

    public ItemForShop getItemList() {
        return ItemList;
    }

    public void setItemList(ItemForShop ItemList) {
        this.ItemList = ItemList;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getShopHours1() {
        return ShopHours1;
    }

    public void setShopHours1(String ShopHours1) {
        this.ShopHours1 = ShopHours1;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getCollected() {
        return Collected;
    }

    public void setCollected(String Collected) {
        this.Collected = Collected;
    }

    /**
     * The field shares its name with its element type Promotions; in a type position the name
     * resolves to the class.
     */
    private List<Promotions> Promotions;

    public List<Promotions> getPromotions() {
        return Promotions;
    }

    public void setPromotions(List<Promotions> Promotions) {
        this.Promotions = Promotions;
    }
}

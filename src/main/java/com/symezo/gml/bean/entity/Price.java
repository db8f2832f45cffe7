/*
 * Links a barber level, by ID and name, to a price, all as Strings set and read through plain
 * accessors.
 */
package com.symezo.gml.bean.entity;

public class Price {
    private String BarberLevelID;
    private String BarberLevelName;
    /**
     * Price is text and shares its class's name; callers parse it before any arithmetic, and null
     * means unset.
     */
    private String Price;

    public String getBarberLevelID() {
        return BarberLevelID;
    }

    public void setBarberLevelID(String BarberLevelID) {
        this.BarberLevelID = BarberLevelID;
    }

    public String getBarberLevelName() {
        return BarberLevelName;
    }

    public void setBarberLevelName(String BarberLevelName) {
        this.BarberLevelName = BarberLevelName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}

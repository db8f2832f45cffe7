/*
 * Read-only bean that Gson fills by field name; Price stays a string, one per level, as
 * Item.getBarberLevel lists them.
 */
package com.symezo.gml.bean.entity;

/**
 * A barber level, with the price of an item at that level when it sits in Item.BarberLevel.
 */
public class BarberLevel {
    private String ID;
    private String Name;
    private String Price;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }
}

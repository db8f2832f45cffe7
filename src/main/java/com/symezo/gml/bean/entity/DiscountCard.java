/*
 * Read-only bean filled by Gson; every value, Discount included, is a string.
 */
package com.symezo.gml.bean.entity;

/**
 * ID "0" is the base card of an order's fee. Discount is in tenths: the fee times Discount / 10.
 */
public class DiscountCard {
    private String ID;
    private String Name;
    private String Discount;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * Worked example: Discount "8" on a fee of 100 gives 100 × 8 / 10 = 80, and "10" leaves the
     * fee unchanged.
     */
    public String getDiscount() {
        return Discount;
    }
}

/*
 * Pairs an ID with an amount, both kept as Strings through plain getters and setters, with no
 * parsing or checks.
 */
package com.symezo.gml.bean.entity;

public class RedPager {
    private String ID;
    private String Amount;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

}

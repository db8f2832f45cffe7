/*
 * Read-only bean filled by Gson by field name; both values stay strings, so any arithmetic must
 * parse them first.
 */
package com.symezo.gml.bean.entity;

/**
 * A coupon in the wallet: its number and its amount in yuan, both strings.
 */
public class Coupon {
    private String NO;
    private String Amount;

    public String getNO() {
        return NO;
    }

    public String getAmount() {
        return Amount;
    }
}

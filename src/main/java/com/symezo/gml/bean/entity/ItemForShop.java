/*
 * Read-only bean filled by Gson with one item list per day.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The items on offer on each of four days, suffix 0 (today) to 3, as OrderTime holds the slots.
 */
public class ItemForShop {
    private List<Item> Day0 = new ArrayList<>();
    /**
     * Day1 to Day3 have no default, so their getters return null when a day is missing; only Day0
     * falls back to an empty list.
     */
    private List<Item> Day1;
    private List<Item> Day2;
    private List<Item> Day3;

    public List<Item> getDay0() {
        return Day0;
    }

    public List<Item> getDay1() {
        return Day1;
    }

    public List<Item> getDay2() {
        return Day2;
    }

    public List<Item> getDay3() {
        return Day3;
    }
}

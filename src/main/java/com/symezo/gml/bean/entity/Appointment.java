/*
 * Read-only holder for one booking page: every field has a getter and none has a setter.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the barber page needs to book one barber: the barber and his shop, his scores, works and
 * remarks, his slot states (OrderTime) and the items he offers per day (ItemList).
 */
public class Appointment {
    private Barber Barber;
    private Shop Shop;
    private Score Scores;
    /**
     * Pictures starts as an empty list, while BarberRemarks has no default and stays null until
     * set.
     */
    private List<Picture> Pictures = new ArrayList<>();
    private OrderTime OrderTime;
    private ItemForShop ItemList;
    private List<BarberRemarks> BarberRemarks;

    public Barber getBarber() {
        return Barber;
    }

    public Shop getShop() {
        return Shop;
    }

    public Score getScores() {
        return Scores;
    }

    public List<Picture> getPictures() {
        return Pictures;
    }

    public OrderTime getOrderTime() {
        return OrderTime;
    }

    public ItemForShop getItemList() {
        return ItemList;
    }

    public List<BarberRemarks> getBarberRemarks() {
        return BarberRemarks;
    }
}

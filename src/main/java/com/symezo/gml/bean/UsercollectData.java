/*
 * Groups three separate lists, of Shop, Barber and Picture entries. Each list is set and read on
 * its own, so any one of them can be null while the others are filled.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Barber;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.bean.entity.Shop;

import java.util.List;

public class UsercollectData {

    /**
     * The class creates none of the three lists: a getter returns null until its setter has run,
     * and the setter keeps the caller's list rather than a copy.
     */
    private List<Shop> shoplist;
    private List<Barber> barberlist;
    private List<Picture> picturelist;

    public List<Shop> getShoplist() {
        return this.shoplist;
    }

    public void setShoplist(final List<Shop> value) {
        this.shoplist = value;
    }

    /**
     * @return the barberlist
     */
    public List<Barber> getBarberlist() {
        return barberlist;
    }

    /**
     * @param barberlist the barberlist to set
     */
    public void setBarberlist(List<Barber> barberlist) {
        this.barberlist = barberlist;
    }

    /**
     * @return the picturelist
     */
    public List<Picture> getPicturelist() {
        return picturelist;
    }

    /**
     * @param picturelist the picturelist to set
     */
    public void setPicturelist(List<Picture> picturelist) {
        this.picturelist = picturelist;
    }

}

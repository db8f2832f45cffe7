/*
 * Read-only service-item bean filled by Gson, plus the client-only select flag. setSelect marks a
 * picked item and isSelect reads the mark back. The pricing lists are read as the server sends
 * them.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A service item. Price is the item's own price; BarberLevel holds its price per barber level and
 * Prices the same for the item page. Equality stays identity: lists remove the picked instance.
 */
public class Item {
    private String ID;
    private String Name;
    private String Price;
    /**
     * Unlike BarberLevel and Prices, this list has no default, so getPictures returns null when
     * the reply leaves the key out.
     */
    private List<Picture> Pictures;
    private List<BarberLevel> BarberLevel = new ArrayList<>();
    private String Chief;
    private String Products;
    private String ItemTypes;
    private List<Price> Prices = new ArrayList<>();
    /**
     * Set on the client when the item is picked; the server does not send it.
     */
    private boolean select;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }

    public List<Picture> getPictures() {
        return Pictures;
    }

    public List<BarberLevel> getBarberLevel() {
        return BarberLevel;
    }

    public String getChief() {
        return Chief;
    }

    public String getProducts() {
        return Products;
    }

    public String getItemTypes() {
        return ItemTypes;
    }

    public List<Price> getPrices() {
        return Prices;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * With no select key in the reply, every parsed item starts unpicked.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}

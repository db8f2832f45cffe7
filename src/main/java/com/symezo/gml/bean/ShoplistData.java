/*
 * Carries a list of Shop entries; the setter keeps the caller's list rather than a copy.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Shop;

import java.util.List;

public class ShoplistData {

    private List<Shop> shoplist;

    public List<Shop> getShoplist() {
        return shoplist;
    }

    public void setShoplist(final List<Shop> value) {
        this.shoplist = value;
    }

}

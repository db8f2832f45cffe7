/*
 * Carries a list of Shop entries, the same element type ShoplistData uses, passed through by
 * reference.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Shop;

import java.util.List;

public class SearchshopData {

    private List<Shop> shoplist;

    public List<Shop> getShoplist() {
        return shoplist;
    }

    public void setShoplist(final List<Shop> value) {
        this.shoplist = value;
    }

}

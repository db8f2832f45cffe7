/*
 * Wraps one Shop reference, stored and returned as given, null included.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Shop;

public class ShopData {

    private Shop shop;

    public Shop getShop() {
        return shop;
    }

    public void setShop(final Shop value) {
        this.shop = value;
    }

}

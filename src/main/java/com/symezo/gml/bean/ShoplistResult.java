/*
 * Extends BaseResult with a ShoplistData payload, stored and returned by reference.
 */
package com.symezo.gml.bean;

public class ShoplistResult extends BaseResult {

    private ShoplistData data;

    public ShoplistData getData() {
        return data;
    }

    public void setData(final ShoplistData value) {
        this.data = value;
    }

}

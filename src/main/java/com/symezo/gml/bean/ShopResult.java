/*
 * Extends BaseResult with a ShopData payload, null until setData runs.
 */
package com.symezo.gml.bean;

public class ShopResult extends BaseResult {

    private ShopData data;

    public ShopData getData() {
        return data;
    }

    public void setData(final ShopData value) {
        this.data = value;
    }

}

/*
 * Extends BaseResult with one ItemData payload, stored as given.
 */
package com.symezo.gml.bean;

public class ItemResult extends BaseResult {

    private ItemData data;

    public ItemData getData() {
        return data;
    }

    public void setData(final ItemData value) {
        this.data = value;
    }

}

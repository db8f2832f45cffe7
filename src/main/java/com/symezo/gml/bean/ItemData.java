/*
 * Wraps a single Item reference behind a getter and setter, with no checks.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Item;

public class ItemData {

    private Item item;

    public Item getItem() {
        return item;
    }

    public void setItem(final Item value) {
        this.item = value;
    }

}

/*
 * Extends BaseResult with one ComData payload, null until setData stores one.
 */
package com.symezo.gml.bean;

public class ComResult extends BaseResult {

    private ComData data;

    public ComData getData() {
        return data;
    }

    public void setData(final ComData value) {
        this.data = value;
    }

}

/*
 * Extends BaseResult with a PicturesData payload, null until setData assigns one.
 */
package com.symezo.gml.bean;

public class PicturesResult extends BaseResult {

    private PicturesData data;

    public PicturesData getData() {
        return data;
    }

    public void setData(final PicturesData value) {
        this.data = value;
    }

}

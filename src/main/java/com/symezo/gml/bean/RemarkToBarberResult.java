/*
 * Extends BaseResult with a RemarkToBarberData payload, null until setData stores a value.
 */
package com.symezo.gml.bean;

public class RemarkToBarberResult extends BaseResult {

    private RemarkToBarberData data;

    public RemarkToBarberData getData() {
        return data;
    }

    public void setData(final RemarkToBarberData value) {
        this.data = value;
    }

}

/*
 * Extends BaseResult with a BarberlistNewData payload that stays null until setData assigns it.
 */
package com.symezo.gml.bean;

public class BarberlistNewResult extends BaseResult {

    private BarberlistNewData data;

    public BarberlistNewData getData() {
        return data;
    }

    public void setData(final BarberlistNewData value) {
        this.data = value;
    }

}

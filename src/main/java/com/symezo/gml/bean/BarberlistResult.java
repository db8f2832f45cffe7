/*
 * Extends BaseResult with one BarberlistData payload, stored and returned by reference.
 */
package com.symezo.gml.bean;

public class BarberlistResult extends BaseResult {

    private BarberlistData data;

    public BarberlistData getData() {
        return data;
    }

    public void setData(final BarberlistData value) {
        this.data = value;
    }

}

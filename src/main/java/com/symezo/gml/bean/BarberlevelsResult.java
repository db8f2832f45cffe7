/*
 * Extends BaseResult with a BarberlevelsData payload, which stays null until setData is called
 * with a value.
 */
package com.symezo.gml.bean;

public class BarberlevelsResult extends BaseResult {

    private BarberlevelsData data;

    public BarberlevelsData getData() {
        return data;
    }

    public void setData(final BarberlevelsData value) {
        this.data = value;
    }

}

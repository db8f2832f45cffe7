/*
 * Extends BaseResult with one OrderData payload held by reference.
 */
package com.symezo.gml.bean;

public class OrderResult extends BaseResult {

    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(final OrderData value) {
        this.data = value;
    }

}

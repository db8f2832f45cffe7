/*
 * Wraps a single Order reference, stored and returned unchanged, with null allowed.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Order;

public class OrderData {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(final Order value) {
        this.order = value;
    }

}

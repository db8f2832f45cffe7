/*
 * Carries a list of Order entries, returning the same list reference the setter stored.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Order;

import java.util.List;

public class UserordersData {

    private List<Order> orders;

    public List<Order> getOrders() {
        return this.orders;
    }

    public void setOrders(final List<Order> value) {
        this.orders = value;
    }
}

/*
 * Extends BaseResult with a UserordersData payload, null until setData assigns a value.
 */
package com.symezo.gml.bean;

public class UserordersResult extends BaseResult {

    private UserordersData data;

    public UserordersData getData() {
        return this.data;
    }

    public void setData(final UserordersData value) {
        this.data = value;
    }

}

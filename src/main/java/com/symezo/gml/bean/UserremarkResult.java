/*
 * Extends BaseResult with a UserremarkData payload, stored and returned by reference.
 */
package com.symezo.gml.bean;

public class UserremarkResult extends BaseResult {

    private UserremarkData data;

    public UserremarkData getData() {
        return data;
    }

    public void setData(final UserremarkData value) {
        this.data = value;
    }

}

/*
 * Extends BaseResult with a UserwalletData payload held in one data field.
 */
package com.symezo.gml.bean;

public class UserwalletResult extends BaseResult {

    private UserwalletData data;

    public UserwalletData getData() {
        return this.data;
    }

    public void setData(final UserwalletData value) {
        this.data = value;
    }
}

/*
 * Extends BaseResult with a UserInfoData payload, stored and returned unchanged.
 */
package com.symezo.gml.bean;

public class UserInfoResult extends BaseResult {

    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(final UserInfoData value) {
        this.data = value;
    }

}

/*
 * Extends BaseResult with a UsercollectData payload held in one data field.
 */
package com.symezo.gml.bean;

public class UsercollectResult extends BaseResult {

    private UsercollectData data;

    public UsercollectData getData() {
        return data;
    }

    public void setData(final UsercollectData value) {
        this.data = value;
    }

}

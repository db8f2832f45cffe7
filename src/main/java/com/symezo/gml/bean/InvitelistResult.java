/*
 * Extends BaseResult with an InvitelistData payload held in a single data field.
 */
package com.symezo.gml.bean;

public class InvitelistResult extends BaseResult {

    private InvitelistData data;

    public InvitelistData getData() {
        return data;
    }

    public void setData(final InvitelistData value) {
        this.data = value;
    }

}

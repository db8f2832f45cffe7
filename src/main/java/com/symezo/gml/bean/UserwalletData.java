/*
 * Wraps a single UserWallet reference, stored as given with no null check.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.UserWallet;

public class UserwalletData {

    private UserWallet wallet;

    public UserWallet getWallet() {
        return wallet;
    }

    public void setWallet(final UserWallet value) {
        this.wallet = value;
    }
}

/*
 * Wraps a single User reference behind a plain getter and setter.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.User;

public class UserInfoData {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(final User value) {
        this.user = value;
    }

}

/*
 * Carries a list of Invite entries and keeps whatever list reference the setter receives, null
 * included.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Invite;

import java.util.List;

public class InvitelistData {

    private List<Invite> invitelist;

    public List<Invite> getInvitelist() {
        return invitelist;
    }

    public void setInvitelist(final List<Invite> value) {
        this.invitelist = value;
    }

}

/*
 * Read-only bean filled by Gson; it carries only the invited user's name.
 */
package com.symezo.gml.bean.entity;

/**
 * One user who registered with the current user's invite code.
 */
public class Invite {
    private String Name;

    public String getName() {
        return Name;
    }
}

/*
 * Carries one message's Info text, exposed read-only through getInfo.
 */
package com.symezo.gml.bean.entity;

public class Messages {
    private String Info;

    public String getInfo() {
        return Info;
    }
}

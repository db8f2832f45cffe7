/*
 * Read-only bean with one string, filled by Gson from the banner list.
 */
package com.symezo.gml.bean.entity;

/**
 * A home banner; Value is the image URL.
 */
public class Img {
    private String Value;

    public String getValue() {
        return Value;
    }
}

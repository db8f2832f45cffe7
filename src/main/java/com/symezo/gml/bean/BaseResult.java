/*
 * Holds the ret code and msg that callbacks read to tell success from error.
 */
package com.symezo.gml.bean;

/**
 * Envelope of every reply: ret 0 means success, any other value an error described by msg.
 */
public class BaseResult {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Extends BaseResult with a MessagelistData payload, null until setData is called.
 */
package com.symezo.gml.bean;

public class MessagelistResult extends BaseResult {

    private MessagelistData data;

    public MessagelistData getData() {
        return data;
    }

    public void setData(final MessagelistData value) {
        this.data = value;
    }

}

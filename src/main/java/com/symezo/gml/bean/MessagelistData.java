/*
 * Carries a list of Messages entries; the getter returns the very list the setter stored.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Messages;

import java.util.List;

public class MessagelistData {

    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public void setMessages(final List<Messages> value) {
        this.messages = value;
    }

}

/*
 * Mutable slot bean: Gson fills OrderHour and Type from the reply, and the setters let the client
 * rewrite Type, for example from "2" to "3" when a free slot is picked.
 */
package com.symezo.gml.bean.entity;

/**
 * One half-hour slot. Type: "0"/"1" unavailable or busy, "2" free, "3" picked. OrderHourId is set
 * on the client.
 */
public class Day {
    private String OrderHour;
    private String OrderHourId;
    private String Type;

    public String getOrderHour() {
        return OrderHour;
    }

    public void setOrderHour(String OrderHour) {
        this.OrderHour = OrderHour;
    }

    public String getOrderHourId() {
        return OrderHourId;
    }

    /**
     * Stays null until the client sets it.
     */
    public void setOrderHourId(String OrderHourId) {
        this.OrderHourId = OrderHourId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}

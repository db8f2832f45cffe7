/*
 * Pairs BaseResult with an AppointmentData payload held in one data field and stored unchecked.
 */
package com.symezo.gml.bean;

public class AppointmentResult extends BaseResult {

    private AppointmentData data;

    public AppointmentData getData() {
        return data;
    }

    public void setData(final AppointmentData value) {
        this.data = value;
    }

}

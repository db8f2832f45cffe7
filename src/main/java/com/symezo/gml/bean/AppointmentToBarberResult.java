/*
 * Extends BaseResult with a single AppointmentToBarberData payload that the setter stores as
 * given, null allowed.
 */
package com.symezo.gml.bean;

public class AppointmentToBarberResult extends BaseResult {

    private AppointmentToBarberData data;

    public AppointmentToBarberData getData() {
        return data;
    }

    public void setData(final AppointmentToBarberData value) {
        this.data = value;
    }

}

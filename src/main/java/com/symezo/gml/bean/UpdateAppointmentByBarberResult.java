/*
 * Extends BaseResult with an UpdateAppointmentByBarberData payload that stays null until setData
 * assigns one.
 */
package com.symezo.gml.bean;

public class UpdateAppointmentByBarberResult extends BaseResult {

    private UpdateAppointmentByBarberData data;

    public UpdateAppointmentByBarberData getData() {
        return data;
    }

    public void setData(final UpdateAppointmentByBarberData value) {
        this.data = value;
    }

}

/*
 * Holds a single Appointment reference, set and read through a plain getter and setter with no
 * checks.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Appointment;

public class AppointmentData {

    private Appointment appointment;

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(final Appointment value) {
        this.appointment = value;
    }

}

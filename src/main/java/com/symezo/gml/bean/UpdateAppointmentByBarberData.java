/*
 * Wraps one OrderTime object, the same payload type that AppointmentToBarberData carries, and
 * stores it without copying.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.OrderTime;

public class UpdateAppointmentByBarberData {

    private OrderTime OrderTime;

    public OrderTime getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(final OrderTime value) {
        this.OrderTime = value;
    }

}

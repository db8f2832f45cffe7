/*
 * Holds a list of Barber entries in the same shape as BarberlistData, keeping the very list
 * reference it is given.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Barber;

import java.util.List;

public class BarberlistNewData {

    private List<Barber> barberlist;

    public List<Barber> getBarberlist() {
        return barberlist;
    }

    public void setBarberlist(final List<Barber> value) {
        this.barberlist = value;
    }

}

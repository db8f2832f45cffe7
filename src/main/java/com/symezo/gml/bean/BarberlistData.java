/*
 * Carries a list of Barber entries, storing and returning the same list reference without copying
 * it.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Barber;

import java.util.List;

public class BarberlistData {

    private List<Barber> barberlist;

    public List<Barber> getBarberlist() {
        return barberlist;
    }

    public void setBarberlist(final List<Barber> value) {
        this.barberlist = value;
    }

}

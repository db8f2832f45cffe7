/*
 * Carries a list of BarberLevel entries; the setter keeps the caller's list object, so later
 * changes to it show through the getter.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.BarberLevel;

import java.util.List;

public class BarberlevelsData {

    private List<BarberLevel> barberlist;

    public List<BarberLevel> getBarberlist() {
        return barberlist;
    }

    public void setBarberlist(final List<BarberLevel> value) {
        this.barberlist = value;
    }

}

/*
 * Carries a list of BarberRemarks entries; the accessor pair stores and returns the caller's list
 * itself, with no copy or null check.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.BarberRemarks;

import java.util.List;

public class RemarkToBarberData {

    private List<BarberRemarks> BarberRemarks;

    public List<BarberRemarks> getBarberRemarks() {
        return BarberRemarks;
    }

    public void setBarberRemarks(final List<BarberRemarks> value) {
        this.BarberRemarks = value;
    }

}

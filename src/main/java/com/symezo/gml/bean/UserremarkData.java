/*
 * Holds two independent lists, one of BarberRemarks entries and one of ShopRemark entries, each
 * with its own accessor pair.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.ShopRemark;

import java.util.List;

public class UserremarkData {

    /**
     * Both lists stay null until set, and each setter keeps the list it is given rather than a
     * copy.
     */
    private List<BarberRemarks> BarberRemarks;
    private List<ShopRemark> ShopRemarks;

    public List<ShopRemark> getShopRemarks() {
        return ShopRemarks;
    }

    public void setShopRemarks(final List<ShopRemark> value) {
        this.ShopRemarks = value;
    }

    public List<BarberRemarks> getBarberRemarks() {
        return BarberRemarks;
    }

    public void setBarberRemarks(final List<BarberRemarks> value) {
        this.BarberRemarks = value;
    }
}

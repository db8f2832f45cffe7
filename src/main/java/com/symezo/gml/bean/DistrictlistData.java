/*
 * Carries a list of DistrictList entries, passing the caller's list reference straight in and out
 * without copying or null checks.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.DistrictList;

import java.util.List;

public class DistrictlistData {

    private List<DistrictList> DistrictList;

    public List<DistrictList> getDistrictList() {
        return DistrictList;
    }

    public void setDistrictList(final List<DistrictList> value) {
        this.DistrictList = value;
    }

}

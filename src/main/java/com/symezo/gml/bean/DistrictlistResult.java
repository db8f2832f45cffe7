/*
 * Extends BaseResult with a DistrictlistData payload, stored and returned as the same reference.
 */
package com.symezo.gml.bean;

public class DistrictlistResult extends BaseResult {

    private DistrictlistData data;

    public DistrictlistData getData() {
        return data;
    }

    public void setData(final DistrictlistData value) {
        this.data = value;
    }

}

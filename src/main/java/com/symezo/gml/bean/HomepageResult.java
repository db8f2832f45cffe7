/*
 * Extends BaseResult with a HomepageData payload, null until setData assigns a value.
 */
package com.symezo.gml.bean;

public class HomepageResult extends BaseResult {

    private HomepageData data;

    public HomepageData getData() {
        return data;
    }

    public void setData(final HomepageData value) {
        this.data = value;
    }

}

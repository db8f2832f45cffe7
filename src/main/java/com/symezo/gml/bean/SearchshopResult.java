/*
 * Extends BaseResult with a SearchshopData payload held in one data field.
 */
package com.symezo.gml.bean;

public class SearchshopResult extends BaseResult {

    private SearchshopData data;

    public SearchshopData getData() {
        return data;
    }

    public void setData(final SearchshopData value) {
        this.data = value;
    }

}

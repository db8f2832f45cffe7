/*
 * Extends BaseResult with a PromotionlistData payload, stored and returned as the same reference.
 */
package com.symezo.gml.bean;

public class PromotionlistResult extends BaseResult {

    private PromotionlistData data;

    public PromotionlistData getData() {
        return data;
    }

    public void setData(final PromotionlistData value) {
        this.data = value;
    }

}

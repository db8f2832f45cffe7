/*
 * Carries a list of Promotions entries; the setter keeps the caller's list, so later edits to that
 * list show through the getter.
 */
package com.symezo.gml.bean;

import com.symezo.gml.bean.entity.Promotions;

import java.util.List;

public class PromotionlistData {

    private List<Promotions> promotions;

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(final List<Promotions> value) {
        this.promotions = value;
    }

}

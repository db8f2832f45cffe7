/*
 * Read-only bean filled by Gson: a district's name and its business circles as City beans.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A district of a city with its business circles ({ID, Name}, the shape of City).
 */
public class DistrictList {
    private String Name;
    /**
     * Empty by default, so a reply without the key gives no circles instead of null.
     */
    private List<City> BusinessCircleList = new ArrayList<>();

    public String getName() {
        return Name;
    }

    public List<City> getBusinessCircleList() {
        return BusinessCircleList;
    }
}

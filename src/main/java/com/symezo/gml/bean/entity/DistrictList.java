package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A district of a city with its business circles.
 */
public class DistrictList {
    private String Name;
    private List<BusinessCircle> BusinessCircleList = new ArrayList<>();

    public String getName() {
        return Name;
    }

    public List<BusinessCircle> getBusinessCircleList() {
        return BusinessCircleList;
    }

    public static class BusinessCircle {
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}

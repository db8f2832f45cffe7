/*
 * A plain ID and name pair, also used as the element type of DistrictList's business circles.
 */
package com.symezo.gml.bean.entity;

public class City {
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}

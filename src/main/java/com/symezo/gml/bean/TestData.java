/*
 * Holds two String values, a name and a city, each with its own getter and setter, and each null
 * by default.
 */
package com.symezo.gml.bean;

public class TestData {

    private String name;
    private String city;

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(final String value) {
        this.city = value;
    }

}

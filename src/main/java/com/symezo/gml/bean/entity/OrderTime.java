/*
 * Holds four numbered holiday strings and four numbered lists of Day objects, each with a plain
 * getter and setter. No method links a Holiday field to the Day list with the same number or reads
 * one to set another, so any pairing by suffix is left to callers. Values are null until set, and
 * lists are kept by reference.
 */
package com.symezo.gml.bean.entity;

import java.util.List;

public class OrderTime {

    private String Holiday0;
    private String Holiday1;
    private String Holiday2;
    private String Holiday3;

    public String getHoliday0() {
        return Holiday0;
    }

    public void setHoliday0(String Holiday0) {
        this.Holiday0 = Holiday0;
    }

    public String getHoliday1() {
        return Holiday1;
    }

    public void setHoliday1(String Holiday1) {
        this.Holiday1 = Holiday1;
    }

    public String getHoliday2() {
        return Holiday2;
    }

    public void setHoliday2(String Holiday2) {
        this.Holiday2 = Holiday2;
    }

    public String getHoliday3() {
        return Holiday3;
    }

    public void setHoliday3(String Holiday3) {
        this.Holiday3 = Holiday3;
    }

    /**
     * The Day lists are declared after the holiday accessors; declaration order has no effect on
     * behavior.
     */
    private List<Day> Day0;
    private List<Day> Day1;
    private List<Day> Day2;
    private List<Day> Day3;

    public List<Day> getDay0() {
        return Day0;
    }

    public void setDay0(List<Day> Day0) {
        this.Day0 = Day0;
    }

    public List<Day> getDay1() {
        return Day1;
    }

    public void setDay1(List<Day> Day1) {
        this.Day1 = Day1;
    }

    public List<Day> getDay2() {
        return Day2;
    }

    public void setDay2(List<Day> Day2) {
        this.Day2 = Day2;
    }

    public List<Day> getDay3() {
        return Day3;
    }

    public void setDay3(List<Day> Day3) {
        this.Day3 = Day3;
    }
}

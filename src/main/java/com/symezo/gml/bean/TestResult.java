/*
 * Extends BaseResult with a TestData payload held in one field.
 */
package com.symezo.gml.bean;

public class TestResult extends BaseResult {

    private TestData data;

    public TestData getData() {
        return this.data;
    }

    public void setData(final TestData value) {
        this.data = value;
    }

}

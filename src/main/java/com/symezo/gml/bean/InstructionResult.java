/*
 * Extends BaseResult with one InstructionData payload, set and read by reference.
 */
package com.symezo.gml.bean;

public class InstructionResult extends BaseResult {

    private InstructionData data;

    public InstructionData getData() {
        return data;
    }

    public void setData(final InstructionData value) {
        this.data = value;
    }
}

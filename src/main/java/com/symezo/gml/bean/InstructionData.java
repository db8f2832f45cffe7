package com.symezo.gml.bean;

import java.util.List;

public class InstructionData {

    /**
     * Instrunction1 holds a single String, while Instrunction2 through Instrunction8 each hold a
     * List. Callers therefore have to treat the first entry differently from the rest.
     */
    private String Instrunction1;
    private List<String> Instrunction2;
    private List<String> Instrunction3;
    private List<String> Instrunction4;
    private List<String> Instrunction5;
    private List<String> Instrunction6;
    private List<String> Instrunction7;
    private List<String> Instrunction8;

    public String getInstrunction1() {
        return this.Instrunction1;
    }

    public void setInstrunction1(final String value) {
        this.Instrunction1 = value;
    }

    /**
     * The list setters keep the caller's own list rather than a copy, so later changes to that
     * list show through the getters. Any field that was never set is null.
     */
    public List<String> getInstrunction2() {
        return Instrunction2;
    }

    public void setInstrunction2(final List<String> value) {
        this.Instrunction2 = value;
    }

    /**
     * @return the Instrunction3
     */
    public List<String> getInstrunction3() {
        return Instrunction3;
    }

    /**
     * @param Instrunction3 the Instrunction3 to set
     */
    public void setInstrunction3(List<String> Instrunction3) {
        this.Instrunction3 = Instrunction3;
    }

    /**
     * @return the Instrunction4
     */
    public List<String> getInstrunction4() {
        return Instrunction4;
    }

    /**
     * @param Instrunction4 the Instrunction4 to set
     */
    public void setInstrunction4(List<String> Instrunction4) {
        this.Instrunction4 = Instrunction4;
    }

    /**
     * @return the Instrunction5
     */
    public List<String> getInstrunction5() {
        return Instrunction5;
    }

    /**
     * @param Instrunction5 the Instrunction5 to set
     */
    public void setInstrunction5(List<String> Instrunction5) {
        this.Instrunction5 = Instrunction5;
    }

    /**
     * @return the Instrunction6
     */
    public List<String> getInstrunction6() {
        return Instrunction6;
    }

    /**
     * @param Instrunction6 the Instrunction6 to set
     */
    public void setInstrunction6(List<String> Instrunction6) {
        this.Instrunction6 = Instrunction6;
    }

    /**
     * @return the Instrunction7
     */
    public List<String> getInstrunction7() {
        return Instrunction7;
    }

    /**
     * @param Instrunction7 the Instrunction7 to set
     */
    public void setInstrunction7(List<String> Instrunction7) {
        this.Instrunction7 = Instrunction7;
    }

    /**
     * @return the Instrunction8
     */
    public List<String> getInstrunction8() {
        return Instrunction8;
    }

    /**
     * @param Instrunction8 the Instrunction8 to set
     */
    public void setInstrunction8(List<String> Instrunction8) {
        this.Instrunction8 = Instrunction8;
    }

}

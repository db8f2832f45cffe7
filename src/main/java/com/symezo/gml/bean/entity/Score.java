/*
 * Carries four score Strings, each behind a plain getter and setter, with no other logic.
 */
package com.symezo.gml.bean.entity;

public class Score {

    private String Score1;
    private String Score2;
    private String Score3;
    /**
     * Score is set on its own and never computed from Score1 to Score3, so a caller must set it to
     * keep them consistent; the field also shares the class's name.
     */
    private String Score;

    public String getScore1() {
        return Score1;
    }

    public void setScore1(String Score1) {
        this.Score1 = Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public void setScore2(String Score2) {
        this.Score2 = Score2;
    }

    public String getScore3() {
        return Score3;
    }

    public void setScore3(String Score3) {
        this.Score3 = Score3;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }
}

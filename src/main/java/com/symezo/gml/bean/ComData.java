/*
 * Groups nine String values, among them remark and reply texts, a picture URL, a type, a credit
 * value and an sms value. Each is read and written through its own accessor pair, with no parsing,
 * trimming or validation of the text.
 */
package com.symezo.gml.bean;

public class ComData {

    /**
     * No constructor fills these fields, so each one starts as null, and a fresh ComData reports
     * null from every getter until the matching setter runs.
     */
    private String ID;
    private String PictureURL;
    private String shopremark;
    private String barberremark;
    private String barberremarkreply;
    private String shopremarkreply;
    private String Type;
    /**
     * Credit is held as a String here, and nothing in this class converts it to a number.
     */
    private String Credit;
    private String sms;

    /**
     * @return the sms
     */
    public String getSms() {
        return sms;
    }

    /**
     * @param sms the sms to set
     */
    public void setSms(String sms) {
        this.sms = sms;
    }
    /**
     * Like every getter in this class, this returns the stored value unchanged.
     */
    public String getID() {
        return ID;
    }

    public void setID(final String value) {
        this.ID = value;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(final String value) {
        this.PictureURL = value;
    }

    public String getShopremark() {
        return shopremark;
    }

    public void setShopremark(final String value) {
        this.shopremark = value;
    }

    public String getBarberremark() {
        return barberremark;
    }

    public void setBarberremark(final String value) {
        this.barberremark = value;
    }

    public String getBarberremarkreply() {
        return barberremarkreply;
    }

    public void setBarberremarkreply(final String value) {
        this.barberremarkreply = value;
    }

    public String getShopremarkreply() {
        return shopremarkreply;
    }

    public void setShopremarkreply(final String value) {
        this.shopremarkreply = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(final String value) {
        this.Type = value;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(final String value) {
        this.Credit = value;
    }

}

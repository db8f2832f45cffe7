/*
 * Holds one promotion entry as ID, notes and date Strings with plain accessors; nothing parses the
 * date or checks any field.
 */
package com.symezo.gml.bean.entity;

public class Promotions {
    private String ID;
    private String Notes;
    private String Date;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}

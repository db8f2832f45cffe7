/*
 * Holds one reply as ID, notes and person Strings with plain accessors; ShopRemark keeps a list of
 * these.
 */
package com.symezo.gml.bean.entity;

public class Replys {
    private String ID;
    private String Notes;
    private String Person;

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

    public String getPerson() {
        return Person;
    }

    public void setPerson(String Person) {
        this.Person = Person;
    }
}

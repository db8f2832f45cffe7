/*
 * Read-only bean for one barber review that Gson fills by field name. It also has a client-side
 * IsEdit flag, which setIsEdit toggles while a reply is being written. The scores, amount, date
 * and time all arrive as strings and are not parsed here.
 */
package com.symezo.gml.bean.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One review of a barber, shaped like ShopRemark. User is the reviewer's display name and
 * PictureURL the reviewer's avatar; HideName "1" means anonymous.
 */
public class BarberRemarks {
    private String ID;
    private String BarberID;
    private String BarberName;
    private String User;
    private String UserName;
    private String HideName;
    private String PictureURL;
    /**
     * Starts as an empty list, so getPictures is not null when the reply leaves the key out; a
     * JSON null still replaces it with null.
     */
    private List<Picture> Pictures = new ArrayList<>();
    private String Notes;
    private String Score;
    private String Score1;
    private String Score2;
    private String Score3;
    private String Amount;
    private String Date;
    private String Time;
    /**
     * Same default as Pictures: the list is empty when the key is absent.
     */
    private List<Replys> Replys = new ArrayList<>();
    /**
     * Set on the client while the barber writes a reply; the server does not send it.
     */
    private boolean IsEdit;

    public String getID() {
        return ID;
    }

    public String getBarberID() {
        return BarberID;
    }

    public String getBarberName() {
        return BarberName;
    }

    public String getUser() {
        return User;
    }

    public String getUserName() {
        return UserName;
    }

    public String getHideName() {
        return HideName;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public List<Picture> getPictures() {
        return Pictures;
    }

    public String getNotes() {
        return Notes;
    }

    public String getScore() {
        return Score;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public String getScore3() {
        return Score3;
    }

    public String getAmount() {
        return Amount;
    }

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return Time;
    }

    public List<Replys> getReplys() {
        return Replys;
    }

    /**
     * Gson assigns fields directly, so with no IsEdit key in the reply this stays false on every
     * parsed remark until setIsEdit changes it.
     */
    public boolean getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(boolean IsEdit) {
        this.IsEdit = IsEdit;
    }
}

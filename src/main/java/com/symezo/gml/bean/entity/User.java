/*
 * Holds one user's profile as text fields plus a nested Barber object, each behind a plain getter
 * and setter with no checks or derived values. Everything is kept exactly as set and is null until
 * then; counts such as PictureNum and values such as Type or LoginType are Strings, so callers
 * parse them.
 */
package com.symezo.gml.bean.entity;

public class User {
    private String ID;
    private String Name;
    private String PictureURL;
    private String Sex;
    private String Phone;
    /**
     * Code is stored and returned as set; nothing here checks or clears it.
     */
    private String Code;
    private String City;
    private String LoginType;
    private String RegName;
    private String Type;
    private String PictureNum;
    /**
     * Remark and NoRemark are two separate strings; neither is derived from the other.
     */
    private String Remark;
    private String NoRemark;
    /**
     * BarberID and the Barber object are set separately and nothing ties the ID to the object, so
     * callers must update both together.
     */
    private String BarberID;
    private Barber Barber;

    public String getBarberID() {
        return BarberID;
    }

    public void setBarberID(String BarberID) {
        this.BarberID = BarberID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getNoRemark() {
        return NoRemark;
    }

    public void setNoRemark(String NoRemark) {
        this.NoRemark = NoRemark;
    }

    public String getPictureNum() {
        return PictureNum;
    }

    public void setPictureNum(String PictureNum) {
        this.PictureNum = PictureNum;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String PictureURL) {
        this.PictureURL = PictureURL;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String LoginType) {
        this.LoginType = LoginType;
    }

    public String getRegName() {
        return RegName;
    }

    public void setRegName(String RegName) {
        this.RegName = RegName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * The return type is written out in full but names the same Barber class as the field's type.
     */
    public com.symezo.gml.bean.entity.Barber getBarber() {
        return Barber;
    }

    public void setBarber(Barber Barber) {
        this.Barber = Barber;
    }
}

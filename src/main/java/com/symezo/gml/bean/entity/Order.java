/*
 * Holds one order as a flat set of text fields plus two nested lists, with a plain getter and
 * setter for each field and no other logic. Every value, including amounts, points, dates and
 * times, is kept as a String exactly as set, so nothing is parsed, checked or computed here and
 * any conversion falls to the caller. Fields start as null and stay null until their setter runs.
 * The two lists are stored and returned by reference, so a change a caller makes to a returned
 * list shows up in the order.
 */
package com.symezo.gml.bean.entity;

import java.util.List;

public class Order {
    /**
     * ShopID and Shop are separate fields, as are BarberID and Barber; no code here keeps an ID
     * and its companion field in step, so a caller that changes one must set the other itself.
     */
    private String ShopID;
    private String BarberID;
    /**
     * px and py are plain strings held side by side; nothing here checks or relates their
     * contents.
     */
    private String px;
    private String py;
    /**
     * Deposit, PointAmount and the other amount fields are text, so comparing or summing them
     * needs parsing by the caller, and an unset amount is null rather than zero.
     */
    private String Deposit;
    private String PointAmount;
    private String ID;
    /**
     * ID and OrderNO are kept apart; neither is derived from the other.
     */
    private String OrderNO;
    private String UserName;
    private String Sex;
    private String UserPhone;
    private String ItemName;
    /**
     * Date and Time are two separate strings, and OrderTime below is a third; none is parsed or
     * combined here.
     */
    private String Date;
    private String Time;
    private String BarberName;
    private String ShopName;
    private String Address;
    private String ShopPhone;
    /**
     * This OrderTime field is a String, not the OrderTime class of the same package, so an
     * OrderTime object cannot be assigned to it.
     */
    private String OrderTime;
    /**
     * Shop, Barber and User here are Strings, unlike the Barber type that Shop and User hold
     * elsewhere in the package, so an entity object cannot be stored in them.
     */
    private String Shop;
    private String Barber;
    private String BillAmount;
    /**
     * State is free text; no set of allowed values is enforced.
     */
    private String State;
    /**
     * Item holds a list of Item objects despite its singular name, and its accessors are getItem
     * and setItem.
     */
    private List<Item> Item;
    private String Points;
    private String RedPager;
    /**
     * Coupon and voucher each carry a number and an amount as separate strings; nothing checks
     * that an amount is present when its number is.
     */
    private String CouponNO;
    private String CouponAmount;
    private String VoucherNO;
    private String VoucherAmount;
    private String User;
    /**
     * DiscountCards is null until set, so callers must check before iterating.
     */
    private List<DiscountCard> DiscountCards;


    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getBarberID() {
        return BarberID;
    }

    public void setBarberID(String BarberID) {
        this.BarberID = BarberID;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public String getPointAmount() {
        return PointAmount;
    }

    public void setPointAmount(String PointAmount) {
        this.PointAmount = PointAmount;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }


    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getBarberName() {
        return BarberName;
    }

    public void setBarberName(String BarberName) {
        this.BarberName = BarberName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String ShopPhone) {
        this.ShopPhone = ShopPhone;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String Shop) {
        this.Shop = Shop;
    }

    public String getBarber() {
        return Barber;
    }

    public void setBarber(String Barber) {
        this.Barber = Barber;
    }

    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String BillAmount) {
        this.BillAmount = BillAmount;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }


    /**
     * Returns the stored list itself, not a copy, or null if setItem was never called.
     */
    public List<Item> getItem() {
        return Item;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this order too.
     */
    public void setItem(List<Item> Item) {
        this.Item = Item;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String Points) {
        this.Points = Points;
    }

    public String getRedPager() {
        return RedPager;
    }

    public void setRedPager(String RedPager) {
        this.RedPager = RedPager;
    }

    public String getCouponNO() {
        return CouponNO;
    }

    public void setCouponNO(String CouponNO) {
        this.CouponNO = CouponNO;
    }

    public String getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(String CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public String getVoucherNO() {
        return VoucherNO;
    }

    public void setVoucherNO(String VoucherNO) {
        this.VoucherNO = VoucherNO;
    }

    public String getVoucherAmount() {
        return VoucherAmount;
    }

    public void setVoucherAmount(String VoucherAmount) {
        this.VoucherAmount = VoucherAmount;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String User) {
        this.User = User;
    }

    public List<DiscountCard> getDiscountCards() {
        return DiscountCards;
    }

    /**
     * Stores the reference as given; passing null clears the cards.
     */
    public void setDiscountCards(List<DiscountCard> DiscountCards) {
        this.DiscountCards = DiscountCards;
    }
}

/*
 * Holds a user's wallet data on top of the shared result fields from BaseResult: credit and
 * deposit amounts, a Points and a RedPager object, and lists of Coupon and Voucher entries, each
 * read and written through a getter and setter pair.
 */
package com.symezo.gml.bean.entity;

import com.symezo.gml.bean.BaseResult;

import java.util.List;

public class UserWallet extends BaseResult {
	/**
	 * Amounts are kept as strings; nothing here parses or checks them.
	 */
	private String Credit;
	private String Deposit;
	private Points Points;
	private RedPager RedPager;
	private List<Coupon> Coupon;
	private List<Voucher> Voucher;
	public String getCredit() {
		return Credit;
	}
	public void setCredit(String credit) {
		Credit = credit;
	}
	public String getDeposit() {
		return Deposit;
	}
	public void setDeposit(String deposit) {
		Deposit = deposit;
	}
	public Points getPoints() {
		return Points;
	}
	public void setPoints(Points points) {
		Points = points;
	}
	public RedPager getRedPager() {
		return RedPager;
	}
	public void setRedPager(RedPager redPager) {
		RedPager = redPager;
	}
	public List<Coupon> getCoupon() {
		return Coupon;
	}
	public void setCoupon(List<Coupon> coupon) {
		Coupon = coupon;
	}
	public List<Voucher> getVoucher() {
		return Voucher;
	}
	public void setVoucher(List<Voucher> voucher) {
		Voucher = voucher;
	}
	
	
}

/*
 * Plain holder for one voucher's ID, number and amount, all kept as unparsed strings with one
 * getter and setter each.
 */
package com.symezo.gml.bean.entity;

public class Voucher {
	private String ID;
	private String NO;
	private String Amount;
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public String getNO() {
		return NO;
	}
	public void setNO(String no) {
		NO = no;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	
	

}

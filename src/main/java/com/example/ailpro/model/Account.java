/*
 * Carries one payment record as plain strings, either built empty and filled through setters or
 * read in one pass from a JSON object by the second constructor. No field is parsed or checked, so
 * numeric-looking values such as money and coin stay text and callers convert them.
 */
package com.example.ailpro.model;

import org.json.JSONObject;

public class Account {
	/**
	 * Every value is a String, including amounts and times; with the no-argument constructor each
	 * starts as null, while the JSON constructor leaves none null.
	 */
	private String id,uid,item_id,num,used,statu,pay_time,charge_id,coin,money,end_time,nickname,filename,name;

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public Account() {
	}

	/** Fills the fields from one record of Payment/PaymentList; a missing key reads as "". */
	public Account(JSONObject json) {
		// optString also turns a number or boolean value into its text, so a numeric id comes back
		// as, say, "42".
		id = json.optString("id");
		uid = json.optString("uid");
		item_id = json.optString("item_id");
		num = json.optString("num");
		money = json.optString("money");
		coin = json.optString("coin");
		// The field is named statu but reads the JSON key "status"; renaming either side breaks
		// the mapping.
		statu = json.optString("status");
		pay_time = json.optString("pay_time");
		end_time = json.optString("end_time");
		charge_id = json.optString("charge_id");
		used = json.optString("used");
		name = json.optString("name");
		nickname = json.optString("nickname");
		filename = json.optString("filename");
	}

	public String getCharge_id() {
		return charge_id;
	}

	public String getCoin() {
		return coin;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getFilename() {
		return filename;
	}

	public String getId() {
		return id;
	}

	public String getItem_id() {
		return item_id;
	}
	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNum() {
		return num;
	}

	public String getPay_time() {
		return pay_time;
	}

	public String getStatu() {
		return statu;
	}

	public String getUid() {
		return uid;
	}

	public String getUsed() {
		return used;
	}

	public void setCharge_id(String charge_id) {
		this.charge_id = charge_id;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public void setStatu(String statu) {
		this.statu = statu;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsed(String used) {
		this.used = used;
	}
	
}

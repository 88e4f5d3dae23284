/*
 * Holds five strings, filename, uid, nickname, gift and activity, through plain getters and
 * setters with no checking; each stays null until its setter runs.
 */
package com.example.ailpro.model;

public class TopLevel {
	/**
	 * gift and activity are text like the rest, so any numeric use needs parsing.
	 */
	private String filename,uid,nickname,gift,activity;

	public String getActivity() {
		return activity;
	}

	public String getFilename() {
		return filename;
	}

	public String getGift() {
		return gift;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUid() {
		return uid;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
}

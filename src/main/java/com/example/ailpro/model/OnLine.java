package com.example.ailpro.model;

/**
 * A visitor or online user: uid, nickname and photo.
 */
public class OnLine {
	private String uid,nickname,filename;

	public String getFilename() {
		return filename;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUid() {
		return uid;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

/*
 * Holds one record of thirteen string fields with a getter and setter for each, and is
 * Serializable so a whole instance can be written out and restored by Java serialization.
 */
package com.example.ailpro.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape, and adding,
 * removing or retyping a field makes older serialized copies unreadable.
 */
public class Gift implements Serializable {
	/**
	 * All values are Strings, which keeps every field serializable; each is null until set, and no
	 * setter validates its argument.
	 */
	private String id,uid,send_uid,item_id,num,create_time,mobile_no,idcard,propterty,school_achieve,nickname,filename,content;

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFilename() {
		return filename;
	}

	public String getId() {
		return id;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNum() {
		return num;
	}

	public String getPropterty() {
		return propterty;
	}

	public String getSchool_achieve() {
		return school_achieve;
	}

	public String getSend_uid() {
		return send_uid;
	}

	public String getUid() {
		return uid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * num is kept as text; counting with it requires parsing by the caller.
	 */
	public void setNum(String num) {
		this.num = num;
	}

	public void setPropterty(String propterty) {
		this.propterty = propterty;
	}

	public void setSchool_achieve(String school_achieve) {
		this.school_achieve = school_achieve;
	}

	public void setSend_uid(String send_uid) {
		this.send_uid = send_uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
}

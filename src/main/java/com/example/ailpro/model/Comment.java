package com.example.ailpro.model;

import java.io.Serializable;

/**
 * A comment on a talk or topic. Every field is a String; fields never set read back as null.
 */
public class Comment implements Serializable {
	private String id,talk_id,comment_id,uid,nickname,to_uid,to_nickname,content,create_time,status,type,auto_type,coin,money,from_uid,from_name;

	public String getAuto_type() {
		return auto_type;
	}

	public String getCoin() {
		return coin;
	}

	public String getComment_id() {
		return comment_id;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFrom_name() {
		return from_name;
	}

	public String getFrom_uid() {
		return from_uid;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getNickname() {
		return nickname;
	}

	public String getStatus() {
		return status;
	}

	public String getTalk_id() {
		return talk_id;
	}

	public String getTo_nickname() {
		return to_nickname;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public void setAuto_type(String auto_type) {
		this.auto_type = auto_type;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTalk_id(String talk_id) {
		this.talk_id = talk_id;
	}

	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

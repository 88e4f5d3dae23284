/*
 * Stores one chat message's fields as strings through getter and setter pairs only; there is no
 * constructor taking data, so each field is null until its setter runs.
 */
package com.example.ailpro.model;

public class ChatMsgEntity {
	/**
	 * Derived from the class's simple name, so it follows any rename of the class.
	 */
	private static final String TAG = ChatMsgEntity.class.getSimpleName();
	private String id;

	private String from_uid;

	private String to_uid;

	private String from_name;

	private String type;

	private String status;

	/**
	 * Content is stored exactly as given; nothing here trims, escapes or limits its length.
	 */
	private String content;

	/**
	 * Kept as text in whatever format the caller supplies; no parsing or ordering is done here.
	 */
	private String create_time;

	private String msg_key;

	private String auto_type;

	/**
	 * coin and money are strings too, so any sum or comparison must parse them first.
	 */
	private String coin;

	private String money;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFrom_uid() {
		return from_uid;
	}

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public String getFrom_name() {
		return from_name;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getMsg_key() {
		return msg_key;
	}

	public void setMsg_key(String msg_key) {
		this.msg_key = msg_key;
	}

	public String getAuto_type() {
		return auto_type;
	}

	public void setAuto_type(String auto_type) {
		this.auto_type = auto_type;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}

package com.example.ailpro.model;

/**
 * A pushed message fetched by the poll service.
 */
public class PushModel {
	private String id,uid,receive_uid,title,content,img,status,create_time;

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getReceive_uid() {
		return receive_uid;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setReceive_uid(String receive_uid) {
		this.receive_uid = receive_uid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

package com.example.ailpro.model;

import java.util.List;

/**
 * A topic with its counts as Strings; praiseList holds the Praise entries.
 */
public class Topic {
	private String id,admin_id,title,content,img_file,comments,praises,ispraise,status,create_time;
	private List praiseList;

	public String getAdmin_id() {
		return admin_id;
	}

	public String getComments() {
		return comments;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getImg_file() {
		return img_file;
	}

	public String getIspraise() {
		return ispraise;
	}

	public List getPraiseList() {
		return praiseList;
	}

	public String getPraises() {
		return praises;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setAdmin_id(String admin_id) {
		this.admin_id = admin_id;
	}

	public void setComments(String comments) {
		this.comments = comments;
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

	public void setImg_file(String img_file) {
		this.img_file = img_file;
	}

	public void setIspraise(String ispraise) {
		this.ispraise = ispraise;
	}

	public void setPraiseList(List praiseList) {
		this.praiseList = praiseList;
	}

	public void setPraises(String praises) {
		this.praises = praises;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * Holds one record's data as strings plus two lists, commentList and praiseList, all set and read
 * through plain accessors. It is Serializable, so a whole instance, lists included, can go through
 * Java serialization as long as every list element is serializable too.
 */
package com.example.ailpro.model;

import java.io.Serializable;
import java.util.List;

public class Talk implements Serializable{
	/**
	 * All scalar values are Strings, null until set; the strings comments and praises are stored
	 * separately from commentList and praiseList, and nothing here keeps them in step.
	 */
	private String id,uid,topic_id,nickname,create_time,title,content,imgs,age,whited,ischeck,
			filename,income,comments,ispraise,praises,live_city,birthday,status,have_new,iswhite;

	/**
	 * Raw List types fix no element type, so callers cast what they take out, and a wrong cast
	 * fails only at runtime with ClassCastException.
	 */
	private List commentList,praiseList;

	public String getAge() {
		return age;
	}

	public String getBirthday() {
		return birthday;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes items changes this object's
	 * list as well.
	 */
	public List getCommentList() {
		return commentList;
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

	public String getFilename() {
		return filename;
	}

	public String getHave_new() {
		return have_new;
	}

	public String getId() {
		return id;
	}

	public String getImgs() {
		return imgs;
	}

	public String getIncome() {
		return income;
	}

	public String getIscheck() {
		return ischeck;
	}

	public String getIspraise() {
		return ispraise;
	}

	public String getIswhite() {
		return iswhite;
	}

	public String getLive_city() {
		return live_city;
	}

	public String getNickname() {
		return nickname;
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

	public String getTopic_id() {
		return topic_id;
	}

	public String getUid() {
		return uid;
	}

	public String getWhited() {
		return whited;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; later changes to that list show
	 * through this object.
	 */
	public void setCommentList(List commentList) {
		this.commentList = commentList;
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

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setHave_new(String have_new) {
		this.have_new = have_new;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public void setIspraise(String ispraise) {
		this.ispraise = ispraise;
	}

	public void setIswhite(String iswhite) {
		this.iswhite = iswhite;
	}

	public void setLive_city(String live_city) {
		this.live_city = live_city;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Same sharing as setCommentList: the reference is stored as given, and null is accepted.
	 */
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

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWhited(String whited) {
		this.whited = whited;
	}

	
}

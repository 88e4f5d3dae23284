/*
 * Holds one record of fourteen string fields with a getter and setter for each and no other logic.
 */
package com.example.ailpro.model;

public class Xiang {
	/**
	 * Every value, including sign_stime, sign_etime and activity_time, is a String, so nothing
	 * here enforces a format and any comparison of them must parse them first.
	 */
	private String id,title,banner,files,remark,location,status,
	sign_stime,sign_etime,activity_time,sign_mans,sign_women,mans,women;

	public String getActivity_time() {
		return activity_time;
	}

	public String getBanner() {
		return banner;
	}

	/**
	 * files is a single string; if it holds several entries, splitting them is up to the caller.
	 */
	public String getFiles() {
		return files;
	}

	public String getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * mans, women, sign_mans and sign_women are text as well; nothing ties the sign_ values to the
	 * plain ones or checks that either is a number.
	 */
	public String getMans() {
		return mans;
	}

	public String getRemark() {
		return remark;
	}

	public String getSign_etime() {
		return sign_etime;
	}

	public String getSign_mans() {
		return sign_mans;
	}

	public String getSign_stime() {
		return sign_stime;
	}

	public String getSign_women() {
		return sign_women;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getWomen() {
		return women;
	}

	public void setActivity_time(String activity_time) {
		this.activity_time = activity_time;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMans(String mans) {
		this.mans = mans;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSign_etime(String sign_etime) {
		this.sign_etime = sign_etime;
	}

	public void setSign_mans(String sign_mans) {
		this.sign_mans = sign_mans;
	}

	public void setSign_stime(String sign_stime) {
		this.sign_stime = sign_stime;
	}

	public void setSign_women(String sign_women) {
		this.sign_women = sign_women;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWomen(String women) {
		this.women = women;
	}
	
}

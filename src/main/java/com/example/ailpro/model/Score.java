package com.example.ailpro.model;

/**
 * One row of the points history.
 */
public class Score {
	private String id,uid,name,score,create_time;

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}

	public String getUid() {
		return uid;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}

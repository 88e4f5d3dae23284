package com.example.ailpro.model;

/**
 * A chat background that can be chosen.
 */
public class MsgBgList {
	private String id,name,image,create_time;

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}
}

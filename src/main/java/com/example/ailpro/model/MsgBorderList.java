package com.example.ailpro.model;

/**
 * A chat bubble border that can be chosen.
 */
public class MsgBorderList {
	private String id,name,list_image,create_time;

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getList_image() {
		return list_image;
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

	public void setList_image(String list_image) {
		this.list_image = list_image;
	}

	public void setName(String name) {
		this.name = name;
	}
}

package com.example.ailpro.model;

/**
 * An item of the wheel pickers: index is its position, id and name its value.
 */
public class Menu {
	private String id,name;
	private int index;
	private boolean ischeck;

	public Menu() {
	}

	public Menu(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public void setName(String name) {
		this.name = name;
	}
}

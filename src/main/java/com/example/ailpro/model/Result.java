package com.example.ailpro.model;

/**
 * The "new style" answer {"status":..,"message":..}; message holds text, or the JSON text of an
 * object or array.
 */
public class Result {
	private String status,message;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

package com.TelteRen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model. Serializable so it can be put into Intent extras.
 */
public class Ads implements Serializable {
	
	public Ads() {
	}

	@SerializedName("id")
	public int id;
	@SerializedName("image")
	public String image;
}

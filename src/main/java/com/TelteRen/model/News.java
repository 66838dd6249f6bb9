package com.TelteRen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can be passed as the "news" Intent extra.
 */
public class News implements Serializable{
	
	public News() { }
	
	@SerializedName("id")
	public int id;
	
	@SerializedName("title")
	public String title;
	
	@SerializedName("image")
	public String image;
	
	/**
	 * JSON key "date". ProjectsFragment splits it on '-' into a date and a time.
	 */
	@SerializedName("date")
	public String time;
	
	@SerializedName("description")
	public String description;
	
	@SerializedName("posted_on")
	public String posted_on;
}

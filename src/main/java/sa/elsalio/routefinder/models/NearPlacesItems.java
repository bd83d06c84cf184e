/*
 * Serializable model with two forms: a single entry holding an id, a title and an int thumbnail
 * value, or a wrapper around a list of entries.
 */
package sa.elsalio.routefinder.models;

import java.io.Serializable;
import java.util.ArrayList;

public class NearPlacesItems implements Serializable{

	private int Id;
	private String Title;
	private int Thumbnail_Image;

	private ArrayList<NearPlacesItems> itemslist;
	public NearPlacesItems(int Id, String Title, int thumb_img) {
		this.Id = Id;
		this.Title = Title;
		this.Thumbnail_Image = thumb_img;
	}

	/**
	 * In the list form the single-entry fields keep their defaults of 0 and null, and the list is
	 * stored by reference.
	 */
	public NearPlacesItems(ArrayList<NearPlacesItems> data) {
		itemslist = data;
	}

	/**
	 * Returns null for objects built with the three-argument constructor.
	 */
	public ArrayList<NearPlacesItems> getItemsList() {
		return itemslist;
	}


	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getThumbnail_Image() {
		return Thumbnail_Image;
	}

	public void setThumbnail_Image(int thumbnail_Image) {
		Thumbnail_Image = thumbnail_Image;
	}

}

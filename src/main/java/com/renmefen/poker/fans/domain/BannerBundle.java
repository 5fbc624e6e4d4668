/*
 * Carries one banner group: its type, text, size, link and image, with lists of banners and
 * tournaments and an owner id. Setters store whatever is passed in, and getters hand back the same
 * list objects, so changes made through a returned list show up in the bundle.
 */
package com.renmefen.poker.fans.domain;

import java.util.ArrayList;
import java.util.List;

public class BannerBundle {
	
	private BannerType bannerType;
	private String title;
	private String detail;
	private int width;
	private int height;
	private String linkUrl;
	private String imageUrl;
	/**
	 * Both lists start empty rather than null, so getters return a usable list until a setter
	 * stores null.
	 */
	private List<Banner> banners = new ArrayList<Banner>();
	private List<Tournament> tours = new ArrayList<Tournament>();
	/**
	 * Long, not long, so an unset owner reads as null instead of zero.
	 */
	private Long ownerId;
	
	
	public void setBannerType(BannerType bannerType) {
		this.bannerType = bannerType;
	}
	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	/**
	 * Width and height are plain ints that default to zero; nothing here checks that they are
	 * positive.
	 */
	public void setHeight(int height) {
		this.height = height;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTours(List<Tournament> tours) {
		this.tours = tours;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public BannerType getBannerType() {
		return bannerType;
	}
	public String getTitle() {
		return title;
	}
	public String getDetail() {
		return detail;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public List<Banner> getBanners() {
		return banners;
	}
	public List<Tournament> getTours() {
		return tours;
	}
}

package com.renmefen.poker.fans.domain;

import com.mikepenz.iconics.IconicsDrawable;

/**
 * One row of the notices screen: club news arrive in this form, and system notices and messages
 * are copied into it. The news date is an ISO-8601 string.
 */
public class ClubNews {

	private String title;
	private String detail;
	private String newsDate;
	private String clubName;
	/**
	 * Set by the screen for display; never part of the JSON.
	 */
	private transient IconicsDrawable typeImage;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getNewsDate() {
		return newsDate;
	}

	public void setNewsDate(String newsDate) {
		this.newsDate = newsDate;
	}

	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public IconicsDrawable getTypeImage() {
		return typeImage;
	}

	public void setTypeImage(IconicsDrawable typeImage) {
		this.typeImage = typeImage;
	}
}

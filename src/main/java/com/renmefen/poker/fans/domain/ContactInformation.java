package com.renmefen.poker.fans.domain;

/**
 * Contact rows shared by clubs and spots. The location is the short form shown in lists, the full
 * location the address shown on maps and detail pages.
 */
public class ContactInformation extends BaseEntity {

	private static final long serialVersionUID = -2871960255208347125L;

	private String tel;
	private String fax;
	private String email;
	private String homePage;
	private String location;
	private String fullLocation;

	public String getTel() {
		return tel;
	}

	public String getFax() {
		return fax;
	}

	public String getEmail() {
		return email;
	}

	public String getHomePage() {
		return homePage;
	}

	public String getLocation() {
		return location;
	}

	public String getFullLocation() {
		return fullLocation;
	}
}

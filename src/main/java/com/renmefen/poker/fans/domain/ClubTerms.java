/*
 * Holds a club's terms text in a default and an English field, along with the club's id, name and
 * member fee.
 */
package com.renmefen.poker.fans.domain;

public class ClubTerms extends BaseEntity {
	
	private static final long serialVersionUID = -3916216979181009953L;
	
	private Long clubId;
	private String clubName;
	/**
	 * A long, so an unset fee reads as zero, not null.
	 */
	private long memberFee;
	private String clubTerms;
	/**
	 * Kept apart from clubTerms; nothing here falls back from one text to the other.
	 */
	private String clubTermsEnglish;
	
	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}
	public void setClubName(String clubName) {
		this.clubName = clubName;
	}
	public void setClubTerms(String clubTerms) {
		this.clubTerms = clubTerms;
	}
	public void setClubTermsEnglish(String clubTermsEnglish) {
		this.clubTermsEnglish = clubTermsEnglish;
	}
	public void setMemberFee(long memberFee) {
		this.memberFee = memberFee;
	}
	
	public Long getClubId() {
		return clubId;
	}
	public String getClubName() {
		return clubName;
	}
	public String getClubTerms() {
		return clubTerms;
	}
	public long getMemberFee() {
		return memberFee;
	}
	public String getClubTermsEnglish() {
		return clubTermsEnglish;
	}
}

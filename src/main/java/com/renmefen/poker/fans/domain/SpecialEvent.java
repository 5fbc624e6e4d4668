/*
 * Describes an event: name and detail text, three image URLs, start and end dates, two free-text
 * sponsor fields, a PokerClub host, a final Tournament, a qualifier flag and a player count. The
 * accessors only store and return values, so nothing here keeps the end date after the start date
 * or ties hostBy to host.
 */
package com.renmefen.poker.fans.domain;

public class SpecialEvent extends BaseEntity {
	private static final long serialVersionUID = 2001805351505220864L;
	private Long id;
	private String name;
	private String detail;
	private String smallImageUrl;
	private String bigImageUrl;
	private String topImageUrl;
	/**
	 * Dates are kept as plain strings and never parsed here, so their format and order are
	 * whatever the writer supplies.
	 */
	private String startDate;
	private String endDate;
	private String supportBy;
	private String hostBy;
	/**
	 * The host club object and the hostBy text are separate fields; setting one leaves the other
	 * untouched.
	 */
	private PokerClub host;
	private Tournament finalEvent;
	private boolean hasQualifier;
	/**
	 * A plain int that defaults to 0 and is never recounted from any list here.
	 */
	private int totalPlayers;

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFinalEvent(Tournament finalEvent) {
		this.finalEvent = finalEvent;
	}

	public void setHasQualifier(boolean hasQualifier) {
		this.hasQualifier = hasQualifier;
	}

	public void setHost(PokerClub host) {
		this.host = host;
	}

	public void setHostBy(String hostBy) {
		this.hostBy = hostBy;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setSupportBy(String supportBy) {
		this.supportBy = supportBy;
	}

	public void setTopImageUrl(String topImageUrl) {
		this.topImageUrl = topImageUrl;
	}

	public void setTotalPlayers(int totalPlayers) {
		this.totalPlayers = totalPlayers;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public String getTopImageUrl() {
		return topImageUrl;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public PokerClub getHost() {
		return host;
	}

	public Tournament getFinalEvent() {
		return finalEvent;
	}

	public String getHostBy() {
		return hostBy;
	}

	public String getSupportBy() {
		return supportBy;
	}

	public int getTotalPlayers() {
		return totalPlayers;
	}

	public boolean isHasQualifier() {
		return hasQualifier;
	}
}

/*
 * Describes one poker venue for display: name, owner, images, type, rental terms, dealer and table
 * facts, opening hours, map position and ranking hints. The class adds plain fields and accessors
 * on top of ContactInformation and holds no logic, so times, coordinates and weights pass through
 * unchecked.
 */
package com.renmefen.poker.fans.domain;

public class PokerSpot extends ContactInformation {

	private static final long serialVersionUID = 487957329486853591L;

	private Long id;
	private String name;
	private String description;
	private String ownerName;
	private String smallImageUrl;
	private String bigImageUrl;
	private String spotType;
	private boolean rentable;
	/**
	 * The rent price is stored whether or not rentable is true; nothing here ties the two
	 * together.
	 */
	private long rentPrice;
	private boolean withDealer;
	private int facilities;
	private int tableNumber;
	/**
	 * Opening and closing times are plain Strings, so no format and no ordering between start and
	 * end is enforced.
	 */
	private String workStartTime;
	private String workEndTime;
	/**
	 * Latitude and longitude are primitives that default to 0.0, so a spot whose position was
	 * never set reads as coordinates 0,0 rather than as missing.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Popularity level and display weight are independent ints with no range check, and this class
	 * does no sorting or filtering by them.
	 */
	private int popularLevel;
	private int displayWeight;
	/**
	 * markerVisible starts as false until setMarkerVisible is called.
	 */
	private boolean markerVisible;

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayWeight(int displayWeight) {
		this.displayWeight = displayWeight;
	}

	public void setFacilities(int facilities) {
		this.facilities = facilities;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setMarkerVisible(boolean markerVisible) {
		this.markerVisible = markerVisible;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setPopularLevel(int popularLevel) {
		this.popularLevel = popularLevel;
	}

	public void setRentPrice(long rentPrice) {
		this.rentPrice = rentPrice;
	}

	public void setRentable(boolean rentable) {
		this.rentable = rentable;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setSpotType(String spotType) {
		this.spotType = spotType;
	}

	public void setTableNumber(int tableNumber) {
		this.tableNumber = tableNumber;
	}

	public void setWithDealer(boolean withDealer) {
		this.withDealer = withDealer;
	}

	public void setWorkEndTime(String workEndTime) {
		this.workEndTime = workEndTime;
	}

	public void setWorkStartTime(String workStartTime) {
		this.workStartTime = workStartTime;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public String getBigImageUrl() {
		return bigImageUrl;
	}
	public String getSpotType() {
		return spotType;
	}
	public boolean isRentable() {
		return rentable;
	}
	public long getRentPrice() {
		return rentPrice;
	}
	public boolean isWithDealer() {
		return withDealer;
	}
	public int getFacilities() {
		return facilities;
	}
	public int getTableNumber() {
		return tableNumber;
	}
	public String getWorkStartTime() {
		return workStartTime;
	}
	public String getWorkEndTime() {
		return workEndTime;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public int getPopularLevel() {
		return popularLevel;
	}
	public int getDisplayWeight() {
		return displayWeight;
	}
	public boolean isMarkerVisible() {
		return markerVisible;
	}

}

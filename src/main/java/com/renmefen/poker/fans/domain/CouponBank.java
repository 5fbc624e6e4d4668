/*
 * Describes one coupon template: name, detail, two image URLs, a discount amount and its expiry
 * settings. Expiry is held both as a fixed date string and as a day count, with a flag between
 * them.
 */
package com.renmefen.poker.fans.domain;

public class CouponBank extends BaseEntity {
	
	private static final long serialVersionUID = 6025436841407471578L;
	
	private Long id;
	private String name;
	private String detail;
	private String smallImageUrl;
	private String bigImageUrl;
	/**
	 * A long that defaults to zero; no bound or unit is applied here.
	 */
	private long discountAmount;
	/**
	 * Stored next to both expiredDate and expiredDays; nothing in this class picks one of them
	 * from the flag, so readers must do that.
	 */
	private boolean dynamicExpiration;
	private String expiredDate;
	/**
	 * Zero when unset, same as a template whose day count was set to zero.
	 */
	private int expiredDays;
	
	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDiscountAmount(long discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	public void setDynamicExpiration(boolean dynamicExpiration) {
		this.dynamicExpiration = dynamicExpiration;
	}
	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}
	public void setExpiredDays(int expiredDays) {
		this.expiredDays = expiredDays;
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
	public long getDiscountAmount() {
		return discountAmount;
	}
	public boolean isDynamicExpiration() {
		return dynamicExpiration;
	}
	public String getExpiredDate() {
		return expiredDate;
	}
	public int getExpiredDays() {
		return expiredDays;
	}
	
}

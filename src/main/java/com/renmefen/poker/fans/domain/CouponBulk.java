/*
 * Tracks a batch of coupons from one CouponBank held by a PokerClub, with remaining and total
 * counts and an exchange rate.
 */
package com.renmefen.poker.fans.domain;

public class CouponBulk extends BaseEntity {

	private static final long serialVersionUID = 6355079122740092629L;

	private Long id;
	/**
	 * Set separately from totalCoupons; nothing here keeps the remaining count at or below the
	 * total.
	 */
	private int remainCoupons;
	private int totalCoupons;
	/**
	 * A long with no scale applied in this class; zero when unset.
	 */
	private long exchangeRate;
	private PokerClub dealer;
	private CouponBank bank;

	public void setBank(CouponBank bank) {
		this.bank = bank;
	}

	public void setDealer(PokerClub dealer) {
		this.dealer = dealer;
	}

	public void setExchangeRate(long exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRemainCoupons(int remainCoupons) {
		this.remainCoupons = remainCoupons;
	}

	public void setTotalCoupons(int totalCoupons) {
		this.totalCoupons = totalCoupons;
	}

	public Long getId() {
		return id;
	}

	public int getRemainCoupons() {
		return remainCoupons;
	}

	public int getTotalCoupons() {
		return totalCoupons;
	}

	public long getExchangeRate() {
		return exchangeRate;
	}

	public PokerClub getDealer() {
		return dealer;
	}

	public CouponBank getBank() {
		return bank;
	}

}

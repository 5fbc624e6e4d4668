/*
 * Represents one issued coupon: serial number, amount, expiry date and status, linked to its
 * template, the issuing and accepting clubs, and the holding user. All links are object references
 * that stay null until set.
 */
package com.renmefen.poker.fans.domain;

public class EventCoupon extends BaseEntity {
	
	private static final long serialVersionUID = 5110783554471198680L;
	
	private Long id;
	/**
	 * Text, so any leading zeros or letters are kept as given.
	 */
	private String serialNo;
	private long amount;
	/**
	 * Stored per coupon as text, apart from the template's own expiry fields.
	 */
	private String expiredDate;
	private CouponBank bank;
	/**
	 * Issuer and acceptor are both PokerClub and may hold the same or different clubs.
	 */
	private PokerClub issuer;
	private PokerClub acceptor;
	private PokerUser user;
	/**
	 * Free text; this class defines no allowed values or transitions.
	 */
	private String status; 
	
	public void setAcceptor(PokerClub acceptor) {
		this.acceptor = acceptor;
	}
	public void setAmount(long amount) {
		this.amount = amount;
	}
	public void setBank(CouponBank bank) {
		this.bank = bank;
	}
	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIssuer(PokerClub issuer) {
		this.issuer = issuer;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUser(PokerUser user) {
		this.user = user;
	}
	
	public Long getId() {
		return id;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public long getAmount() {
		return amount;
	}
	public CouponBank getBank() {
		return bank;
	}
	public PokerClub getIssuer() {
		return issuer;
	}
	public PokerClub getAcceptor() {
		return acceptor;
	}
	public PokerUser getUser() {
		return user;
	}
	public String getStatus() {
		return status;
	}
	public String getExpiredDate() {
		return expiredDate;
	}
	
	
}

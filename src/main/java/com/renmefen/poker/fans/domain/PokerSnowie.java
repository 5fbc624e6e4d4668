/*
 * Holds one record linking a PokerUser to a snowie entry: its type, upgrade and activation flags,
 * usage counts, expiry, and the payment details stored with it (channel, payment id, amount,
 * status, client secret). Every accessor only stores or returns a field, with no checks or derived
 * values, so any rule between fields must be kept by the caller.
 */
package com.renmefen.poker.fans.domain;

public class PokerSnowie extends BaseEntity {

	private static final long serialVersionUID = -6438702651863854687L;

	/**
	 * The boxed Long id stays null until setId is called, while the primitive counts and amount
	 * start at 0.
	 */
	private Long id;
	private PokerUser user;
	private String email;
	private String snowieType;
	private boolean upgraded;
	private String snowieId;
	private long scenarios;
	private long uploadHands;
	/**
	 * The expiry is kept as a raw String, so no date format is checked or parsed here.
	 */
	private String expiredDate;
	/**
	 * The activation flag and the status string are stored separately, and setting one never
	 * changes the other.
	 */
	private boolean actived;
	private String payChannel;
	private String paymentId;
	private long amount;
	private String status;
	private String stripeClientSecret;

	public void setActived(boolean actived) {
		this.actived = actived;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setScenarios(long scenarios) {
		this.scenarios = scenarios;
	}

	public void setSnowieId(String snowieId) {
		this.snowieId = snowieId;
	}

	public void setSnowieType(String snowieType) {
		this.snowieType = snowieType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStripeClientSecret(String stripeClientSecret) {
		this.stripeClientSecret = stripeClientSecret;
	}

	public void setUpgraded(boolean upgraded) {
		this.upgraded = upgraded;
	}

	public void setUploadHands(long uploadHands) {
		this.uploadHands = uploadHands;
	}

	public void setUser(PokerUser user) {
		this.user = user;
	}
	public Long getId() {
		return id;
	}
	public String getEmail() {
		return email;
	}

	public PokerUser getUser() {
		return user;
	}

	public String getSnowieType() {
		return snowieType;
	}

	public boolean isUpgraded() {
		return upgraded;
	}

	public String getSnowieId() {
		return snowieId;
	}

	public long getScenarios() {
		return scenarios;
	}

	public long getUploadHands() {
		return uploadHands;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public long getAmount() {
		return amount;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public boolean isActived() {
		return actived;
	}
	public String getStatus() {
		return status;
	}
	public String getStripeClientSecret() {
		return stripeClientSecret;
	}
}

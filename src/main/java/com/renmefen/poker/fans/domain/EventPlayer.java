/*
 * Holds one player's entry in a tournament: fees, payout, rank, points, state flags, entry counts
 * and seat position, with the player and the tournament as object links. All fields have plain
 * setters and getters and no checks, so each value stays as the caller set it.
 */
package com.renmefen.poker.fans.domain;

public class EventPlayer extends BaseEntity {
	
	private static final long serialVersionUID = -8413346908206906547L;
	private Long id;
	private PokerUser user;
	/**
	 * A Long here, unlike the int member number in ClubMember, so an unset value reads as null.
	 */
	private Long memberNo;
	/**
	 * Prepaid, paid and payout amounts are separate longs; no total or balance is worked out from
	 * them here.
	 */
	private long prepaidFee;
	private long paidFee;
	private long payoutAmount;
	/**
	 * Zero when unset, so callers cannot tell an unranked player from rank zero by this field
	 * alone.
	 */
	private int rank;
	/**
	 * A float, like the points in CommonPoint.
	 */
	private float point;
	/**
	 * The three state flags are set one by one; nothing here blocks defeated being true while
	 * arrived is false.
	 */
	private boolean arrived;
	private boolean defeated;
	private boolean chiped;
	/**
	 * Re-entry, add-on and rebuy counts are ints that start at zero.
	 */
	private int reentry;
	private int addonTotal;
	private int rebuyTotal;
	/**
	 * An int, unlike the long fee fields above.
	 */
	private int cashFee;
	/**
	 * The seat is kept both as numbers and as names; nothing here keeps the two in step.
	 */
	private int tableNo;
	private int seatNo;
	private String seatName;
	private String tableName;
	/**
	 * Links back to the full Tournament this entry belongs to.
	 */
	private Tournament eventDetail;
	
	public void setAddonTotal(int addonTotal) {
		this.addonTotal = addonTotal;
	}
	public void setArrived(boolean arrived) {
		this.arrived = arrived;
	}
	
	public void setCashFee(int cashFee) {
		this.cashFee = cashFee;
	}
	public void setChiped(boolean chiped) {
		this.chiped = chiped;
	}
	
	public void setDefeated(boolean defeated) {
		this.defeated = defeated;
	}
	
	public void setEventDetail(Tournament eventDetail) {
		this.eventDetail = eventDetail;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMemberNo(Long memberNo) {
		this.memberNo = memberNo;
	}
	public void setPaidFee(long paidFee) {
		this.paidFee = paidFee;
	}
	public void setPayoutAmount(long payoutAmount) {
		this.payoutAmount = payoutAmount;
	}
	public void setPoint(float point) {
		this.point = point;
	}
	public void setPrepaidFee(long prepaidFee) {
		this.prepaidFee = prepaidFee;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setRebuyTotal(int rebuyTotal) {
		this.rebuyTotal = rebuyTotal;
	}
	public void setReentry(int reentry) {
		this.reentry = reentry;
	}
	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}
	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public void setTableNo(int tableNo) {
		this.tableNo = tableNo;
	}
	public void setUser(PokerUser user) {
		this.user = user;
	}
	
	public Long getId() {
		return id;
	}
	public PokerUser getUser() {
		return user;
	}
	public Long getMemberNo() {
		return memberNo;
	}
	public long getPrepaidFee() {
		return prepaidFee;
	}
	public long getPaidFee() {
		return paidFee;
	}
	public long getPayoutAmount() {
		return payoutAmount;
	}
	public int getRank() {
		return rank;
	}
	public float getPoint() {
		return point;
	}
	public boolean isArrived() {
		return arrived;
	}
	public boolean isDefeated() {
		return defeated;
	}
	public boolean isChiped() {
		return chiped;
	}
	public int getReentry() {
		return reentry;
	}
	public int getAddonTotal() {
		return addonTotal;
	}
	public int getRebuyTotal() {
		return rebuyTotal;
	}
	public int getCashFee() {
		return cashFee;
	}
	public int getTableNo() {
		return tableNo;
	}
	public int getSeatNo() {
		return seatNo;
	}
	public String getSeatName() {
		return seatName;
	}
	public String getTableName() {
		return tableName;
	}
	public Tournament getEventDetail() {
		return eventDetail;
	}
}

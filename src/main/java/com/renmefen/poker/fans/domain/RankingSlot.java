/*
 * Holds one place in a ranking list: the PokerUser, rank number, points, payout amount, remark and
 * a defeated flag, with accessors that only store and return fields.
 */
package com.renmefen.poker.fans.domain;

public class RankingSlot extends BaseEntity {

	private static final long serialVersionUID = -4007824724760864216L;

	private Long id;
	private PokerUser user;
	/**
	 * rank defaults to 0 and point to 0.0; nothing here checks that ranks are positive or unique.
	 */
	private int rank;
	private float point;
	/**
	 * payoutAmount is a long with no unit fixed here.
	 */
	private long payoutAmount;
	private String remark;
	private boolean defeated;

	public void setDefeated(boolean defeated) {
		this.defeated = defeated;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setPayoutAmount(long payoutAmount) {
		this.payoutAmount = payoutAmount;
	}
	public void setPoint(float point) {
		this.point = point;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public int getRank() {
		return rank;
	}
	public float getPoint() {
		return point;
	}
	public long getPayoutAmount() {
		return payoutAmount;
	}
	public String getRemark() {
		return remark;
	}
	public boolean isDefeated() {
		return defeated;
	}

}

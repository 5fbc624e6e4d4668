/*
 * Records one point change for a user in a club: the old point, the delta, a fee, the operator, a
 * remark and a log date. It only stores these values; no new balance is worked out here, so a
 * caller that needs one must add oldPoint and deltaPoint itself.
 */
package com.renmefen.poker.fans.domain;

public class CommonPoint extends BaseEntity {
	
	private static final long serialVersionUID = -4729511128992993424L;
	
	private Long id;
	private Long clubId;
	private Long userId;
	/**
	 * Points here are floats, unlike the long balances in ClubMember.
	 */
	private float oldPoint;
	/**
	 * Its sign is not limited here, so one field can record a gain or a loss.
	 */
	private float deltaPoint;
	private String operator;
	private float chargeFee;
	private boolean transferred;
	private String remark;
	/**
	 * Kept as text in whatever form the setter receives; it is never parsed here.
	 */
	private String logDate;
	/**
	 * Only a stored flag; no formatting of the points happens in this class.
	 */
	private boolean showDecimal;
	
	public void setChargeFee(float chargeFee) {
		this.chargeFee = chargeFee;
	}
	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}
	public void setDeltaPoint(float deltaPoint) {
		this.deltaPoint = deltaPoint;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLogDate(String logDate) {
		this.logDate = logDate;
	}
	public void setOldPoint(float oldPoint) {
		this.oldPoint = oldPoint;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setShowDecimal(boolean showDecimal) {
		this.showDecimal = showDecimal;
	}
	public void setTransferred(boolean transferred) {
		this.transferred = transferred;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public Long getId() {
		return id;
	}
	public Long getClubId() {
		return clubId;
	}
	public Long getUserId() {
		return userId;
	}
	public float getOldPoint() {
		return oldPoint;
	}
	public float getDeltaPoint() {
		return deltaPoint;
	}
	public String getOperator() {
		return operator;
	}
	public float getChargeFee() {
		return chargeFee;
	}
	public boolean isTransferred() {
		return transferred;
	}
	public String getRemark() {
		return remark;
	}
	public String getLogDate() {
		return logDate;
	}
	public boolean isShowDecimal() {
		return showDecimal;
	}
	
	
}

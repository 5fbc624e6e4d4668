/*
 * Records one user's membership in one club: the user object, the club's id and name, status and
 * number, balances, three winning rates, preference flags and VIP data. Every field has a plain
 * setter and getter, so the class keeps no rule between fields. Primitive fields start at zero or
 * false, and the object-typed ones at null, until set.
 */
package com.renmefen.poker.fans.domain;

public class ClubMember extends BaseEntity {
	
	/**
	 * Must stay unchanged for stored or sent instances to deserialize.
	 */
	private static final long serialVersionUID = -562950691643078725L;
	/**
	 * Null until set, which lets callers tell an unsaved membership from a stored one.
	 */
	private Long id;
	/**
	 * Holds the full user, while the club is kept only as id and name.
	 */
	private PokerUser user;
	private Long clubId;
	private String clubName;
	/**
	 * Free text; no set of allowed statuses is enforced here.
	 */
	private String memberStatus;
	private int memberNo;
	/**
	 * The five balances are separate longs, with club and union amounts kept apart; nothing here
	 * keeps any one in line with another.
	 */
	private long point;
	private long fansPokerPoint;
	private long chipBalance;
	private long unionPoint;
	private long unionChipBalance;
	/**
	 * Three rates held side by side as floats; this class does no rounding or range checks.
	 */
	private float winningRate1;
	private float winningRate2;
	private float winningRate3;
	/**
	 * Most flags are phrased as disabled, so their default false means the feature is on;
	 * timerEnabled is the exception, where false means off.
	 */
	private boolean pushDisabled;
	private boolean eventDisabled;
	private boolean timerEnabled;
	private boolean emailDisabled;
	private boolean privacyDisabled;
	/**
	 * Read through isHideMyRate; it is only stored here, and the rates stay readable whatever its
	 * value.
	 */
	private boolean hideMyRate;
	/**
	 * Zero when unset, like every int field here.
	 */
	private int vipLevel;
	/**
	 * Kept as text; nothing here parses it or compares it to the current time.
	 */
	private String vipExpiration;
	
	
	public void setChipBalance(long chipBalance) {
		this.chipBalance = chipBalance;
	}
	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}
	public void setClubName(String clubName) {
		this.clubName = clubName;
	}
	public void setEmailDisabled(boolean emailDisabled) {
		this.emailDisabled = emailDisabled;
	}
	public void setEventDisabled(boolean eventDisabled) {
		this.eventDisabled = eventDisabled;
	}
	public void setFansPokerPoint(long fansPokerPoint) {
		this.fansPokerPoint = fansPokerPoint;
	}
	public void setHideMyRate(boolean hideMyRate) {
		this.hideMyRate = hideMyRate;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMemberNo(int memberNo) {
		this.memberNo = memberNo;
	}
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public void setPoint(long point) {
		this.point = point;
	}
	public void setPrivacyDisabled(boolean privacyDisabled) {
		this.privacyDisabled = privacyDisabled;
	}
	public void setPushDisabled(boolean pushDisabled) {
		this.pushDisabled = pushDisabled;
	}
	public void setTimerEnabled(boolean timerEnabled) {
		this.timerEnabled = timerEnabled;
	}
	public void setUnionChipBalance(long unionChipBalance) {
		this.unionChipBalance = unionChipBalance;
	}
	public void setUnionPoint(long unionPoint) {
		this.unionPoint = unionPoint;
	}
	public void setUser(PokerUser user) {
		this.user = user;
	}
	public void setVipExpiration(String vipExpiration) {
		this.vipExpiration = vipExpiration;
	}
	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
	public void setWinningRate1(float winningRate1) {
		this.winningRate1 = winningRate1;
	}
	public void setWinningRate2(float winningRate2) {
		this.winningRate2 = winningRate2;
	}
	public void setWinningRate3(float winningRate3) {
		this.winningRate3 = winningRate3;
	}
	public Long getId() {
		return id;
	}
	public PokerUser getUser() {
		return user;
	}
	public Long getClubId() {
		return clubId;
	}
	public String getClubName() {
		return clubName;
	}
	public String getMemberStatus() {
		return memberStatus;
	}
	public int getMemberNo() {
		return memberNo;
	}
	public long getPoint() {
		return point;
	}
	public long getFansPokerPoint() {
		return fansPokerPoint;
	}
	public long getChipBalance() {
		return chipBalance;
	}
	public long getUnionPoint() {
		return unionPoint;
	}
	public long getUnionChipBalance() {
		return unionChipBalance;
	}
	public float getWinningRate1() {
		return winningRate1;
	}
	public float getWinningRate2() {
		return winningRate2;
	}
	public float getWinningRate3() {
		return winningRate3;
	}
	public boolean isHideMyRate() {
		return hideMyRate;
	}
	public int getVipLevel() {
		return vipLevel;
	}
	public String getVipExpiration() {
		return vipExpiration;
	}
	public boolean isPushDisabled() {
		return pushDisabled;
	}
	public boolean isEventDisabled() {
		return eventDisabled;
	}
	public boolean isTimerEnabled() {
		return timerEnabled;
	}
	public boolean isEmailDisabled() {
		return emailDisabled;
	}
	public boolean isPrivacyDisabled() {
		return privacyDisabled;
	}
}

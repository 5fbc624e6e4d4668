/*
 * Defines one stamp sheet: its name, description and images, the issuing PokerClub, looping and
 * crossing flags, a deadline, prices, reward settings, tallies of users, and nine slots. Each slot
 * is spread over four numbered sets of fields: a target id, an image URL and two counters, so slot
 * n is read or written through the members with suffix n. Every member is a plain getter or setter
 * with no validation, and values default to 0, false or null. Any limit between fields, such as
 * filled slots against goalSlots, is therefore not enforced here.
 */
package com.renmefen.poker.fans.domain;

public class StampMeta extends BaseEntity {
	/**
	 * Fixed version stamp for Java serialization; changing it would stop instances stored under
	 * the old value from reading back.
	 */
	private static final long serialVersionUID = -8165590687103015543L;
	private Long id;
	private String name;
	private String description;
	private String smallImageUrl;
	private String bigImageUrl;
	/**
	 * loopable and crossable are stored flags only; no method here reads them to change other
	 * state.
	 */
	private boolean loopable;
	private boolean crossable;
	/**
	 * The deadline is text and is never parsed or compared here, so its format is set by whoever
	 * writes it.
	 */
	private String endlineDate;
	/**
	 * price and minRequiredFee are longs, while the point rewards below are ints; this class fixes
	 * no unit or currency for any of them.
	 */
	private long price;
	private PokerClub issuer;
	private int goalSlots; // total (N) slots to complete a stamp sheet
	private int entryUsers; // total users that have at least one slot entered
	private int completedUsers; // total users that have completed the stamp sheet.
	private int maxWinners; // maximum N winners for the completed users
	private long minRequiredFee; // the min entry fee required to complete a slot
	private int minRequiredEntrys; // the min entry times required to complete a slot
	/**
	 * couponBulkId and ticketBulkId are Long references that stay null when unset, unlike the int
	 * point fields, which read 0 when unset.
	 */
	private Long couponBulkId;
	private int clubPoints;
	private int renmefenPoints;
	private Long ticketBulkId;
	/**
	 * Free text; no set of allowed values is checked here.
	 */
	private String verifyStatus;
	
	/**
	 * Targets for slots 1 to 9, one field per slot; as Longs, an unset slot reads as null, where
	 * the int counters below read as 0.
	 */
	private Long targetId1;
	private Long targetId2;
	private Long targetId3;
	private Long targetId4;
	private Long targetId5;
	private Long targetId6;
	private Long targetId7;
	private Long targetId8;
	private Long targetId9;

	/**
	 * Per-slot image URLs with the same 1 to 9 numbering, kept apart from the sheet's own
	 * smallImageUrl and bigImageUrl.
	 */
	private String slotImageUrl1;
	private String slotImageUrl2;
	private String slotImageUrl3;
	private String slotImageUrl4;
	private String slotImageUrl5;
	private String slotImageUrl6;
	private String slotImageUrl7;
	private String slotImageUrl8;
	private String slotImageUrl9;
	
	/**
	 * completedCounterN and completedSlotCounterN are two independent tallies per slot. Their
	 * setters overwrite them whole; nothing here adds to them or keeps them in step with each
	 * other, with entryUsers or with completedUsers.
	 */
	private int completedCounter1;
	private int completedCounter2;
	private int completedCounter3;
	private int completedCounter4;
	private int completedCounter5;
	private int completedCounter6;
	private int completedCounter7;
	private int completedCounter8;
	private int completedCounter9;

	private int completedSlotCounter1;
	private int completedSlotCounter2;
	private int completedSlotCounter3;
	private int completedSlotCounter4;
	private int completedSlotCounter5;
	private int completedSlotCounter6;
	private int completedSlotCounter7;
	private int completedSlotCounter8;
	private int completedSlotCounter9;
	
	private String remark; // to tell the description about the slot contents

	
	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}
	public void setClubPoints(int clubPoints) {
		this.clubPoints = clubPoints;
	}

	
	/**
	 * Per-slot setters carry the slot number in their name rather than as an argument, so code
	 * that walks slots 1 to 9 must call each one by name, for example setCompletedCounter3 for the
	 * third slot.
	 */
	public void setCompletedCounter1(int completedCounter1) {
		this.completedCounter1 = completedCounter1;
	}
	
	public void setCompletedCounter2(int completedCounter2) {
		this.completedCounter2 = completedCounter2;
	}
	
	public void setCompletedCounter3(int completedCounter3) {
		this.completedCounter3 = completedCounter3;
	}
	
	public void setCompletedCounter4(int completedCounter4) {
		this.completedCounter4 = completedCounter4;
	}
	
	public void setCompletedCounter5(int completedCounter5) {
		this.completedCounter5 = completedCounter5;
	}
	
	public void setCompletedCounter6(int completedCounter6) {
		this.completedCounter6 = completedCounter6;
	}
	
	public void setCompletedCounter7(int completedCounter7) {
		this.completedCounter7 = completedCounter7;
	}
	
	public void setCompletedCounter8(int completedCounter8) {
		this.completedCounter8 = completedCounter8;
	}
	
	public void setCompletedCounter9(int completedCounter9) {
		this.completedCounter9 = completedCounter9;
	}	
	

	
	public void setCompletedSlotCounter1(int completedSlotCounter1) {
		this.completedSlotCounter1 = completedSlotCounter1;
	}
	
	public void setCompletedSlotCounter2(int completedSlotCounter2) {
		this.completedSlotCounter2 = completedSlotCounter2;
	}
	
	public void setCompletedSlotCounter3(int completedSlotCounter3) {
		this.completedSlotCounter3 = completedSlotCounter3;
	}
	
	public void setCompletedSlotCounter4(int completedSlotCounter4) {
		this.completedSlotCounter4 = completedSlotCounter4;
	}
	
	public void setCompletedSlotCounter5(int completedSlotCounter5) {
		this.completedSlotCounter5 = completedSlotCounter5;
	}
	
	public void setCompletedSlotCounter6(int completedSlotCounter6) {
		this.completedSlotCounter6 = completedSlotCounter6;
	}
	
	public void setCompletedSlotCounter7(int completedSlotCounter7) {
		this.completedSlotCounter7 = completedSlotCounter7;
	}
	
	public void setCompletedSlotCounter8(int completedSlotCounter8) {
		this.completedSlotCounter8 = completedSlotCounter8;
	}
	
	public void setCompletedSlotCounter9(int completedSlotCounter9) {
		this.completedSlotCounter9 = completedSlotCounter9;
	}
	/**
	 * Stored as given; nothing checks it against entryUsers or maxWinners.
	 */
	public void setCompletedUsers(int completedUsers) {
		this.completedUsers = completedUsers;
	}		
	
	
	public void setCouponBulkId(Long couponBulkId) {
		this.couponBulkId = couponBulkId;
	}
	public void setCrossable(boolean crossable) {
		this.crossable = crossable;
	}
	
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEndlineDate(String endlineDate) {
		this.endlineDate = endlineDate;
	}
	public void setEntryUsers(int entryUsers) {
		this.entryUsers = entryUsers;
	}
	
	
	/**
	 * Any int is accepted, and the nine numbered sets of slot fields stay in place whatever the
	 * value; a goal of 5 does not clear or hide slots 6 to 9.
	 */
	public void setGoalSlots(int goalSlots) {
		this.goalSlots = goalSlots;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Keeps the given PokerClub object itself, so later changes to that object show through
	 * getIssuer.
	 */
	public void setIssuer(PokerClub issuer) {
		this.issuer = issuer;
	}
	
	

	public void setLoopable(boolean loopable) {
		this.loopable = loopable;
	}
	

	/**
	 * maxWinners is only stored; no method here caps completedUsers or picks winners by it.
	 */
	public void setMaxWinners(int maxWinners) {
		this.maxWinners = maxWinners;
	}
	
	/**
	 * The two minimums are separate fields, and nothing here combines them into one rule.
	 */
	public void setMinRequiredEntrys(int minRequiredEntrys) {
		this.minRequiredEntrys = minRequiredEntrys;
	}
	
	public void setMinRequiredFee(long minRequiredFee) {
		this.minRequiredFee = minRequiredFee;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	
	public void setPrice(long price) {
		this.price = price;
	}
	
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	

	
	/**
	 * Stores the URL string as given, with no check that it is well formed; passing null clears
	 * the slot's image.
	 */
	public void setSlotImageUrl1(String slotImageUrl1) {
		this.slotImageUrl1 = slotImageUrl1;
	}
	
	public void setSlotImageUrl2(String slotImageUrl2) {
		this.slotImageUrl2 = slotImageUrl2;
	}
	
	public void setSlotImageUrl3(String slotImageUrl3) {
		this.slotImageUrl3 = slotImageUrl3;
	}
	
	public void setSlotImageUrl4(String slotImageUrl4) {
		this.slotImageUrl4 = slotImageUrl4;
	}
	
	public void setSlotImageUrl5(String slotImageUrl5) {
		this.slotImageUrl5 = slotImageUrl5;
	}
	
	public void setSlotImageUrl6(String slotImageUrl6) {
		this.slotImageUrl6 = slotImageUrl6;
	}
	
	public void setSlotImageUrl7(String slotImageUrl7) {
		this.slotImageUrl7 = slotImageUrl7;
	}
	
	public void setSlotImageUrl8(String slotImageUrl8) {
		this.slotImageUrl8 = slotImageUrl8;
	}
	
	public void setSlotImageUrl9(String slotImageUrl9) {
		this.slotImageUrl9 = slotImageUrl9;
	}
	
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}	
	
	public void setRenmefenPoints(int renmefenPoints) {
		this.renmefenPoints = renmefenPoints;
	}
	
	
	/**
	 * Passing null clears the slot's target.
	 */
	public void setTargetId1(Long targetId1) {
		this.targetId1 = targetId1;
	}
	
	public void setTargetId2(Long targetId2) {
		this.targetId2 = targetId2;
	}
	
	public void setTargetId3(Long targetId3) {
		this.targetId3 = targetId3;
	}
	
	public void setTargetId4(Long targetId4) {
		this.targetId4 = targetId4;
	}
	
	public void setTargetId5(Long targetId5) {
		this.targetId5 = targetId5;
	}
	
	public void setTargetId6(Long targetId6) {
		this.targetId6 = targetId6;
	}
	
	public void setTargetId7(Long targetId7) {
		this.targetId7 = targetId7;
	}
	
	public void setTargetId8(Long targetId8) {
		this.targetId8 = targetId8;
	}
	
	public void setTargetId9(Long targetId9) {
		this.targetId9 = targetId9;
	}

	public void setTicketBulkId(Long ticketBulkId) {
		this.ticketBulkId = ticketBulkId;
	}
	
	
	public void setVerifyStatus(String verifyStatus) {
		this.verifyStatus = verifyStatus;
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


	
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public String getBigImageUrl() {
		return bigImageUrl;
	}
	
	
	public boolean isLoopable() {
		return loopable;
	}
	public boolean isCrossable() {
		return crossable;
	}
	
	
	public String getEndlineDate() {
		return endlineDate;
	}

	public long getPrice() {
		return price;
	}
	
	public PokerClub getIssuer() {
		return issuer;
	}
	
	public int getGoalSlots() {
		return goalSlots;
	}
	public int getEntryUsers() {
		return entryUsers;
	}
	public int getCompletedUsers() {
		return completedUsers;
	}
	public int getMaxWinners() {
		return maxWinners;
	}
	
	public long getMinRequiredFee() {
		return minRequiredFee;
	}
	
	
	public int getMinRequiredEntrys() {
		return minRequiredEntrys;
	}
	
	
	
	public Long getCouponBulkId() {
		return couponBulkId;
	}
	
	public int getClubPoints() {
		return clubPoints;
	}
	
	
	public int getRenmefenPoints() {
		return renmefenPoints;
	}
	
	public Long getTicketBulkId() {
		return ticketBulkId;
	}
	
	public String getVerifyStatus() {
		return verifyStatus;
	}
	
	
	/**
	 * Returns null when slot 1 has no target set, so a caller that unboxes the result to long must
	 * check for null first.
	 */
	public Long getTargetId1() {
		return targetId1;
	}
	
	public Long getTargetId2() {
		return targetId2;
	}
	
	public Long getTargetId3() {
		return targetId3;
	}
	
	public Long getTargetId4() {
		return targetId4;
	}
	
	public Long getTargetId5() {
		return targetId5;
	}
	
	public Long getTargetId6() {
		return targetId6;
	}
	
	public Long getTargetId7() {
		return targetId7;
	}
	
	public Long getTargetId8() {
		return targetId8;
	}
	
	public Long getTargetId9() {
		return targetId9;
	}
	
	public String getSlotImageUrl1() {
		return slotImageUrl1;
	}
	
	public String getSlotImageUrl2() {
		return slotImageUrl2;
	}
	
	public String getSlotImageUrl3() {
		return slotImageUrl3;
	}
	
	public String getSlotImageUrl4() {
		return slotImageUrl4;
	}
	
	public String getSlotImageUrl5() {
		return slotImageUrl5;
	}
	
	public String getSlotImageUrl6() {
		return slotImageUrl6;
	}
	
	public String getSlotImageUrl7() {
		return slotImageUrl7;
	}
	
	public String getSlotImageUrl8() {
		return slotImageUrl8;
	}
	
	public String getSlotImageUrl9() {
		return slotImageUrl9;
	}
	
	
	/**
	 * Returns 0 for a slot whose counter was never set, the same as a real count of zero.
	 */
	public int getCompletedCounter1() {
		return completedCounter1;
	}
	
	public int getCompletedCounter2() {
		return completedCounter2;
	}
	
	public int getCompletedCounter3() {
		return completedCounter3;
	}
	
	public int getCompletedCounter4() {
		return completedCounter4;
	}
	
	public int getCompletedCounter5() {
		return completedCounter5;
	}
	
	public int getCompletedCounter6() {
		return completedCounter6;
	}
	
	public int getCompletedCounter7() {
		return completedCounter7;
	}
	
	public int getCompletedCounter8() {
		return completedCounter8;
	}
	
	public int getCompletedCounter9() {
		return completedCounter9;
	}
	
	
	

	/**
	 * Uses the same default of 0 as the other per-slot counter, so neither can tell an unset slot
	 * from one at zero.
	 */
	public int getCompletedSlotCounter1() {
		return completedSlotCounter1;
	}
	
	public int getCompletedSlotCounter2() {
		return completedSlotCounter2;
	}
	
	public int getCompletedSlotCounter3() {
		return completedSlotCounter3;
	}
	
	public int getCompletedSlotCounter4() {
		return completedSlotCounter4;
	}
	
	public int getCompletedSlotCounter5() {
		return completedSlotCounter5;
	}
	
	public int getCompletedSlotCounter6() {
		return completedSlotCounter6;
	}
	
	public int getCompletedSlotCounter7() {
		return completedSlotCounter7;
	}
	
	public int getCompletedSlotCounter8() {
		return completedSlotCounter8;
	}
	
	public int getCompletedSlotCounter9() {
		return completedSlotCounter9;
	}

	/**
	 * One remark for the whole sheet, unlike the per-slot completedRemark fields that StampSeal
	 * keeps for each user.
	 */
	public String getRemark() {
		return remark;
	}


}

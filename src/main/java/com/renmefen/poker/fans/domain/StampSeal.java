/*
 * Records one user's progress on one stamp sheet: it links a StampMeta and a PokerUser, counts
 * loops, and keeps a done flag and a remark text for each of nine slots. The numbered accessors
 * read and write single slots, while getCompletedSlots and getCompletedRemarks gather all nine
 * into fresh arrays in slot order. Flags start false, and remarks and links start null. Nothing
 * here checks that a slot flag matches its remark or the linked StampMeta's goalSlots.
 */
package com.renmefen.poker.fans.domain;

public class StampSeal extends BaseEntity {

	/**
	 * Fixed version stamp for Java serialization; changing it would stop instances stored under
	 * the old value from reading back.
	 */
	private static final long serialVersionUID = -769267463925965987L;
	private Long id;
	private StampMeta meta;
	private PokerUser user;
	/**
	 * Only stored; no method here resets the slot flags when it changes.
	 */
	private int loopCounter; // total times a user complete this stamp loop
	
	/**
	 * Slot n is completedSlotN; every flag starts false.
	 */
	private boolean completedSlot1;
	private boolean completedSlot2;
	private boolean completedSlot3;
	private boolean completedSlot4;
	private boolean completedSlot5;
	private boolean completedSlot6;
	private boolean completedSlot7;
	private boolean completedSlot8;
	private boolean completedSlot9;

	/**
	 * Remark n pairs with slot n by suffix only. A remark may be set on an open slot or left null
	 * on a done one, since no method links the two.
	 */
	private String completedRemark1;
	private String completedRemark2;
	private String completedRemark3;
	private String completedRemark4;
	private String completedRemark5;
	private String completedRemark6;
	private String completedRemark7;
	private String completedRemark8;
	private String completedRemark9;
	
	public void setCompletedRemark1(String completedRemark1) {
		this.completedRemark1 = completedRemark1;
	}
	
	public void setCompletedRemark2(String completedRemark2) {
		this.completedRemark2 = completedRemark2;
	}
	
	public void setCompletedRemark3(String completedRemark3) {
		this.completedRemark3 = completedRemark3;
	}
	
	public void setCompletedRemark4(String completedRemark4) {
		this.completedRemark4 = completedRemark4;
	}
	
	public void setCompletedRemark5(String completedRemark5) {
		this.completedRemark5 = completedRemark5;
	}
	
	public void setCompletedRemark6(String completedRemark6) {
		this.completedRemark6 = completedRemark6;
	}
	
	public void setCompletedRemark7(String completedRemark7) {
		this.completedRemark7 = completedRemark7;
	}
	
	public void setCompletedRemark8(String completedRemark8) {
		this.completedRemark8 = completedRemark8;
	}
	
	public void setCompletedRemark9(String completedRemark9) {
		this.completedRemark9 = completedRemark9;
	}
	

	
	public void setCompletedSlot1(boolean completedSlot1) {
		this.completedSlot1 = completedSlot1;
	}
	
	public void setCompletedSlot2(boolean completedSlot2) {
		this.completedSlot2 = completedSlot2;
	}
	
	public void setCompletedSlot3(boolean completedSlot3) {
		this.completedSlot3 = completedSlot3;
	}
	
	public void setCompletedSlot4(boolean completedSlot4) {
		this.completedSlot4 = completedSlot4;
	}
	
	public void setCompletedSlot5(boolean completedSlot5) {
		this.completedSlot5 = completedSlot5;
	}
	
	public void setCompletedSlot6(boolean completedSlot6) {
		this.completedSlot6 = completedSlot6;
	}
	
	public void setCompletedSlot7(boolean completedSlot7) {
		this.completedSlot7 = completedSlot7;
	}
	
	public void setCompletedSlot8(boolean completedSlot8) {
		this.completedSlot8 = completedSlot8;
	}
	
	public void setCompletedSlot9(boolean completedSlot9) {
		this.completedSlot9 = completedSlot9;
	}
	

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setLoopCounter(int loopCounter) {
		this.loopCounter = loopCounter;
	}

	/**
	 * Holds the given StampMeta object itself, so it shares that sheet's counters with any other
	 * holder of the same object.
	 */
	public void setMeta(StampMeta meta) {
		this.meta = meta;
	}
	
	public void setUser(PokerUser user) {
		this.user = user;
	}
	
	public Long getId() {
		return id;
	}
	
	public StampMeta getMeta() {
		return meta;
	}
	
	public PokerUser getUser() {
		return user;
	}
	
	public int getLoopCounter() {
		return loopCounter;
	}



	
	public boolean isCompletedSlot1() {
		return completedSlot1;
	}
	
	public boolean isCompletedSlot2() {
		return completedSlot2;
	}
	
	public boolean isCompletedSlot3() {
		return completedSlot3;
	}
	
	public boolean isCompletedSlot4() {
		return completedSlot4;
	}
	
	public boolean isCompletedSlot5() {
		return completedSlot5;
	}
	
	public boolean isCompletedSlot6() {
		return completedSlot6;
	}
	
	public boolean isCompletedSlot7() {
		return completedSlot7;
	}
	
	public boolean isCompletedSlot8() {
		return completedSlot8;
	}
	
	public boolean isCompletedSlot9() {
		return completedSlot9;
	}
	
	
	
	/**
	 * Builds a new nine-element array on each call, with index i holding slot i+1. For a seal with
	 * only slots 1 and 3 done, it returns true, false, true, then six false. Writing into the
	 * array does not change the seal; use the numbered setters for that.
	 */
	public boolean[] getCompletedSlots() {
		return new boolean[] {
				this.completedSlot1,
				this.completedSlot2,
				this.completedSlot3,
				this.completedSlot4,
				this.completedSlot5,
				this.completedSlot6,
				this.completedSlot7,
				this.completedSlot8,
				this.completedSlot9
		};
	}


	
	public String getCompletedRemark1() {
		return completedRemark1;
	}
	
	public String getCompletedRemark2() {
		return completedRemark2;
	}
	
	public String getCompletedRemark3() {
		return completedRemark3;
	}
	
	public String getCompletedRemark4() {
		return completedRemark4;
	}
	
	public String getCompletedRemark5() {
		return completedRemark5;
	}
	
	public String getCompletedRemark6() {
		return completedRemark6;
	}
	
	public String getCompletedRemark7() {
		return completedRemark7;
	}
	
	public String getCompletedRemark8() {
		return completedRemark8;
	}
	
	public String getCompletedRemark9() {
		return completedRemark9;
	}
	
	
	/**
	 * Uses the same layout as getCompletedSlots, with index i for remark i+1 and null where no
	 * remark was set. The array is new on each call but holds the same String references.
	 */
	public String[] getCompletedRemarks() {
		return new String[] {
				this.completedRemark1,
				this.completedRemark2,
				this.completedRemark3,
				this.completedRemark4,
				this.completedRemark5,
				this.completedRemark6,
				this.completedRemark7,
				this.completedRemark8,
				this.completedRemark9
		};
	}


}

/*
 * Describes one slot of a structure as a mutable bean: its slot number and level, a break flag,
 * the small and big blinds, the ante type and chips, and its duration. Setters store values
 * unchecked, so nothing here keeps the big blind above the small blind or ties slotNo to level.
 */
package com.renmefen.poker.fans.domain;

/** ストラクチャースロット情報クラス */
public class StructureSlot extends BaseEntity {
	/**
	 * Java serialization compares this value when reading a stored instance, so changing it breaks
	 * reading earlier serialized copies.
	 */
	private static final long serialVersionUID = -3055357504834216647L;
	private Long id; // 構造スロットID
	private int slotNo; // スロットNo
	private int level; // レベル
	private boolean breakTime; // 休憩タイムか
	private long smallBlind; // Sブラインド
	private long bigBlind; // Bブラインド
	private AnteType anteType; // アンティタイプ
	private long anteChips; // アンティチップ
	private long duration; // 時間

	public void setAnteChips(long anteChips) {
		this.anteChips = anteChips;
	}

	public void setAnteType(AnteType anteType) {
		this.anteType = anteType;
	}

	public void setBigBlind(long bigBlind) {
		this.bigBlind = bigBlind;
	}

	public void setBreakTime(boolean breakTime) {
		this.breakTime = breakTime;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSlotNo(int slotNo) {
		this.slotNo = slotNo;
	}

	public void setSmallBlind(long smallBlind) {
		this.smallBlind = smallBlind;
	}

	public Long getId() {
		return id;
	}

	public int getSlotNo() {
		return slotNo;
	}

	public int getLevel() {
		return level;
	}

	public boolean isBreakTime() {
		return breakTime;
	}

	public long getSmallBlind() {
		return smallBlind;
	}

	public long getBigBlind() {
		return bigBlind;
	}

	public AnteType getAnteType() {
		return anteType;
	}

	public long getAnteChips() {
		return anteChips;
	}

	public long getDuration() {
		return duration;
	}
}

/*
 * Carries a snapshot of a tournament clock for one event and slot: the current level with its
 * blinds and ante, the next level's values, countdowns, player and rebuy counts, chip set,
 * payouts, display options and error or retry state. It implements Serializable directly rather
 * than extending BaseEntity, and every member apart from the constructor only stores or returns a
 * field, so nothing is computed here. The constructor gives both lists an empty starting value;
 * every other field starts at its Java default until set.
 */
package com.renmefen.poker.fans.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PokerTimer implements Serializable {

	private static final long serialVersionUID = -4758339915888407630L;

	/**
	 * The event id is a boxed Long and stays null until set, while slotNo and level start at 0.
	 */
	private Long eventId;
	private String eventName;
	private int slotNo;
	private int level;

	/**
	 * paused, running and breakTime are separate flags; no setter changes another, so callers must
	 * keep them consistent.
	 */
	private boolean paused;
	private boolean chipUp;
	private boolean breakTime;
	/**
	 * All time values are longs with no unit fixed here, and none is derived from another:
	 * countdown is not recomputed from duration or elapsedTime.
	 */
	private long duration;
	private long countdown;
	private long currentTime;
	private long breakCountdown;
	private long lateCountdown;
	private long elapsedTime;

	private long bigBlind;
	private long smallBlind;
	private long anteChips;
	private AnteType anteType;

	/**
	 * The next* fields hold the following level's blinds and ante beside the current ones, so both
	 * levels can be shown from one object.
	 */
	private long nextBigBlind;
	private long nextSmallBlind;
	private long nextAnteChips;
	private AnteType nextAnteType;

	private long averageStack;
	private int playerTotal;
	private int remainedNumber;
	private int rebuyTotal;
	private int addonTotal;
	/**
	 * These values arrive already formatted as Strings, unlike rebuyTotal and addonTotal, which
	 * are ints.
	 */
	private String rebuyString;
	private String addonString;
	private String reentryString;
	private List<PokerChip> chipSet;
	private String prizeTotalString;
	private List<PayoutSlot> payoutSlots;

	private TimerStyle timerStyle;
	private String alertSound;
	private String subtitle;
	private boolean subtitleVisible;
	private String remark;
	private boolean remarkVisible;
	private boolean chipSetVisible;

	/**
	 * errorCode defaults to 0 and errorMessage to null until set.
	 */
	private int errorCode;
	private String errorMessage;
	/**
	 * retryCounter is an int and pausedCounter a long; both are plain stored values that no method
	 * here increments.
	 */
	private int retryCounter;
	private long pausedCounter;
	private boolean running;
	/**
	 * styleChanged is only a stored flag; setTimerStyle does not set it.
	 */
	private boolean styleChanged;

	/**
	 * Starting both lists as empty ArrayLists means getChipSet and getPayoutSlots return a
	 * non-null list for a fresh timer, which holds only until a setter stores null.
	 */
	public PokerTimer() {
		this.chipSet = new ArrayList<PokerChip>();
		this.payoutSlots = new ArrayList<PayoutSlot>();
	}

	public void setAddonString(String addonString) {
		this.addonString = addonString;
	}

	public void setAddonTotal(int addonTotal) {
		this.addonTotal = addonTotal;
	}

	public void setAlertSound(String alertSound) {
		this.alertSound = alertSound;
	}

	public void setAnteChips(long anteChips) {
		this.anteChips = anteChips;
	}

	public void setAnteType(AnteType anteType) {
		this.anteType = anteType;
	}

	public void setAverageStack(long averageStack) {
		this.averageStack = averageStack;
	}

	public void setBigBlind(long bigBlind) {
		this.bigBlind = bigBlind;
	}

	public void setBreakCountdown(long breakCountdown) {
		this.breakCountdown = breakCountdown;
	}

	public void setBreakTime(boolean breakTime) {
		this.breakTime = breakTime;
	}

	/**
	 * The given list is stored by reference, not copied, so later changes the caller makes to it
	 * show up in this timer.
	 */
	public void setChipSet(List<PokerChip> chipSet) {
		this.chipSet = chipSet;
	}

	public void setChipSetVisible(boolean chipSetVisible) {
		this.chipSetVisible = chipSetVisible;
	}

	public void setChipUp(boolean chipUp) {
		this.chipUp = chipUp;
	}

	public void setCountdown(long countdown) {
		this.countdown = countdown;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setLateCountdown(long lateCountdown) {
		this.lateCountdown = lateCountdown;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNextAnteChips(long nextAnteChips) {
		this.nextAnteChips = nextAnteChips;
	}

	public void setNextAnteType(AnteType nextAnteType) {
		this.nextAnteType = nextAnteType;
	}

	public void setNextBigBlind(long nextBigBlind) {
		this.nextBigBlind = nextBigBlind;
	}

	public void setNextSmallBlind(long nextSmallBlind) {
		this.nextSmallBlind = nextSmallBlind;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setPausedCounter(long pausedCounter) {
		this.pausedCounter = pausedCounter;
	}

	/**
	 * As with the chip set, the list reference is kept as given, and passing null replaces the
	 * empty default with null.
	 */
	public void setPayoutSlots(List<PayoutSlot> payoutSlots) {
		this.payoutSlots = payoutSlots;
	}

	public void setPlayerTotal(int playerTotal) {
		this.playerTotal = playerTotal;
	}

	public void setPrizeTotalString(String prizeTotalString) {
		this.prizeTotalString = prizeTotalString;
	}

	public void setRebuyString(String rebuyString) {
		this.rebuyString = rebuyString;
	}

	public void setRebuyTotal(int rebuyTotal) {
		this.rebuyTotal = rebuyTotal;
	}

	public void setReentryString(String reentryString) {
		this.reentryString = reentryString;
	}

	public void setRemainedNumber(int remainedNumber) {
		this.remainedNumber = remainedNumber;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemarkVisible(boolean remarkVisible) {
		this.remarkVisible = remarkVisible;
	}

	public void setRetryCounter(int retryCounter) {
		this.retryCounter = retryCounter;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setSlotNo(int slotNo) {
		this.slotNo = slotNo;
	}

	public void setSmallBlind(long smallBlind) {
		this.smallBlind = smallBlind;
	}

	public void setStyleChanged(boolean styleChanged) {
		this.styleChanged = styleChanged;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSubtitleVisible(boolean subtitleVisible) {
		this.subtitleVisible = subtitleVisible;
	}

	public void setTimerStyle(TimerStyle timerStyle) {
		this.timerStyle = timerStyle;
	}
	public Long getEventId() {
		return eventId;
	}

	public String getEventName() {
		return eventName;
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

	public boolean isChipUp() {
		return chipUp;
	}

	public boolean isPaused() {
		return paused;
	}

	public long getDuration() {
		return duration;
	}

	public long getCountdown() {
		return countdown;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public long getBreakCountdown() {
		return breakCountdown;
	}

	public long getLateCountdown() {
		return lateCountdown;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public long getBigBlind() {
		return bigBlind;
	}

	public long getSmallBlind() {
		return smallBlind;
	}

	public long getAnteChips() {
		return anteChips;
	}

	public AnteType getAnteType() {
		return anteType;
	}

	public long getNextBigBlind() {
		return nextBigBlind;
	}

	public long getNextSmallBlind() {
		return nextSmallBlind;
	}

	public long getNextAnteChips() {
		return nextAnteChips;
	}

	public AnteType getNextAnteType() {
		return nextAnteType;
	}

	public long getAverageStack() {
		return averageStack;
	}

	public int getPlayerTotal() {
		return playerTotal;
	}

	public int getRemainedNumber() {
		return remainedNumber;
	}

	public int getRebuyTotal() {
		return rebuyTotal;
	}

	public int getAddonTotal() {
		return addonTotal;
	}

	public String getRebuyString() {
		return rebuyString;
	}

	public String getAddonString() {
		return addonString;
	}

	public String getReentryString() {
		return reentryString;
	}

	/**
	 * Returns the live list, so adding or removing chips through it changes this timer's state.
	 */
	public List<PokerChip> getChipSet() {
		return chipSet;
	}

	public String getPrizeTotalString() {
		return prizeTotalString;
	}

	/**
	 * Returns the live payout list; changes made through it are seen by every holder of this
	 * timer.
	 */
	public List<PayoutSlot> getPayoutSlots() {
		return payoutSlots;
	}

	public TimerStyle getTimerStyle() {
		return timerStyle;
	}

	public String getAlertSound() {
		return alertSound;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isSubtitleVisible() {
		return subtitleVisible;
	}

	public String getRemark() {
		return remark;
	}

	public boolean isRemarkVisible() {
		return remarkVisible;
	}

	public boolean isChipSetVisible() {
		return chipSetVisible;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public int getRetryCounter() {
		return retryCounter;
	}

	public long getPausedCounter() {
		return pausedCounter;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isStyleChanged() {
		return styleChanged;
	}

}

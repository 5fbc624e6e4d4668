/*
 * Models one tournament as a mutable bean and adds three display helpers on top of its raw fields.
 * Most fields are plain values read and written through setters and getters: schedule and
 * application windows as strings, fees, seat counts, chip amounts, rebuy, add-on and re-entry
 * rules, and flags. The structure, spot, ranking, host club and list of structure slots are held
 * as object references. getGameString and getLimitString turn the stored game type and bet limit
 * names into localized labels through an Android Context, and getCurrencySymbol maps the fee
 * currency code to a short symbol.
 */
package com.renmefen.poker.fans.domain;

import android.content.Context;

import com.renmefen.poker.fans.R;

import java.util.ArrayList;

/** トーナメント情報クラス */
public class Tournament extends BaseEntity {
	/**
	 * Java serialization checks this value when reading a stored instance, so changing it makes
	 * earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 5249247006304295298L;
	private Long id; // ID
	private String name; // 名前

	private String description; // 詳細
	private String smallImageUrl; // 小画像
	private String bigImageUrl; // 大画像
	private String timerImageUrl; // タイマー画像

	/**
	 * Dates and times stay raw strings; nothing here parses them or checks that the start precedes
	 * the end or that the application window comes before the start.
	 */
	private String openDate; // 公開日
	private String startTime; // 開始時間
	private String endTime; // 終了時間

	private String applyEndDate; // 申請終了日
	private String applyEndTime; // 申請終了時間

	private String applyStartDate; // 申請開始日
	private String applyStartTime; // 申請開始時刻

	private long memberFee; // 会員フィー
	private String feeCurrency; // フィー通貨
	private String hostName; // ホスト名

	/**
	 * The three seat counts are independent ints; nothing keeps appliedSeats plus reservedSeats
	 * within maxSeats or derives a free-seat count.
	 */
	private int maxSeats; // 最大着席者数
	private int appliedSeats; // 申請済み着席者数
	private int reservedSeats; // 予約済み着席者数

	private long startChips; // 開始チップ
	private int prizeWinners; // 賞金受賞者数
	/**
	 * Any string is accepted here; getGameString resolves it to a label and treats a name that
	 * matches no GameType constant as OTHERS.
	 */
	private String gameType; // ゲーム種別
	/**
	 * Like gameType, any string is accepted; getLimitString maps it through BetLimit and treats
	 * unmatched names as OTHERS.
	 */
	private String betLimit; // ベット限界

	private PokerSpot spot; // スポット
	private Ranking ranking; // ランキング
	/**
	 * Held by reference alongside structureSlots; nothing here keeps the slot list consistent with
	 * the structure's levelNumber or totalDuration.
	 */
	private Structure structure; // 構造

	private boolean online; // ネット対応
	private boolean closed; // 締切

	/**
	 * Rebuy, add-on and re-entry each use the same five fields (level, number, chips, fee, total)
	 * with no checks, so zero or negative values are stored as given.
	 */
	private int rebuyLevel; // リバイレベル
	private int rebuyNumber; // リバイ回数
	private long rebuyChips; // リバイチップ
	private long rebuyFee; // リバイフィー
	private int rebuyTotal; // リバイ合計数

	private int addonLevel; // アドオンレベル
	private int addonNumber; // アドオン回数
	private long addonChips; // アドオンチップ
	private long addonFee; // アドオンフィー
	private int addonTotal; // アドオン合計数

	/**
	 * These re-entry fields are protected rather than private, so code in this package and
	 * subclasses can reach them directly without going through the setters.
	 */
	protected int reentryLevel; // リエントリーレベル
	protected int reentryNumber; // リエントリー回数
	protected long reentryChips; // リエントリーチップ
	protected long reentryFee; // リエントリーフィー
	private int reentryTotal; // リエントリー合計数

	private boolean onlineEntryable; // オンラインエントリー可能か
	private boolean spPayoutDisabled; // SP払出し無効か
	private boolean closeWithWinners;
	private boolean stripeQuickable; // Stripe クイック決済可能か

	private String defautCard; // 既定のカード

	private boolean userApplied;
	private PokerClub hostClub;

	/**
	 * The setter keeps the caller's list itself and the getter returns that same list, so a change
	 * made through either reference shows up in this tournament; it stays null until set.
	 */
	private ArrayList<StructureSlot> structureSlots;

	public void setAddonChips(long addonChips) {
		this.addonChips = addonChips;
	}

	public void setAddonFee(long addonFee) {
		this.addonFee = addonFee;
	}

	public void setAddonLevel(int addonLevel) {
		this.addonLevel = addonLevel;
	}

	public void setAddonNumber(int addonNumber) {
		this.addonNumber = addonNumber;
	}

	public void setAddonTotal(int addonTotal) {
		this.addonTotal = addonTotal;
	}

	public void setAppliedSeats(int appliedSeats) {
		this.appliedSeats = appliedSeats;
	}

	public void setApplyEndDate(String applyEndDate) {
		this.applyEndDate = applyEndDate;
	}

	public void setApplyEndTime(String applyEndTime) {
		this.applyEndTime = applyEndTime;
	}

	public void setApplyStartDate(String applyStartDate) {
		this.applyStartDate = applyStartDate;
	}

	public void setApplyStartTime(String applyStartTime) {
		this.applyStartTime = applyStartTime;
	}

	public void setBetLimit(String betLimit) {
		this.betLimit = betLimit;
	}

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public void setCloseWithWinners(boolean closeWithWinners) {
		this.closeWithWinners = closeWithWinners;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public void setDefautCard(String defautCard) {
		this.defautCard = defautCard;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFeeCurrency(String feeCurrency) {
		this.feeCurrency = feeCurrency;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setHostClub(PokerClub hostClub) {
		this.hostClub = hostClub;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMaxSeats(int maxSeats) {
		this.maxSeats = maxSeats;
	}

	public void setMemberFee(long memberFee) {
		this.memberFee = memberFee;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setOnlineEntryable(boolean onlineEntryable) {
		this.onlineEntryable = onlineEntryable;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public void setPrizeWinners(int prizeWinners) {
		this.prizeWinners = prizeWinners;
	}

	public void setRanking(Ranking ranking) {
		this.ranking = ranking;
	}

	public void setRebuyChips(long rebuyChips) {
		this.rebuyChips = rebuyChips;
	}

	public void setRebuyFee(long rebuyFee) {
		this.rebuyFee = rebuyFee;
	}

	public void setRebuyLevel(int rebuyLevel) {
		this.rebuyLevel = rebuyLevel;
	}

	public void setRebuyNumber(int rebuyNumber) {
		this.rebuyNumber = rebuyNumber;
	}

	public void setRebuyTotal(int rebuyTotal) {
		this.rebuyTotal = rebuyTotal;
	}

	public void setReentryChips(long reentryChips) {
		this.reentryChips = reentryChips;
	}

	public void setReentryFee(long reentryFee) {
		this.reentryFee = reentryFee;
	}

	public void setReentryLevel(int reentryLevel) {
		this.reentryLevel = reentryLevel;
	}

	public void setReentryNumber(int reentryNumber) {
		this.reentryNumber = reentryNumber;
	}

	public void setReentryTotal(int reentryTotal) {
		this.reentryTotal = reentryTotal;
	}

	public void setReservedSeats(int reservedSeats) {
		this.reservedSeats = reservedSeats;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setSpPayoutDisabled(boolean spPayoutDisabled) {
		this.spPayoutDisabled = spPayoutDisabled;
	}

	public void setSpot(PokerSpot spot) {
		this.spot = spot;
	}

	public void setStartChips(long startChips) {
		this.startChips = startChips;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStripeQuickable(boolean stripeQuickable) {
		this.stripeQuickable = stripeQuickable;
	}

	public void setStructure(Structure structure) {
		this.structure = structure;
	}

	public void setStructureSlots(ArrayList<StructureSlot> structureSlots) {
		this.structureSlots = structureSlots;
	}

	public void setTimerImageUrl(String timerImageUrl) {
		this.timerImageUrl = timerImageUrl;
	}

	public void setUserApplied(boolean userApplied) {
		this.userApplied = userApplied;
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

	public String getTimerImageUrl() {
		return timerImageUrl;
	}

	public String getOpenDate() {
		return openDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getApplyEndDate() {
		return applyEndDate;
	}

	public String getApplyEndTime() {
		return applyEndTime;
	}

	public String getApplyStartDate() {
		return applyStartDate;
	}

	public String getApplyStartTime() {
		return applyStartTime;
	}

	public long getMemberFee() {
		return memberFee;
	}

	public String getFeeCurrency() {
		return feeCurrency;
	}

	public String getHostName() {
		return hostName;
	}

	public int getMaxSeats() {
		return maxSeats;
	}

	public int getAppliedSeats() {
		return appliedSeats;
	}

	public int getReservedSeats() {
		return reservedSeats;
	}

	public long getStartChips() {
		return startChips;
	}

	public int getPrizeWinners() {
		return prizeWinners;
	}

	public String getGameType() {
		return gameType;
	}

	public String getBetLimit() {
		return betLimit;
	}

	public PokerSpot getSpot() {
		return spot;
	}

	public Ranking getRanking() {
		return ranking;
	}

	public Structure getStructure() {
		return structure;
	}

	public boolean isClosed() {
		return closed;
	}

	public int getRebuyLevel() {
		return rebuyLevel;
	}

	public int getRebuyNumber() {
		return rebuyNumber;
	}

	public long getRebuyChips() {
		return rebuyChips;
	}

	public long getRebuyFee() {
		return rebuyFee;
	}

	public int getRebuyTotal() {
		return rebuyTotal;
	}

	public int getAddonLevel() {
		return addonLevel;
	}

	public int getAddonNumber() {
		return addonNumber;
	}

	public long getAddonChips() {
		return addonChips;
	}

	public long getAddonFee() {
		return addonFee;
	}

	public int getAddonTotal() {
		return addonTotal;
	}

	public int getReentryLevel() {
		return reentryLevel;
	}

	public int getReentryNumber() {
		return reentryNumber;
	}

	public long getReentryChips() {
		return reentryChips;
	}

	public long getReentryFee() {
		return reentryFee;
	}

	public int getReentryTotal() {
		return reentryTotal;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isOnlineEntryable() {
		return onlineEntryable;
	}

	public boolean isSpPayoutDisabled() {
		return spPayoutDisabled;
	}

	public boolean isCloseWithWinners() {
		return closeWithWinners;
	}

	public boolean isStripeQuickable() {
		return stripeQuickable;
	}

	public String getDefautCard() {
		return defautCard;
	}

	public boolean isUserApplied() {
		return userApplied;
	}

	public PokerClub getHostClub() {
		return hostClub;
	}

	public ArrayList<StructureSlot> getStructureSlots() {
		return structureSlots;
	}

	// ゲーム文字
	public String getGameString(Context context) {
		// Checked before valueOf because Enum.valueOf throws NullPointerException on a null name,
		// not IllegalArgumentException; a missing game type shows as a dash.
		if (gameType == null) {
			return "-";
		}
		GameType type = GameType.OTHERS;
		// valueOf matches the exact constant name including case, so an unknown or differently
		// cased string such as "texas_holdem" throws and falls back to OTHERS instead of reaching
		// the caller.
		try {
			type = GameType.valueOf(gameType);
		} catch (IllegalArgumentException ex) {
			type = GameType.OTHERS;
		}
		// Only TEXAS_HOLDEM and OMAHA_HOLDEM get their own labels, and every other GameType,
		// including the OTHERS fallback, shares the others string. For example, "OMAHA_HOLDEM"
		// yields the omaha label while "STUD" yields the others label.
		if (type == GameType.TEXAS_HOLDEM) {
			return context.getString(R.string.enum_game_type_texas);
		} else if (type == GameType.OMAHA_HOLDEM) {
			return context.getString(R.string.enum_game_type_omaha);
		} else {
			return context.getString(R.string.enum_game_type_others);
		}
	}

	// 通貨記号
	public String getCurrencySymbol() {
		// Each test calls equals on the literal, so a null feeCurrency fails every test and
		// reaches the empty result without a NullPointerException. Matching is exact and
		// case-sensitive: "JPY" gives "¥" but "jpy" gives "".
		if ("JPY".equals(feeCurrency) || "CNY".equals(feeCurrency)) {
			return "¥";
		} else if ("USD".equals(feeCurrency) || "HKD".equals(feeCurrency)
				|| "TWD".equals(feeCurrency)) {
			return "$";
		} else if ("EUR".equals(feeCurrency)) {
			return "€";
		} else if ("VND".equals(feeCurrency) || "VDN".equals(feeCurrency)) {
			return "₫";
		} else if ("PHP".equals(feeCurrency)) {
			return "₱";
		} else if ("RUB".equals(feeCurrency)) {
			return "₽";
		} else if ("KRW".equals(feeCurrency)) {
			return "₩";
		} else if ("CHIP".equals(feeCurrency)) {
			return "C";
		} else if ("SP".equals(feeCurrency)) {
			return "S";
		} else if ("POINT".equals(feeCurrency)) {
			return "P";
		} else {
			return "";
		}
	}

	// ベット限界文字
	public String getLimitString(Context context) {
		// Follows the same pattern as getGameString: the null check comes first because valueOf
		// rejects null with NullPointerException, and a null bet limit shows as a dash.
		if (betLimit == null) {
			return "-";
		}
		BetLimit limit = BetLimit.OTHERS;
		// Only an exact-case constant name selects an enum value; anything else is caught and
		// becomes OTHERS.
		try {
			limit = BetLimit.valueOf(betLimit);
		} catch (IllegalArgumentException ex) {
			limit = BetLimit.OTHERS;
		}
		// Four limits get dedicated labels, and any other BetLimit value, whether named OTHERS or
		// reached by the fallback, uses the others label. For example, "POT_LIMIT" returns the
		// pot-limit string.
		if (limit == BetLimit.NO_LIMIT) {
			return context.getString(R.string.enum_bet_limit_no_limit);
		} else if (limit == BetLimit.FIXED_LIMIT) {
			return context.getString(R.string.enum_bet_limit_fixed);
		} else if (limit == BetLimit.POT_LIMIT) {
			return context.getString(R.string.enum_bet_limit_pot_limit);
		} else if (limit == BetLimit.SPREAD_LIMIT) {
			return context.getString(R.string.enum_bet_limit_spread_limit);
		} else {
			return context.getString(R.string.enum_bet_limit_others);
		}
	}
}

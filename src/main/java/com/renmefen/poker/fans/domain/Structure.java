/*
 * Holds the settings of one tournament structure as a mutable bean: a name, a level count, a
 * mix-game flag, a total duration, starting chips, an ante type and a game app id. Each field has
 * a plain setter and getter, with no validation and no derived values.
 */
package com.renmefen.poker.fans.domain;

/** ストラクチャー情報クラス */
public class Structure extends BaseEntity {
	/**
	 * Java serialization checks this value when it reads a stored instance back, so changing it
	 * makes previously serialized copies unreadable.
	 */
	private static final long serialVersionUID = 6422198924430543776L;
	private Long id; // 構造ID
	private String name; // 名前
	private int levelNumber; // レベル数
	private boolean mixGame; // ミックスゲームか
	private long totalDuration; // 合計時間
	private long startChips; // 開始チップ
	private AnteType anteType; // アンティタイプ
	private Long gameAppId;

	public void setAnteType(AnteType anteType) {
		this.anteType = anteType;
	}

	public void setGameAppId(Long gameAppId) {
		this.gameAppId = gameAppId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public void setMixGame(boolean mixGame) {
		this.mixGame = mixGame;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartChips(long startChips) {
		this.startChips = startChips;
	}

	public void setTotalDuration(long totalDuration) {
		this.totalDuration = totalDuration;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public boolean isMixGame() {
		return mixGame;
	}

	public long getTotalDuration() {
		return totalDuration;
	}

	public long getStartChips() {
		return startChips;
	}

	public AnteType getAnteType() {
		return anteType;
	}

	public Long getGameAppId() {
		return gameAppId;
	}
}

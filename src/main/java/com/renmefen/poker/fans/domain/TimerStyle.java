/*
 * Bundles the look of a club's timer screen as a mutable bean. It holds a name, a voice actor, a
 * layout type, colours for the background, title, content, comment, unit, clock and grid, logo and
 * background image URLs, a grid width and an alpha value. Every setter stores its argument as is:
 * colours and URLs stay strings with no format check, and no range is enforced on the numeric
 * fields.
 */
package com.renmefen.poker.fans.domain;

/** タイマースタイルクラス */
public class TimerStyle extends BaseEntity {
	/**
	 * Java serialization checks this value when reading a stored instance, so changing it makes
	 * earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 5899114288814474553L;
	private Long clubId; // クラブID
	private String name; // 名前
	private String voiceActor; // 声優
	/**
	 * A bare int whose allowed values are neither defined nor checked here, so any int is stored.
	 */
	private int layoutType; // レイアウト種別
	private String backColor; // 背景色
	private String logoImageUrl; // ロゴ画像URL
	private String backImageUrl; // 背景画像URL
	private String titleColor; // タイトル色
	private String contentColor; // コンテンツ色
	private String commentColor; // コメント色
	private String unitColor; // 単位色
	private String clockColor;
	private String gridColor;
	private int gridWidth;
	/**
	 * A float stored unchecked, with no clamping to any range in this class.
	 */
	private float alphaValue;

	public void setAlphaValue(float alphaValue) {
		this.alphaValue = alphaValue;
	}

	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}

	public void setBackImageUrl(String backImageUrl) {
		this.backImageUrl = backImageUrl;
	}

	public void setClockColor(String clockColor) {
		this.clockColor = clockColor;
	}

	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}

	public void setCommentColor(String commentColor) {
		this.commentColor = commentColor;
	}

	public void setContentColor(String contentColor) {
		this.contentColor = contentColor;
	}

	public void setGridColor(String gridColor) {
		this.gridColor = gridColor;
	}

	public void setGridWidth(int gridWidth) {
		this.gridWidth = gridWidth;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	public void setLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public void setUnitColor(String unitColor) {
		this.unitColor = unitColor;
	}

	public void setVoiceActor(String voiceActor) {
		this.voiceActor = voiceActor;
	}

	public Long getClubId() {
		return clubId;
	}

	public String getName() {
		return name;
	}

	public String getVoiceActor() {
		return voiceActor;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public String getBackColor() {
		return backColor;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	public String getBackImageUrl() {
		return backImageUrl;
	}

	public String getTitleColor() {
		return titleColor;
	}

	public String getContentColor() {
		return contentColor;
	}

	public String getCommentColor() {
		return commentColor;
	}

	public String getUnitColor() {
		return unitColor;
	}

	public String getClockColor() {
		return clockColor;
	}

	public String getGridColor() {
		return gridColor;
	}

	public int getGridWidth() {
		return gridWidth;
	}

	public float getAlphaValue() {
		return alphaValue;
	}

}

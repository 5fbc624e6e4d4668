/*
 * Carries one system notice as a mutable bean: its type, a start and end date-time, a title, a
 * detail text and a display flag. The date-times stay raw strings, so nothing here parses them,
 * orders them or handles time zones; callers must interpret them.
 */
package com.renmefen.poker.fans.domain;

/** システムお知らせクラス */
public class SystemNotice extends BaseEntity {
	private static final long serialVersionUID = 6408167931155009529L;
	private Long id; // お知らせID
	private NoticeType noticeType; // お知らせ種別
	/**
	 * Stored as given, so a null or an end earlier than the start is accepted unchanged.
	 */
	private String startDatetime; // 開始日時
	private String endDatetime; // 終了日時
	private String title; // タイトル
	private String detail; // 詳細
	private boolean display; // 表示するか

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public void setEndDatetime(String endDatetime) {
		this.endDatetime = endDatetime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNoticeType(NoticeType noticeType) {
		this.noticeType = noticeType;
	}

	public void setStartDatetime(String startDatetime) {
		this.startDatetime = startDatetime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getId() {
		return id;
	}

	public NoticeType getNoticeType() {
		return noticeType;
	}

	public String getStartDatetime() {
		return startDatetime;
	}

	public String getEndDatetime() {
		return endDatetime;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public boolean isDisplay() {
		return display;
	}

}

/*
 * Carries the inputs of a point exchange between a club and a game side: club id and club points,
 * and the game club, game user and game points. It does not extend BaseEntity, so it is not
 * Serializable through it.
 */
package com.renmefen.poker.fans.domain;

public class ClubPointExchangeForm {
	
	/**
	 * Ids are Long and read null when unset, while point amounts are long and read zero.
	 */
	private Long clubId;
	private long clubPoint;
	private Long gameClubId;
	private Long gameUserId;
	private long gamePoint;

	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}
	public void setClubPoint(long clubPoint) {
		this.clubPoint = clubPoint;
	}
	public void setGameClubId(Long gameClubId) {
		this.gameClubId = gameClubId;
	}
	public void setGamePoint(long gamePoint) {
		this.gamePoint = gamePoint;
	}
	public void setGameUserId(Long gameUserId) {
		this.gameUserId = gameUserId;
	}
	
	public Long getClubId() {
		return clubId;
	}
	public long getClubPoint() {
		return clubPoint;
	}
	public Long getGameClubId() {
		return gameClubId;
	}
	public Long getGameUserId() {
		return gameUserId;
	}
	public long getGamePoint() {
		return gamePoint;
	}
	
	
}

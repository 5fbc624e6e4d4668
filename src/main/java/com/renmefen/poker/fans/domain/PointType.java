package com.renmefen.poker.fans.domain;

/**
 * Kinds of balance that points or chips can be counted in.
 */
public enum PointType {
	
	CLUB_CHIP,
	
	CLUB_POINT,
	
	RANKING,
	
	RENMEFEN_POINT,

	UNION_POINT
}

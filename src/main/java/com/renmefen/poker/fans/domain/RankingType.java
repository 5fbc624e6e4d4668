/*
 * Names three ranking kinds; their declaration order fixes each constant's ordinal.
 */
package com.renmefen.poker.fans.domain;

public enum RankingType {
	EVENT_RESULT,EVENT_STAGE, RANKING;

}

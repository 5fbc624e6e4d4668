/*
 * Names six spot categories as constants that carry no data or behavior.
 */
package com.renmefen.poker.fans.domain;

public enum SpotType {
	AMUSEMENT,
	GAMECENTER,
	ONLINE,
	HOTEL,
	PERSONAL,
	OTHERS;
}

/*
 * Lists the three ante kinds a tournament value can take.
 */
package com.renmefen.poker.fans.domain;

public enum AnteType {
	NORMAL, BB, BTN
}

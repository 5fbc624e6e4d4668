/*
 * Lists the kinds of organisation a club can be registered as.
 */
package com.renmefen.poker.fans.domain;

public enum ClubType {
	INDIVIDUAL, ENTERPRISE, NPO, OTHERS
}

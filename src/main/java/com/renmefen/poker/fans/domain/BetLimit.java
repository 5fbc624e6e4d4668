/*
 * Lists the betting structures a game can use, with OTHERS as catch-all.
 */
package com.renmefen.poker.fans.domain;

public enum BetLimit {
	NO_LIMIT, FIXED_LIMIT, POT_LIMIT, SPREAD_LIMIT, MIX_LIMIT, OTHERS
}

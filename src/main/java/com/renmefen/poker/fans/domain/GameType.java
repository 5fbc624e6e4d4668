/*
 * Kinds of game an event can use, with OTHERS as the catch-all.
 */
package com.renmefen.poker.fans.domain;

/**
 * 比赛类型
 */
public enum GameType {

    TEXAS_HOLDEM,
    OMAHA_HOLDEM,
    MIX_GAME,
    OTHERS
}

package com.renmefen.poker.fans.domain;

/**
 * One entry of a banner bundle's banner list. The app reads nothing from it yet.
 */
public class Banner {
}

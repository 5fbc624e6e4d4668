/*
 * Default values for the saved settings; FansAppConfigPrefs getters without arguments fall back to
 * these fields when a key is missing.
 */
package com.renmefen.poker.fans.util;

public class FansAppConfig {
    protected String username;
    protected String password;
    protected int ticketType;
    protected boolean searchWeekly;
    protected boolean liveOnly;
    protected String luckyDate;
    protected int searchType;
    protected boolean silentMode = false;
    protected boolean wideMode = true;
    protected int splitPanels = 1;
}

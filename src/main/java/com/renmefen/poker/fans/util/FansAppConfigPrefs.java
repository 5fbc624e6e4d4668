/*
 * Stores app settings in the private SharedPreferences file named SavedData. Each setting has a
 * fixed key and five methods: a setter, a getter falling back to the inherited default field, a
 * getter with a caller-supplied default, a presence check and a remover. Setters and removers
 * commit with apply(), which updates memory at once and writes to disk in the background. They
 * return this so calls can be chained, and a later getter in the same process sees the new value.
 */
package com.renmefen.poker.fans.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FansAppConfigPrefs extends FansAppConfig {

    private final SharedPreferences prefs;

    /**
     * The application context is used so an instance does not hold on to an Activity or other
     * short-lived context.
     */
    private FansAppConfigPrefs(final Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("SavedData", Context.MODE_PRIVATE);
    }

    /**
     * Fails fast with a message instead of a bare exception inside the constructor.
     */
    public static FansAppConfigPrefs create(final Context context) {
        if (context == null) {
            throw new NullPointerException("Context is Null!");
        }
        return new FansAppConfigPrefs(context);
    }

    /**
     * Empties the whole SavedData file, after which the no-argument getters return the field
     * defaults.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }


    /**
     * As with any SharedPreferences editor, putting null behaves like removing the key.
     */
    public FansAppConfigPrefs setUsername(final String username) {
        prefs.edit().putString("username", username).apply();
        return this;
    }

    public String getUsername() {
        // Falls back to the username field, which is null unless a subclass sets it.
        return prefs.getString("username", this.username);
    }

    public String getUsername(final String defaultValue) {
        return prefs.getString("username", defaultValue);
    }

    /**
     * Tells a stored value apart from the fallback default, which the getters cannot do.
     */
    public boolean hasUsername() {
        return prefs.contains("username");
    }

    public FansAppConfigPrefs removeUsername() {
        prefs.edit().remove("username").apply();
        return this;
    }


    public FansAppConfigPrefs setPassword(final String password) {
        prefs.edit().putString("password", password).apply();
        return this;
    }

    public String getPassword() {
        // Falls back to the password field, which is null unless set.
        return prefs.getString("password", this.password);
    }

    public String getPassword(final String defaultValue) {
        return prefs.getString("password", defaultValue);
    }

    public boolean hasPassword() {
        return prefs.contains("password");
    }

    public FansAppConfigPrefs removePassword() {
        prefs.edit().remove("password").apply();
        return this;
    }


    public FansAppConfigPrefs setTicketType(final int ticketType) {
        // Stored as an int; reading a key that holds another type throws ClassCastException.
        prefs.edit().putInt("ticket_type", ticketType).apply();
        return this;
    }

    public int getTicketType() {
        // Defaults to 0 from the field.
        return prefs.getInt("ticket_type", this.ticketType);
    }

    public int getTicketType(final int defaultValue) {
        return prefs.getInt("ticket_type", defaultValue);
    }

    public boolean hasTicketType() {
        return prefs.contains("ticket_type");
    }

    public FansAppConfigPrefs removeTicketType() {
        prefs.edit().remove("ticket_type").apply();
        return this;
    }


    public FansAppConfigPrefs setSearchWeekly(final boolean searchWeekly) {
        prefs.edit().putBoolean("search_weekly", searchWeekly).apply();
        return this;
    }

    public boolean isSearchWeekly() {
        // Defaults to false from the field.
        return prefs.getBoolean("search_weekly", this.searchWeekly);
    }

    public boolean isSearchWeekly(final boolean defaultValue) {
        return prefs.getBoolean("search_weekly", defaultValue);
    }

    public boolean hasSearchWeekly() {
        return prefs.contains("search_weekly");
    }

    public FansAppConfigPrefs removeSearchWeekly() {
        prefs.edit().remove("search_weekly").apply();
        return this;
    }


    public FansAppConfigPrefs setLiveOnly(final boolean liveOnly) {
        prefs.edit().putBoolean("live_only", liveOnly).apply();
        return this;
    }

    public boolean isLiveOnly() {
        // Defaults to false.
        return prefs.getBoolean("live_only", this.liveOnly);
    }

    public boolean isLiveOnly(final boolean defaultValue) {
        return prefs.getBoolean("live_only", defaultValue);
    }

    public boolean hasLiveOnly() {
        return prefs.contains("live_only");
    }

    public FansAppConfigPrefs removeLiveOnly() {
        prefs.edit().remove("live_only").apply();
        return this;
    }


    /**
     * Stored as given; no date format is checked here.
     */
    public FansAppConfigPrefs setLuckyDate(final String luckyDate) {
        prefs.edit().putString("lucky_date", luckyDate).apply();
        return this;
    }

    public String getLuckyDate() {
        return prefs.getString("lucky_date", this.luckyDate);
    }

    public String getLuckyDate(final String defaultValue) {
        return prefs.getString("lucky_date", defaultValue);
    }

    public boolean hasLuckyDate() {
        return prefs.contains("lucky_date");
    }

    public FansAppConfigPrefs removeLuckyDate() {
        prefs.edit().remove("lucky_date").apply();
        return this;
    }


    public FansAppConfigPrefs setSearchType(final int searchType) {
        prefs.edit().putInt("search_type", searchType).apply();
        return this;
    }

    public int getSearchType() {
        // Defaults to 0.
        return prefs.getInt("search_type", this.searchType);
    }

    public int getSearchType(final int defaultValue) {
        return prefs.getInt("search_type", defaultValue);
    }

    public boolean hasSearchType() {
        return prefs.contains("search_type");
    }

    public FansAppConfigPrefs removeSearchType() {
        prefs.edit().remove("search_type").apply();
        return this;
    }


    public FansAppConfigPrefs setSilentMode(final boolean silentMode) {
        prefs.edit().putBoolean("silent_mode", silentMode).apply();
        return this;
    }

    public boolean isSilentMode() {
        // Defaults to false, unlike wide mode.
        return prefs.getBoolean("silent_mode", this.silentMode);
    }

    public boolean isSilentMode(final boolean defaultValue) {
        return prefs.getBoolean("silent_mode", defaultValue);
    }

    public boolean hasSilentMode() {
        return prefs.contains("silent_mode");
    }

    public FansAppConfigPrefs removeSilentMode() {
        prefs.edit().remove("silent_mode").apply();
        return this;
    }


    public FansAppConfigPrefs setWideMode(final boolean wideMode) {
        prefs.edit().putBoolean("wide_mode", wideMode).apply();
        return this;
    }

    public boolean isWideMode() {
        // Defaults to true from the field initialiser, so a fresh install reads wide mode as on.
        return prefs.getBoolean("wide_mode", this.wideMode);
    }

    public boolean isWideMode(final boolean defaultValue) {
        return prefs.getBoolean("wide_mode", defaultValue);
    }

    public boolean hasWideMode() {
        return prefs.contains("wide_mode");
    }

    public FansAppConfigPrefs removeWideMode() {
        prefs.edit().remove("wide_mode").apply();
        return this;
    }


    public FansAppConfigPrefs setSplitPanels(final int splitPanels) {
        prefs.edit().putInt("split_panels", splitPanels).apply();
        return this;
    }

    public int getSplitPanels() {
        // Defaults to 1 panel.
        return prefs.getInt("split_panels", this.splitPanels);
    }

    /**
     * The supplied default replaces the field default: getSplitPanels(2) returns 2 on a fresh
     * install, while getSplitPanels() returns 1.
     */
    public int getSplitPanels(final int defaultValue) {
        return prefs.getInt("split_panels", defaultValue);
    }

    public boolean hasSplitPanels() {
        return prefs.contains("split_panels");
    }

    public FansAppConfigPrefs removeSplitPanels() {
        prefs.edit().remove("split_panels").apply();
        return this;
    }


}

/*
 * Gathers the data for a user's own page into one object. It holds their club membership and the
 * clubs they have joined. It also holds a default ranking with the user's entry and the ranking's
 * entries, and the latest tournament with the user's result and its players. There are no checks,
 * and setters store exactly what they are given, so the null cases noted on the fields reach
 * whoever reads it.
 */
package com.renmefen.poker.fans.domain;

import java.util.List;

public class MyPage {

    private ClubMember clubMember; // 唯一成员（必须）
    private List<PokerClub> myClubs; // 曾经加入的俱乐部（可以是null）

    // CCJF，如果不是CCJF用户，则可能返回null
    private Ranking defaultRanking;
    /**
     * The three default-ranking fields are set separately; nothing here keeps defaultRank or
     * defaultRankingSlots consistent with defaultRanking, so each can be null on its own.
     */
    private RankingSlot defaultRank;
    private List<RankingSlot> defaultRankingSlots;
    
    /**
     * Same pattern for the latest event: the Tournament, the user's EventPlayer and the player
     * list are independent fields.
     */
    private Tournament latestEvent;
    private EventPlayer latestRank;
    private List<EventPlayer> latestPlayers;
    
    public void setClubMember(ClubMember clubMember) {
        this.clubMember = clubMember;
    }

    public void setDefaultRank(RankingSlot defaultRank) {
        this.defaultRank = defaultRank;
    }

    public void setDefaultRanking(Ranking defaultRanking) {
        this.defaultRanking = defaultRanking;
    }

    public void setDefaultRankingSlots(List<RankingSlot> defaultRankingSlots) {
        this.defaultRankingSlots = defaultRankingSlots;
    }
    
    public void setLatestEvent(Tournament latestEvent) {
        this.latestEvent = latestEvent;
    }

    public void setLatestPlayers(List<EventPlayer> latestPlayers) {
        this.latestPlayers = latestPlayers;
    }

    public void setLatestRank(EventPlayer latestRank) {
        this.latestRank = latestRank;
    }

    public void setMyClubs(List<PokerClub> myClubs) {
        this.myClubs = myClubs;
    }

    public ClubMember getClubMember() {
        return clubMember;
    }

    public List<PokerClub> getMyClubs() {
        return myClubs;
    }

    public Ranking getDefaultRanking() {
        return defaultRanking;
    }

    public RankingSlot getDefaultRank() {
        return defaultRank;
    }

    public List<RankingSlot> getDefaultRankingSlots() {
        return defaultRankingSlots;
    }

    public Tournament getLatestEvent() {
        return latestEvent;
    }

    public List<EventPlayer> getLatestPlayers() {
        return latestPlayers;
    }

    public EventPlayer getLatestRank() {
        return latestRank;
    }

}

/*
 * Holds the state of a lucky-draw machine. It stores a free-draw limit, a counter, a point
 * balance, a flag for whether the prize club's chips suffice, and the list of LuckySlot prizes.
 */
package com.renmefen.poker.fans.domain;

import java.util.ArrayList;
import java.util.List;

public class LuckyMachine extends BaseEntity {

    private static final long serialVersionUID = -8159118834606882783L;

    private int maxFreeLucky;
    
    private int luckyCounter;
    
    private long pointBalance;
    
    /*
     * 幸运奖俱乐部的筹码数量是否足以支撑
     */
    private boolean clubNotEnough;
    
    /**
     * Starts as an empty list, so getSlots returns a list before any setter runs. setSlots
     * replaces the reference, and getSlots hands out that same list, so changes made through it
     * change this machine.
     */
    private List<LuckySlot> slots = new ArrayList<LuckySlot>();

    public void setClubNotEnough(boolean clubNotEnough) {
        this.clubNotEnough = clubNotEnough;
    }
    
    public void setLuckyCounter(int luckyCounter) {
        this.luckyCounter = luckyCounter;
    }

    public void setMaxFreeLucky(int maxFreeLucky) {
        this.maxFreeLucky = maxFreeLucky;
    }

    public void setPointBalance(long pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setSlots(List<LuckySlot> slots) {
        this.slots = slots;
    }

    public List<LuckySlot> getSlots() {
        return slots;
    }

    public long getPointBalance() {
        return pointBalance;
    }

    public int getMaxFreeLucky() {
        return maxFreeLucky;
    }

    public int getLuckyCounter() {
        return luckyCounter;
    }

    public boolean isClubNotEnough() {
        return clubNotEnough;
    }

}

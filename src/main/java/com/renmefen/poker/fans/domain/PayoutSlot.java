/*
 * Holds one line of a payout table: its position, name, amount as text and an avatar URL.
 */
package com.renmefen.poker.fans.domain;

public class PayoutSlot {

    private int slotIndex;
    
    private String slotName;
    
    /**
     * The amount is text, so it is shown as given and never summed or checked here.
     */
    private String payoutAmount;
    
    private String avatarUrl;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The only constructor, so every slot starts with a name and amount; slotIndex stays 0 and
     * avatarUrl null until set.
     */
    public PayoutSlot(String slotName, String payoutAmount) {
        super();
        this.slotName = slotName;
        this.payoutAmount = payoutAmount;
    }
    
}

/*
 * Plain holder for the values of a Snowie application: email, invite id, payment channel, amount
 * and type, each with a getter and setter and no checks.
 */
package com.renmefen.poker.fans.form;

public class SnowieApplyForm {

    private String email;
    /**
     * Boxed, so it can be left null, unlike amount, which is a primitive long starting at 0.
     */
    private Long inviteId;
    private String payChannel;
    private long amount;
    private String snowieType;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setSnowieType(String snowieType) {
        this.snowieType = snowieType;
    }

    public String getEmail() {
        return email;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public long getAmount() {
        return amount;
    }

    public String getSnowieType() {
        return snowieType;
    }
}

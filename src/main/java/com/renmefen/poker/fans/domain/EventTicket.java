/*
 * Holds one event ticket as a plain data record: the tournament it admits to, the tournament it
 * was exchanged from, the club that issued it and the club that accepts it, the holder, and its
 * state. Every field is set and read through a matching setter and getter with no checks or
 * derived values. Any rule about valid combinations, such as dealer versus issuer, is left to the
 * code that fills the record.
 */
package com.renmefen.poker.fans.domain;

public class EventTicket extends BaseEntity {

    /**
     * Version stamp for Java serialization; changing it means previously serialized tickets no
     * longer load as this class.
     */
    private static final long serialVersionUID = 2285506146799320044L;

    private Long id;
    
    /* 用于线上使用的唯一码 */
    private String serialNo;

	// 特殊锦标赛
    private SpecialEvent specialEvent;
    
    // 指定的赛事
    private Tournament targetEvent;
    
    // 兑换的来源赛事(如果有)
    private Tournament sourceEvent;

    // 发行该票的俱乐部
    private PokerClub issuer;
    
    // 认可这张票，并处理使用这张票的俱乐部
    private PokerClub dealer;
    
    private PokerUser user;
    
    // 奖券的状态(未使用、已使用、过期)
    private String status;
   
    // 过期的日期
    private String expiredDate;

    // 该奖券对应的赛事是否已经支付报名费
    private boolean paid;

    // 入座号或者找位号
    private String seatName;

    // 是否是决赛入场券
    private boolean finalEvent;
    
    // 改奖券被赠与其他用户的原因
    private String discountReason;
    
    public void setDealer(PokerClub dealer) {
		this.dealer = dealer;
	}

	public void setDiscountReason(String discountReason) {
		this.discountReason = discountReason;
	}

	/**
	 * Kept as a string; this class neither parses the date nor checks its format.
	 */
	public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }
    
    public void setFinalEvent(boolean finalEvent) {
        this.finalEvent = finalEvent;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public void setIssuer(PokerClub issuer) {
		this.issuer = issuer;
	}

    /**
     * Both flags are primitives, so a new ticket reads as unpaid and not a final-event pass until
     * set, with no null state.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    /**
     * Set independently of id; nothing here ties the serial number to the numeric id.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
    
    /**
     * Stays null when the ticket was not exchanged from another tournament, and getSourceEvent
     * then returns null.
     */
    public void setSourceEvent(Tournament sourceEvent) {
        this.sourceEvent = sourceEvent;
    }

    public void setSpecialEvent(SpecialEvent specialEvent) {
        this.specialEvent = specialEvent;
    }

    /**
     * Free text rather than an enum, so the listed states are not enforced here and any value
     * passed in is stored as given.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetEvent(Tournament targetEvent) {
        this.targetEvent = targetEvent;
    }

    public void setUser(PokerUser user) {
        this.user = user;
    }

    public Long getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public SpecialEvent getSpecialEvent() {
        return specialEvent;
    }

    public Tournament getTargetEvent() {
        return targetEvent;
    }

    public Tournament getSourceEvent() {
        return sourceEvent;
    }

    public PokerClub getIssuer() {
        return issuer;
    }

	public PokerClub getDealer() {
        return dealer;
    }
	
    public PokerUser getUser() {
        return user;
    }
    
    public String getStatus() {
		return status;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public boolean isPaid() {
		return paid;
	}

	public String getSeatName() {
		return seatName;
	}

	public boolean isFinalEvent() {
		return finalEvent;
	}

	public String getDiscountReason() {
		return discountReason;
	}

}

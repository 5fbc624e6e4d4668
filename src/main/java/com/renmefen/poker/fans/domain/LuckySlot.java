/*
 * Describes one prize position in a lucky draw: a numeric prize type, the prize name, the club or
 * coupon it refers to, front and back images, a point amount and a remark. Which fields matter
 * depends on prizeType, and toString describes the slot by that type.
 */
package com.renmefen.poker.fans.domain;

public class LuckySlot extends BaseEntity {

    private static final long serialVersionUID = 7528055502534492630L;

    /*
     * Prize Type:
     * 0 = No Lucky
     * 1 = Coupon
     * 2 = RenmeFen Point
     * 3 = Club Point
     */
    private int prizeType;
    private String prizeName;

    private Long clubId;
    
    private Long couponId;

    private String frontImageUrl;
    private String backImageUrl;

    /**
     * Read for both point prize types; toString ignores it for coupon and no-prize slots.
     */
    private long points;
    private String remark;

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public Long getClubId() {
        return clubId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public long getPoints() {
        return points;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        // Chooses the text by prizeType. A value of 1 reports couponId, and 2 and 3 report points
        // under two different labels. Any other value, including the default 0 or an unlisted 4,
        // falls through to the no-prize text. For example, prizeType 3 with points 50 gives "Club
        // point = 50", and a coupon slot whose couponId was never set gives "Coupon ID = null".
        if (prizeType == 1) {
            return "Coupon ID = " + couponId;
        } else if (prizeType == 2) {
            return "RenmeFen point = " + points;
        } else if (prizeType == 3) {
            return "Club point = " + points;
        }
        return "No prize, unlucky!";
    }
}

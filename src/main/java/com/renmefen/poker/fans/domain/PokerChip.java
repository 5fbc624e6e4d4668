/*
 * Describes one chip denomination of a club: its club id, whether it is in use, a face type, a
 * value, a colour and an image URL. Fields pass through setters and getters unchanged.
 */
package com.renmefen.poker.fans.domain;

public class PokerChip extends BaseEntity {

    private static final long serialVersionUID = -5694530303872701568L;

    private Long clubId;

    // 表示每类筹码的可用状态，俱乐部可能将某些筹码进行了保存但暂不使用
    private boolean inUsing;

    private int faceType;

    /**
     * Held as an int, so a value above Integer.MAX_VALUE cannot be stored.
     */
    private int chipValue;
    
    /**
     * Colour as a text string; this class does not check or parse its format.
     */
    private String hexColor;

    private String imageUrl;

    public void setChipValue(int chipValue) {
        this.chipValue = chipValue;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInUsing(boolean inUsing) {
        this.inUsing = inUsing;
    }

    public Long getClubId() {
        return clubId;
    }

    public int getChipValue() {
        return chipValue;
    }

    public int getFaceType() {
        return faceType;
    }

    public String getHexColor() {
        return hexColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isInUsing() {
        return inUsing;
    }

}

/*
 * Holds one label-and-value row, a clickable flag, and the source object of type T it describes.
 * Values pass through the setters and getters unchanged.
 */
package com.renmefen.poker.fans.domain;

public class LabelTextRow<T> {

    private String label;
    private String detail;
    /**
     * Starts false, so a row is not clickable unless setClickable(true) is called.
     */
    private boolean clickable;

    private T originalObject;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOriginalObject(T originalObject) {
        this.originalObject = originalObject;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isClickable() {
        return clickable;
    }

    public T getOriginalObject() {
        return originalObject;
    }

}

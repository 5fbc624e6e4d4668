/*
 * Holds the values for one list row that shows a picture, a title, a subtitle and a remark, along
 * with the source object of type T the row was built from. The picture can be given either as a
 * loaded Android Drawable or as a URL. The class keeps both and does not choose between them.
 */
package com.renmefen.poker.fans.domain;

import android.graphics.drawable.Drawable;

public class ImageTextRow<T> {

    private String imageUrl;
    private Drawable image;
    private String title;
    private String subtitle;
    private String remark;
    private boolean noDetail;
    /**
     * Typed link back to the item behind the row, so whoever reads the row gets it back without a
     * cast.
     */
    private T originalObject;

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNoDetail(boolean noDetail) {
        this.noDetail = noDetail;
    }

    public void setOriginalObject(T originalObject) {
        this.originalObject = originalObject;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isNoDetail() {
        return noDetail;
    }

    public T getOriginalObject() {
        return originalObject;
    }

}

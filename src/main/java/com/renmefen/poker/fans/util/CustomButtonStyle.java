package com.renmefen.poker.fans.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;
import com.renmefen.poker.fans.R;

/**
 * The app's button look for Bootstrap buttons and thumbnails: primary colour at rest, the darker
 * primary while pressed, grey when disabled, white text. The colours are read once from the
 * context, so the brand stays a plain serializable value.
 */
public class CustomButtonStyle implements BootstrapBrand {

    private static final long serialVersionUID = 1L;

    private final int defaultColor;
    private final int activeColor;
    private final int disabledColor;
    private final int textColor;

    public CustomButtonStyle(Context context) {
        this(context, ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }

    /**
     * Another look with the same disabled and text colours.
     */
    protected CustomButtonStyle(Context context, int defaultColor, int activeColor) {
        this.defaultColor = defaultColor;
        this.activeColor = activeColor;
        disabledColor = ContextCompat.getColor(context, R.color.colorGray);
        textColor = ContextCompat.getColor(context, R.color.colorWhite);
    }

    @Override
    public int defaultFill(Context context) {
        return defaultColor;
    }

    @Override
    public int defaultEdge(Context context) {
        return defaultColor;
    }

    @Override
    public int defaultTextColor(Context context) {
        return textColor;
    }

    @Override
    public int activeFill(Context context) {
        return activeColor;
    }

    @Override
    public int activeEdge(Context context) {
        return activeColor;
    }

    @Override
    public int activeTextColor(Context context) {
        return textColor;
    }

    @Override
    public int disabledFill(Context context) {
        return disabledColor;
    }

    @Override
    public int disabledEdge(Context context) {
        return disabledColor;
    }

    @Override
    public int disabledTextColor(Context context) {
        return textColor;
    }

    @Override
    public int getColor() {
        return defaultColor;
    }
}

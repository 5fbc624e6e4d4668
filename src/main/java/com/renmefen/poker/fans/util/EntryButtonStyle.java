package com.renmefen.poker.fans.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;
import com.beardedhen.androidbootstrap.utils.ColorUtils;
import com.renmefen.poker.fans.R;

/**
 * The look of the buttons that enter or exchange (apply to a tournament, exchange points): accent
 * colour at rest, the accent darkened by a fifth while pressed, grey when disabled, white text.
 * The colours are read once from the context, so the brand stays a plain serializable value.
 */
public class EntryButtonStyle implements BootstrapBrand {

    private static final long serialVersionUID = 1L;

    private final int defaultColor;
    private final int activeColor;
    private final int disabledColor;
    private final int textColor;

    public EntryButtonStyle(Context context) {
        defaultColor = ContextCompat.getColor(context, R.color.colorAccent);
        activeColor = ColorUtils.decreaseRgbChannels(context, R.color.colorAccent, 0.2f);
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

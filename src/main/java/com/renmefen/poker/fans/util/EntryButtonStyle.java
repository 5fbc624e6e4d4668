package com.renmefen.poker.fans.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.beardedhen.androidbootstrap.utils.ColorUtils;
import com.renmefen.poker.fans.R;

/**
 * The look of the buttons that enter or exchange (apply to a tournament, exchange points): accent
 * colour at rest, the accent darkened by a fifth while pressed, grey when disabled, white text.
 */
public class EntryButtonStyle extends CustomButtonStyle {

    private static final long serialVersionUID = 1L;

    public EntryButtonStyle(Context context) {
        super(context, ContextCompat.getColor(context, R.color.colorAccent),
                ColorUtils.decreaseRgbChannels(context, R.color.colorAccent, 0.2f));
    }
}

/*
 * Stand-in for IconicsImageView of iconics-views: the served iconics-views 4.0.2 does not load
 * beside iconics-core 5.3.0 and 5.x is not served. An ImageView that shows an IconicsDrawable.
 */
package com.mikepenz.iconics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicsImageView extends AppCompatImageView {

    public IconicsImageView(Context context) {
        super(context);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(IconicsDrawable icon) {
        setImageDrawable(icon);
    }
}

package com.renmefen.poker.fans.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * A MapView that can sit inside a ScrollView. While a finger is on the map, the parents are asked
 * not to take the touch for scrolling, so dragging pans the map instead of the page; lifting the
 * finger hands scrolling back to them.
 */
public class FansMapView extends MapView {

    public FansMapView(Context context) {
        super(context);
    }

    public FansMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

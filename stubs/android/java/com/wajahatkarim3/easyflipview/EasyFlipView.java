/*
 * Stand-in for the unserved EasyFlipView library (com.wajahatkarim3.easyflipview): a FrameLayout
 * with two children, the back face first and the front face second. The front face shows at
 * start; {@link #flipTheView()} swaps which face is visible (no animation).
 */
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(View.INVISIBLE);
        getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the hidden face and hides the shown one.
     */
    public void flipTheView() {
        View back = getChildAt(0);
        View front = getChildAt(1);
        boolean frontShown = front.getVisibility() == View.VISIBLE;
        front.setVisibility(frontShown ? View.INVISIBLE : View.VISIBLE);
        back.setVisibility(frontShown ? View.VISIBLE : View.INVISIBLE);
    }
}

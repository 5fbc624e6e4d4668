/*
 * Stand-in for the unserved auto_fit_textview library (com.lb.auto_fit_textview): a TextView that
 * shrinks its text size so the text fits its width. The served autofittextview library's
 * AutofitHelper does the fitting (the XML text size is the largest size it uses).
 */
package com.lb.auto_fit_textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.grantland.widget.AutofitHelper;

public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
        AutofitHelper.create(this);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutofitHelper.create(this);
    }
}

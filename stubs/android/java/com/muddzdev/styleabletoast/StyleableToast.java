/*
 * Stand-in for the unserved StyleableToast library (com.muddzdev.styleabletoast): a toast whose
 * text view takes its background colour and text colour from a style's android:background and
 * android:textColor.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int duration,
                                          @StyleRes int style) {
        // obtainStyledAttributes needs the attribute ids in ascending order:
        // textColor (0x01010098) comes before background (0x010100d4).
        TypedArray styled = context.obtainStyledAttributes(style,
                new int[]{android.R.attr.textColor, android.R.attr.background});
        int textColor = styled.getColor(0, Color.WHITE);
        int background = styled.getColor(1, Color.DKGRAY);
        styled.recycle();

        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setPadding(padding, padding / 2, padding, padding / 2);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}

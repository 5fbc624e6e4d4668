/*
 * Stand-in for the unserved Toasty library (es.dmoral.toasty): builds a toast showing an icon and
 * a white message on a background tinted with the given colour. Its icon resource
 * ic_info_outline_white_24dp lives in the stand-in resources (R of package es.dmoral.toasty).
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class Toasty {

    private Toasty() {
    }

    /**
     * Returns a toast (not yet shown) with the icon (when withIcon) before the message, on a
     * background of tintColor (when shouldTint, otherwise dark gray).
     */
    public static Toast custom(Context context, CharSequence message, @DrawableRes int icon,
                               @ColorRes int tintColor, int duration, boolean withIcon,
                               boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        layout.setBackgroundColor(shouldTint
                ? ContextCompat.getColor(context, tintColor) : Color.DKGRAY);

        if (withIcon) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(ContextCompat.getDrawable(context, icon));
            layout.addView(iconView);
        }

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding / 2, 0, 0, 0);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }
}

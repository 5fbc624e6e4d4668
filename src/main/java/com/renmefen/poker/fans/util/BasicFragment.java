/*
 * Fragment counterpart of the activity helpers, building dialogs from getContext(), plus date
 * checking, dp and pixel conversion and a QR code dialog. The QR dialog decodes the text from a QR
 * image and re-encodes it at a size fitted to the screen. It shows the result bordered in a square
 * dialog that closes on tap.
 */
package com.renmefen.poker.fans.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.restful.ServiceError;

import java.text.SimpleDateFormat;

public class BasicFragment extends Fragment {

    protected MaterialDialog showServiceSuccess(int messageId) {
        return showMessageDialog(R.string.service_success_title, messageId);
    }

    protected MaterialDialog showServiceError(int messageId) {
        return showMessageDialog(R.string.service_error_title, messageId);
    }

    protected MaterialDialog showSystemError(int messageId) {
        return showMessageDialog(R.string.system_error_title, messageId);
    }

    protected MaterialDialog showInputError(int messageId) {
        return showMessageDialog(R.string.input_error_title, messageId);
    }

    protected MaterialDialog showMessageDialog(int titleId, int messageId) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .title(getString(titleId))
                .content(getString(messageId))
                .positiveText(R.string.button_ok)
                .show();
        return materialDialog;
    }

    protected MaterialDialog showProcessDialog(int messageId) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .content(messageId)
                .progress(true, 0)
                .show();
        return materialDialog;
    }

    /**
     * Wraps a plain message so it goes through the same null-context check and dialog as service
     * errors.
     */
    protected MaterialDialog showServiceError(String message) {
        ServiceError serviceError = new ServiceError();
        serviceError.setMessage(message);
        return showServiceError(serviceError);
    }

    protected MaterialDialog showServiceError(ServiceError serviceError) {
        // When the fragment is not attached there is no context, so nothing is shown and callers
        // get null rather than a dialog.
        if (getContext() == null) {
            return null;
        }
        String message = serviceError.getMessage();
        // A negative status takes the text from the error's resource id instead of the message,
        // matching the activity version.
        if (serviceError.getStatus() < 0) {
            message = getString(serviceError.getErrorResId());
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.service_error_title))
                .content(message)
                .positiveText(R.string.button_ok)
                .show();
        return materialDialog;
    }

    protected boolean checkEmail(EditText editTextEmail, int fieldId) {
        String emailInput = editTextEmail.getText().toString();
        if (emailInput.isEmpty()) {
            return true;
        }

        if (Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            return true;
        }

        String fieldName = getString(fieldId);
        editTextEmail.setError(getString(R.string.email_invalid, fieldName));
        editTextEmail.requestFocus();
        return false;
    }

    /**
     * Non-lenient parsing rejects out-of-range fields such as month 13 or day 32 instead of
     * rolling them over. DateFormat.parse(String) does not require the whole text to be consumed,
     * so trailing characters after a valid date still pass. Empty input passes.
     */
    protected boolean checkDate(EditText editTextDate, int fieldId) {
        String dateInput = editTextDate.getText().toString();
        if (dateInput.isEmpty()) {
            return true;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(dateInput);
            return true;
        } catch (Exception ex) {}

        String fieldName = getString(fieldId);
        editTextDate.setError(getString(R.string.date_invalid, fieldName));
        editTextDate.requestFocus();
        return false;
    }

    protected boolean checkRequired(EditText editTextText, int fieldId) {
        String input = editTextText.getText().toString();
        if (!input.isEmpty()) {
            return true;
        }

        String fieldName = getString(fieldId);
        editTextText.setError(getString(R.string.input_required, fieldName));
        editTextText.requestFocus();
        return false;
    }

    /**
     * Flags the field unconditionally, for checks the caller has already decided failed.
     */
    protected void addInputError(EditText editTextText, int fieldId) {
        String fieldName = getString(fieldId);
        editTextText.setError(getString(R.string.input_invalid, fieldName));
        editTextText.requestFocus();
    }

    /**
     * Adds 0.5 before truncating to round to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px. Without a context, dp is returned unchanged.
     */
    protected int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        float ratio = context.getResources().getDisplayMetrics().density;
        return (int) (dp * ratio + 0.5f);
    }

    /**
     * Uses the same rounding the other way: 28 px at density 2.75 gives 10.18 + 0.5, truncated to
     * 10 dp.
     */
    protected int px2dp(Context context, float px) {
        if (context == null) {
            return (int) px;
        }
        float ratio = context.getResources().getDisplayMetrics().density;
        return (int) (px / ratio + 0.5f);
    }

    /**
     * Any failure, such as a missing activity, a drawable that is not a BitmapDrawable or an image
     * with no readable code, is logged and no dialog appears.
     */
    protected void showQRCode(Drawable defaultPhoto){
        try {
            //Find screen size
            WindowManager manager = (WindowManager) getActivity().getWindowManager();
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // Keeps an 80 px margin and caps the side at 1000 px. A 1080 x 2340 screen gives
            // min(1000, 1000) = 1000, a border 1000 / 80 = 12 px wide and padding of 84 px.
            int smallestDimension = Math.min(width, height) - 80;
            smallestDimension = Math.min(smallestDimension, 1000);
            int lineWidth = smallestDimension / 80;
            int padding = lineWidth * 7;

            // The cast throws ClassCastException for other drawable types, which the catch below
            // handles.
            Bitmap bitmap = ((BitmapDrawable) defaultPhoto).getBitmap();
            String qrCode = QRUtils.decode(bitmap);
            Bitmap qrBitmap = QRUtils.encodeAsBitmap(qrCode, smallestDimension);

            final Dialog qrDialog = new Dialog(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(qrBitmap);
            qrDialog.setContentView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qrDialog.dismiss();
                }
            });

            //Create line
            GradientDrawable background = new GradientDrawable();
            // A white fill sits behind the code with a primary-coloured stroke forming the border;
            // the padding keeps the code clear of it.
            background.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            background.setStroke(lineWidth, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            imageView.setBackground(background);
            imageView.setPadding(padding, padding, padding, padding);

            //Set size
            Window window = qrDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the current attributes first means only the size changes, making the
                // dialog window a square of smallestDimension pixels.
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = smallestDimension;
                layoutParams.height = smallestDimension;
                window.setAttributes(layoutParams);
            }

            qrDialog.show();
        } catch (Exception ex) {
            //Log and continue without showing the QR code
            Log.w("BasicFragment", "Unable to show QR code", ex);
        }
    }

}

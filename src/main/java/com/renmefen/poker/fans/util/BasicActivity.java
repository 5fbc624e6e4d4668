/*
 * Base activity with dialog and input-check helpers. Dialog helpers build and show a
 * MaterialDialog at once and return it so callers can dismiss it later. The check helpers return
 * true when input passes; otherwise they set an error on the field, focus it and return false.
 */
package com.renmefen.poker.fans.util;

import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.restful.ServiceError;

public class BasicActivity extends AppCompatActivity {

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

    /**
     * Both arguments are string resource ids; the four titled helpers above differ only in the
     * title they pass here.
     */
    protected MaterialDialog showMessageDialog(int titleId, int messageId) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getString(titleId))
                .content(getString(messageId))
                .positiveText(R.string.button_ok)
                .show();
        return materialDialog;
    }

    /**
     * Shows an indeterminate spinner with no title or button, so the caller has to dismiss the
     * returned dialog itself.
     */
    protected MaterialDialog showProcessDialog(int messageId) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(messageId)
                .progress(true, 0)
                .show();
        return materialDialog;
    }

    /**
     * A negative status means a local failure with no server text, so the message comes from the
     * error's resource id; a zero or positive status shows the server message as is.
     */
    protected MaterialDialog showServiceError(ServiceError serviceError) {
        String message = serviceError.getMessage();
        if (serviceError.getStatus() < 0) {
            message = getString(serviceError.getErrorResId());
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(BasicActivity.this)
                .title(getString(R.string.service_error_title))
                .content(message)
                .positiveText(R.string.button_ok)
                .show();
        return materialDialog;
    }

    /**
     * Empty input passes, so pair this with checkRequired when the field is mandatory; the field
     * name fills the email_invalid format.
     */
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
     * No trimming is done, so input of only spaces counts as filled.
     */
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

}

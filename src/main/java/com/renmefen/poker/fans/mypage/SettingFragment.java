/*
 * Lets the signed-in user view and edit their account. It shows the profile from the ServiceCaller
 * singleton's cached PokerUser and lets them change the avatar, basic profile, password, merge
 * another account, refresh game ids and link an AJPC account. onCreateView builds the binding and
 * hides or shows sections; onViewCreated then fills them through showUserProfile. Each button
 * opens a MaterialDialog whose OK handler checks its inputs, shows a progress dialog and calls one
 * ServiceCaller method. Its listener closes the progress dialog and, on success, copies the
 * returned fields into the cached user and redraws.
 */
package com.renmefen.poker.fans.mypage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentSettingBinding;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;
import com.renmefen.poker.fans.util.KeyValueArrayAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Locale;

import okhttp3.ResponseBody;

public class SettingFragment extends BasicFragment {
    private static final String LOG_TAG = "SettingFragment";

    // Request code for picking an avatar photo
    private static final int SELECT_PHOTO = 1;
    /**
     * Sent as the game id to both checkUserBind and getVerifyCode, so the verification code and
     * the binding request refer to the same game.
     */
    private static final Long AJPC_GAME_ID = 10001L;

    /**
     * Takes no arguments and puts nothing in a Bundle; the fragment reads all of its state from
     * ServiceCaller when its view is built.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    /**
     * Set in onCreateView and read by showUserProfile and by the asynchronous ServiceListener
     * callbacks, which write their results straight into its views.
     */
    private FragmentSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        // Each button gets its own CustomButtonStyle built from the fragment's context.
        binding.buttonRefreshGameInfo.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonChangePassword.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonBasicSetting.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonMergeAccount.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.imageQrcode.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonAjpcLink.setBootstrapBrand(new CustomButtonStyle(getContext()));

        binding.imageAvatar.setOnClickListener(v -> {
            onClickAvatar(v);
        });
        binding.buttonRefreshGameInfo.setOnClickListener(v -> {
            onRefreshGameInfo(v);
        });
        binding.buttonAjpcLink.setOnClickListener(v -> {
            onAjpcLink(v);
        });
        binding.buttonMergeAccount.setOnClickListener(v -> {
            onMergeAccount(v);
        });
        binding.buttonChangePassword.setOnClickListener(v -> {
            onChangePassword(v);
        });
        binding.buttonBasicSetting.setOnClickListener(v -> {
            onBasicSetting(v);
        });
        // Passes whatever drawable the view holds at tap time. If loadMyQRCode has not finished
        // yet, this is the layout's initial image and not the QR code.
        binding.imageQrcode.setOnClickListener(view -> {
            ImageView qrCodeImage = (ImageView) view;
            Drawable qrCodeDrawable = qrCodeImage.getDrawable();
            showQRCode(qrCodeDrawable);
        });

        // Visibility is decided once, when the view is built. A null current user leaves the
        // password button and the student section at their layout defaults.
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerUser currentUser = caller.getCurrentUser();
        if (currentUser != null && currentUser.isSocialAccount()) {
            binding.buttonChangePassword.setVisibility(View.GONE);
        }
        // The AJPC section appears only when the remote config requires it. showUserProfile checks
        // the same flag before filling the AJPC id text.
        if (caller.getRemoteFansConfig().isAjpcRequired()) {
            binding.layoutAjpcLink.setVisibility(View.VISIBLE);
        }
        if (currentUser != null && currentUser.isStudentVerified()) {
            binding.layoutStudentVerify.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding exists by now, so showUserProfile can write into it. It returns early for a
        // null user, which leaves the layout's default texts.
        super.onViewCreated(view, savedInstanceState);
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerUser user = caller.getCurrentUser();
        showUserProfile(user);
    }

    public void onClickAvatar(View view) {
        // The chosen image comes back in onActivityResult under SELECT_PHOTO. From there it goes
        // to the cropper.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (requestCode == SELECT_PHOTO) {
            // A cancelled pick returns no Intent, so nothing is cropped. The result code itself is
            // not checked here.
            if (resultData == null) {
                return;
            }
            Uri selectedImage = resultData.getData();

            // Crops to a fixed-aspect oval resized to exactly 200 by 200 pixels. Passing this
            // fragment to start routes the cropper's result back to this method under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(selectedImage)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setFixAspectRatio(true)
                .setActivityTitle(getString(R.string.setting_title_avatar_crop))
                .setRequestedSize(200, 200, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                .start(getContext(), this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // getActivityResult reads the crop outcome out of the returned Intent. Only the OK and
            // error codes are handled, so any other result code does nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(resultData);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The try-with-resources closes the stream once decodeStream has read the whole
                // bitmap. A failure to open the URI lands in the IOException branch below.
                try (InputStream imageStream = getActivity().getContentResolver().openInputStream(resultUri)) {
                    Bitmap croppedImage = BitmapFactory.decodeStream(imageStream);
                    ServiceCaller caller = ServiceCaller.getInstance();
                    // Upload it and change the local avatar picture
                    caller.uploadAvatarImage(croppedImage, new ServiceListener<PokerUser>() {
                        @Override
                        public void onSuccess(PokerUser result) {
                            binding.imageAvatar.setImageBitmap(croppedImage);
                            // Stores the server-assigned URL in the cached user, so later
                            // showUserProfile calls load the new image through Picasso.
                            caller.getCurrentUser().setImageUrl(result.getImageUrl());
                        }

                        @Override
                        public void onFailure(ServiceError error) {
                            showServiceError(error);
                        }
                    });
                } catch (IOException e) {
                    // Reports failures to open or read the cropped file; the server is never
                    // called in that case.
                    Log.e(LOG_TAG, e.getLocalizedMessage());
                    showSystemError(R.string.setting_error_imageOpenFailed);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Log.e(LOG_TAG, result.getError().getLocalizedMessage());
                showSystemError(R.string.setting_error_imageCropFailed);
            }
        }
    }

    public void onRefreshGameInfo(View view) {
        ServiceCaller caller = ServiceCaller.getInstance();
        // The progress dialog is dismissed in both callbacks, so it never stays open after the
        // request ends.
        MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
        caller.refreshGameUserInfo(new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser user) {
                dialog.dismiss();
                // Save the game user id into the current user.
                PokerUser currentUser = caller.getCurrentUser();
                // Only the two game-user ids are copied into the cached user. The redraw below,
                // however, uses the returned object, so every displayed field comes from the
                // server's answer.
                currentUser.setFansPokerUserId(user.getFansPokerUserId());
                currentUser.setRenmefenPokerUserId(user.getRenmefenPokerUserId());
                // Show the user profile again
                showUserProfile(user);
            }
            @Override
            public void onFailure(ServiceError error) {
                dialog.dismiss();
                showServiceError(error);
            }
        });
    }

    public void onAjpcLink(View view) {
        // Built with autoDismiss(false) so that failed validation or a request error keeps the
        // dialog and its inputs open. Each button handler decides when it closes.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
            .autoDismiss(false)
            .title(R.string.setting_title_ajpc_link)
            .customView(R.layout.dialog_ajpc_link, true)
            .positiveText(R.string.dialog_ajpc_link_button_ok)
            .negativeText(R.string.dialog_ajpc_link_button_signup)
            .negativeColorRes(R.color.colorPrimary)
            .neutralText(R.string.dialog_ajpc_link_button_code)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    ajpcLink(dialog);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Opens the AJPC sign-up page in a browser. The dialog stays open so the user
                    // can come back and link afterward.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ajpc.club/ja/signup/"));
                    startActivity(intent);
                }
            })
            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The neutral button asks the server to send a verification code. The user
                    // then types that code and presses OK, which runs ajpcLink.
                    getVerifyCode(dialog);
                }
            }).build();

        // Prefills the email from the cached user when there is one; otherwise the field stays
        // empty.
        EditText emailInput = dialog.getCustomView().findViewById(R.id.input_email);
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        if (user != null) {
            emailInput.setText(user.getEmail());
        }
        dialog.show();
    }

    public void onMergeAccount(View view) {
        // With autoDismiss(false), the cancel handler has to dismiss explicitly. OK only closes
        // the dialog from mergeAccount's success callback.
        new MaterialDialog.Builder(getContext())
            .autoDismiss(false)
            .title(R.string.setting_title_mergeAccount)
            .customView(R.layout.dialog_merge_account, true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    mergeAccount(dialog);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
    }

    public void onChangePassword(View view) {
        // The same dialog pattern as the merge dialog. changePassword closes it only after the
        // server accepts the new password.
        new MaterialDialog.Builder(getContext())
            .autoDismiss(false)
            .title(R.string.setting_title_changePassword)
            .customView(R.layout.dialog_change_password, true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    changePassword(dialog);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
    }

    public void onBasicSetting(View view) {
        // The dialog is built first so its custom view can be filled from the cached user before
        // show() is called.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
            .autoDismiss(false)
            .title(R.string.setting_title_basicProfile)
            .customView(R.layout.dialog_basic_profile, true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    updateBasicProfile(dialog);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).build();

        View dialogView = dialog.getCustomView();
        EditText nicknameInput = dialogView.findViewById(R.id.input_nickname);
        EditText emailInput = dialogView.findViewById(R.id.input_email);
        EditText mobileInput = dialogView.findViewById(R.id.input_mobile);
        EditText regionInput = dialogView.findViewById(R.id.input_region);
        SwitchCompat hideMyRateSwitch = dialogView.findViewById(R.id.switch_hide_my_rate);
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        // Dereferences the cached user without a null check; the dialog's fields start from its
        // current values.
        nicknameInput.setText(user.getNickname());
        emailInput.setText(user.getEmail());
        mobileInput.setText(user.getMobile());
        regionInput.setText(user.getRegion());
        hideMyRateSwitch.setChecked(user.isHideMyRate());

        // Any gender other than exactly "MALE", including null or empty, preselects the female
        // option. Because of this the dialog never opens with no option checked.
        SegmentedGroup genderOptions = (SegmentedGroup) dialog.findViewById(R.id.show_gender_options);
        if ("MALE".equals(user.getGender())) {
            genderOptions.check(R.id.option_gender_male);
        } else {
            genderOptions.check(R.id.option_gender_female);
        }

        MaterialSpinner countrySpinner = (MaterialSpinner) dialog.findViewById(R.id.spinner_country);
        KeyValueArrayAdapter countryAdapter = new KeyValueArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
        // Fills the adapter with one entry per ISO two-letter country code, keyed by code, with
        // the display name from the default locale as the value.
        for (String iso : Locale.getISOCountries()) {
            if (!TextUtils.isEmpty(iso)) {
                Locale locale = new Locale("", iso);
                countryAdapter.add(countryAdapter.new KeyValue(iso, locale.getDisplayCountry()));
            }
        }
        // Sorts by display name with String.compareTo. That is plain char order, so names are not
        // compared by locale rules.
        countryAdapter.sort((Comparator<KeyValueArrayAdapter.KeyValue>) (first, second) -> ((String) first.value).compareTo((String) second.value));
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);
        // Spinner position 0 is not an adapter entry here, so adapter index i is selected as
        // spinner position i + 1. For example, a country at adapter index 0 becomes selection 1.
        // If the user has no country or it is not in the list, the spinner keeps its initial
        // selection.
        for (int i = 0; i < countryAdapter.getCount(); i++) {
            String code = (String) countryAdapter.getKey(i);
            if (code.equals(user.getCountry())) {
                countrySpinner.setSelection(i + 1);
                break;
            }
        }

        dialog.show();
    }

    private void updateBasicProfile(MaterialDialog dialog) {
        EditText nicknameInput = (EditText) dialog.findViewById(R.id.input_nickname);
        EditText emailInput = (EditText) dialog.findViewById(R.id.input_email);
        EditText mobileInput = (EditText) dialog.findViewById(R.id.input_mobile);
        EditText regionInput = (EditText) dialog.findViewById(R.id.input_region);
        SwitchCompat hideMyRateSwitch = (SwitchCompat) dialog.findViewById(R.id.switch_hide_my_rate);

        // The nickname must be present and the email must pass checkEmail. On either failure the
        // method returns and the dialog stays open for correction.
        if (!checkRequired(nicknameInput, R.string.setting_label_nickname)) {
            return;
        }
        if (!checkEmail(emailInput, R.string.signup_label_email)) {
            return;
        }

        SegmentedGroup genderOptions = (SegmentedGroup) dialog.findViewById(R.id.show_gender_options);
        // Saving always sends "MALE" or "FEMALE"; anything other than the male option becomes
        // "FEMALE".
        String gender = (genderOptions.getCheckedRadioButtonId() == R.id.option_gender_male)? "MALE" : "FEMALE";

        MaterialSpinner countrySpinner = (MaterialSpinner) dialog.findViewById(R.id.spinner_country);
        // Matching onBasicSetting's i + 1 offset, position 0 means no country, so null is sent.
        // Any higher position reads the code key from the selected KeyValue.
        String country = (countrySpinner.getSelectedItemPosition() > 0)? (String) ((KeyValueArrayAdapter.KeyValue) countrySpinner.getSelectedItem()).key : null;

        ServiceCaller caller = ServiceCaller.getInstance();
        String nickname = nicknameInput.getText().toString();
        String email = emailInput.getText().toString();
        String mobile = mobileInput.getText().toString();
        String region = regionInput.getText().toString();
        boolean hideMyRate = hideMyRateSwitch.isChecked();
        // The club id is not edited in this dialog; the cached value is passed back unchanged.
        Long myClubId = caller.getCurrentUser().getMyClubId();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.updateBasicProfile(myClubId, nickname, country, gender, email, mobile, region, hideMyRate, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser result) {
                // Update the local basic information
                PokerUser currentUser = caller.getCurrentUser();
                // Copies the returned fields one by one into the cached instance rather than
                // replacing it. Fields not listed here, such as password and image URL, keep their
                // cached values.
                currentUser.setMyClub(result.getMyClub());
                currentUser.setMyClubId(result.getMyClubId());
                currentUser.setNickname(result.getNickname());
                currentUser.setCountry(result.getCountry());
                currentUser.setGender(result.getGender());
                currentUser.setEmail(result.getEmail());
                currentUser.setMobile(result.getMobile());
                currentUser.setRegion(result.getRegion());
                currentUser.setHideMyRate(result.isHideMyRate());
                showUserProfile(result);
                // The input dialog closes only on success. On failure it stays open with its
                // values, so the user can retry.
                process.dismiss();
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void ajpcLink(MaterialDialog dialog) {
        EditText emailInput = (EditText) dialog.findViewById(R.id.input_email);
        EditText nameInput = (EditText) dialog.findViewById(R.id.input_fullname);
        EditText verifyCodeInput = (EditText) dialog.findViewById(R.id.input_code);

        // All three fields are required, but only the email and code are sent to checkUserBind;
        // the name is just checked for being non-empty.
        if (!checkRequired(emailInput, R.string.dialog_ajpc_link_label_email)) {
            return;
        }
        if (!checkRequired(nameInput, R.string.dialog_ajpc_link_label_name)) {
            return;
        }
        if (!checkRequired(verifyCodeInput, R.string.dialog_ajpc_link_label_code)) {
            return;
        }

        String email = emailInput.getText().toString();
        String code = verifyCodeInput.getText().toString();

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.checkUserBind(AJPC_GAME_ID, email, code, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser platformUser) {
                process.dismiss();
                PokerUser currentUser = caller.getCurrentUser();
                // The cached user may be null here. The displayed id is taken from the server's
                // answer either way.
                if (currentUser != null) {
                    currentUser.setAjpcUserId(platformUser.getAjpcUserId());
                }
                // A null id from the server shows the "not set" label, the same rule
                // showUserProfile uses for this field.
                if (platformUser.getAjpcUserId() == null) {
                    binding.textAjpcId.setText(R.string.label_not_set);
                } else {
                    binding.textAjpcId.setText(String.format("%1$s", platformUser.getAjpcUserId()));
                }

                dialog.dismiss();
            }
            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void getVerifyCode(MaterialDialog dialog) {
        EditText emailInput = (EditText) dialog.findViewById(R.id.input_email);
        EditText nameInput = (EditText) dialog.findViewById(R.id.input_fullname);
        // The verification request needs both email and name; the code field is not read here.
        if (!checkRequired(emailInput, R.string.dialog_ajpc_link_label_email)) {
            return;
        }
        if (!checkRequired(nameInput, R.string.dialog_ajpc_link_label_name)) {
            return;
        }

        String email = emailInput.getText().toString();
        String name = nameInput.getText().toString();

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.getVerifyCode(AJPC_GAME_ID, email, name, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser platformUser) {
                process.dismiss();
                // Only shows a message; the dialog stays open so the user can type the code they
                // were sent.
                showServiceSuccess(R.string.setting_info_verifyCode);
            }
            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void mergeAccount(MaterialDialog dialog) {
        EditText userNameInput = (EditText) dialog.findViewById(R.id.input_username);
        EditText passwordInput = (EditText) dialog.findViewById(R.id.input_password);
        // Both credentials are required before the request is sent. The cached user is not changed
        // by a successful merge.
        if (!checkRequired(userNameInput, R.string.setting_label_username)) {
            return;
        }
        if (!checkRequired(passwordInput, R.string.setting_label_password)) {
            return;
        }

        String username = userNameInput.getText().toString();
        String password = passwordInput.getText().toString();

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.mergeAccount(username, password, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser platformUser) {
                process.dismiss();
                showServiceSuccess(R.string.setting_info_accountMerged);
                dialog.dismiss();
            }
            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void changePassword(MaterialDialog dialog) {
        EditText currentPasswordInput = (EditText) dialog.findViewById(R.id.input_password);
        EditText newPasswordInput = (EditText) dialog.findViewById(R.id.input_new_password);
        EditText confirmPasswordInput = (EditText) dialog.findViewById(R.id.input_confirm_password);

        // Each field is checked in turn, and the first empty one stops the method before any
        // password comparison.
        if (!checkRequired(currentPasswordInput, R.string.setting_label_oldPassword)) {
            return;
        }
        if (!checkRequired(newPasswordInput, R.string.setting_label_newPassword)) {
            return;
        }
        if (!checkRequired(confirmPasswordInput, R.string.setting_label_confirmPassword)) {
            return;
        }

        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();
        // A mismatch marks the confirm field with an error and moves focus there; no request is
        // sent.
        if (!newPassword.equals(confirmPassword)) {
            confirmPasswordInput.setError(getString(R.string.setting_error_passwordMismatched));
            confirmPasswordInput.requestFocus();
            return;
        }

        String currentPassword = currentPasswordInput.getText().toString();

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.changePassword(currentPassword, newPassword, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser platformUser) {
                process.dismiss();
                // Later calls authenticate with the cached user's password, and the next start
                // fills in the saved one.
                caller.getCurrentUser().setPassword(newPassword);
                // Saves the new password in the stored preferences as well as in the cached user.
                FansAppConfigPrefs.create(getContext()).setPassword(newPassword);
                showServiceSuccess(R.string.setting_info_passwordChanged);
                dialog.dismiss();
            }
            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void showUserProfile(PokerUser user) {
        // A null user returns before any view is touched, so all fields keep their current or
        // layout values.
        if (user == null) {
            return;
        }
        // Display name of the user's platform
        String platformJPN = getString(R.string.enum_platform_OTHERS);
        // Maps the platform string to a localized label; null or an unknown value keeps the OTHERS
        // label.
        if ("FACEBOOK".equals(user.getPlatform())) {
            platformJPN = getString(R.string.enum_platform_FACEBOOK);
        } else if ("LINE".equals(user.getPlatform())) {
            platformJPN = getString(R.string.enum_platform_LINE);
        } else if ("LIVE".equals(user.getPlatform())) {
            platformJPN = getString(R.string.enum_platform_LIVE);
        } else if ("GAME".equals(user.getPlatform())) {
            platformJPN = getString(R.string.enum_platform_GAME);
        } else if ("FANS".equals(user.getPlatform())) {
            platformJPN = getString(R.string.enum_platform_FANS);
        }

        // The format resource receives nickname, user id and platform label in that order.
        String avatarLabel = getString(R.string.setting_label_avatarUserId, user.getNickname(), user.getId(), platformJPN);
        binding.labelAvatar.setText(avatarLabel);

        // The same pixel width sizes the avatar below, and the QR code is requested at twice that
        // width. If dp2px returns 160, for example, the request asks for 320.
        int width = dp2px(getContext(), 80);
        Log.i(LOG_TAG, "QR Code size will be " + width);
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.loadMyQRCode(width * 2, new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                // The response body is closed in finally even when decoding fails. A null body is
                // only logged and leaves the current QR image as it is.
                if (body != null) {
                    try {
                        Bitmap qrCodeBitmap = BitmapFactory.decodeStream(body.byteStream());
                        binding.imageQrcode.setImageBitmap(qrCodeBitmap);
                    } finally {
                        body.close();
                    }
                } else {
                    Log.e(LOG_TAG, "Load QR Code create failed, body is null");
                }
            }
            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
            }
        });

        // An 80dp grey person icon with 15dp padding. It serves both as the avatar when no URL is
        // set and as Picasso's placeholder and error image.
        IconicsDrawable defaultAvatar = new IconicsDrawable(getContext(), Ionicons.Icon.ion_person);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorGray);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 80);
        if (TextUtils.isEmpty(user.getImageUrl())) {
            binding.imageAvatar.setImageDrawable(defaultAvatar);
        } else {
            // Loads the avatar resized to width by width pixels. A load failure shows the default
            // icon instead of an empty view.
            Picasso.get().load(user.getImageUrl()).placeholder(defaultAvatar).error(defaultAvatar).resize(width, width).into(binding.imageAvatar);
        }

        // Without a country code the flag view is hidden; with one, a flag image for that code is
        // loaded at 60 by 60 pixels.
        if (TextUtils.isEmpty(user.getCountry())) {
            binding.imageCountry.setVisibility(View.GONE);
        } else {
            binding.imageCountry.setVisibility(View.VISIBLE);
            String flagUrl = String.format("https://static.flags-cdn.example/images/flags/%s.png", user.getCountry());
            Picasso.get().load(flagUrl).resize(60, 60).centerCrop().into(binding.imageCountry);
        }

        // Each id shows "not set" when it is null; otherwise it shows the id as text through
        // String.format.
        if (user.getFansPokerUserId() == null) {
            binding.textFansPoker.setText(R.string.label_not_set);
        } else {
            binding.textFansPoker.setText(String.format("%1$s", user.getFansPokerUserId()));
        }
        if (user.getRenmefenPokerUserId() == null) {
            binding.textRenmefenPoker.setText(R.string.label_not_set);
        } else {
            binding.textRenmefenPoker.setText(String.format("%1$s", user.getRenmefenPokerUserId()));
        }
        // The AJPC id text is only filled when the section was made visible in onCreateView under
        // the same config check.
        if (caller.getRemoteFansConfig().isAjpcRequired()) {
            if (user.getAjpcUserId() == null) {
                binding.textAjpcId.setText(R.string.label_not_set);
            } else {
                binding.textAjpcId.setText(String.format("%1$s", user.getAjpcUserId()));
            }
        }
        binding.textNickname.setText(user.getNickname());
        // The display name comes from a Locale built with an empty language and the stored country
        // code, so it follows the device's default locale.
        if (TextUtils.isEmpty(user.getCountry())) {
            binding.textCountry.setText(R.string.label_not_set);
        } else {
            Locale locale = new Locale("", user.getCountry());
            binding.textCountry.setText(locale.getDisplayCountry());
        }
        // Only an exact "MALE" shows the male label; any other non-empty value shows the female
        // label.
        if (TextUtils.isEmpty(user.getGender())) {
            binding.textGender.setText(R.string.label_not_set);
        } else {
            binding.textGender.setText(("MALE".equals(user.getGender()))? R.string.user_setting_personal_male : R.string.user_setting_personal_female);
        }
        if (TextUtils.isEmpty(user.getEmail())) {
            binding.textEmail.setText(R.string.label_not_set);
        } else {
            binding.textEmail.setText(user.getEmail());
        }
        if (TextUtils.isEmpty(user.getMobile())) {
            binding.textMobile.setText(R.string.label_not_set);
        } else {
            binding.textMobile.setText(user.getMobile());
        }
        if (TextUtils.isEmpty(user.getRegion())) {
            binding.textRegion.setText(R.string.label_not_set);
        } else {
            binding.textRegion.setText(user.getRegion());
        }
        // The hide-rate flag is a boolean, so it always shows yes or no and never "not set".
        if (user.isHideMyRate()) {
            binding.textHideMyRate.setText(R.string.label_yes);
        } else {
            binding.textHideMyRate.setText(R.string.label_no);
        }
    }
}

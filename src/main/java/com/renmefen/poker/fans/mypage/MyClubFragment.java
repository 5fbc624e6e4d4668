/*
 * Shows the club area: a tabbed pager of club pages, a toolbar with a club switcher and a ranking
 * shortcut, and an optional floating button that loads a promotional banner. All server work goes
 * through the ServiceCaller singleton. Its cached current user and club drive the switcher and the
 * game-account check, and that cached user is updated in place when replies arrive. When the
 * remote config turns advertising on, onCreateView checks the game account and auto-loads the
 * banner at most once per calendar day, going by a stored date string. The banner's type then
 * picks one of three dialogs. The host activity must implement OnMyClubInteractionListener, which
 * is told after a club switch succeeds.
 */
package com.renmefen.poker.fans.mypage;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentMyClubBinding;
import com.renmefen.poker.fans.domain.BannerBundle;
import com.renmefen.poker.fans.domain.BannerType;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RemoteFansConfig;
import com.renmefen.poker.fans.ranking.RankingActivity;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyClubFragment extends BasicFragment {

    private static final String LOG_TAG = "MyClubFragment";
    /**
     * Ids given to the two toolbar items added in onCreateOptionsMenu and matched again in
     * onOptionsItemSelected.
     */
    private static final int MYCLUB_ACTION = 1;
    private static final int RANKING_ACTION = 2;

    /**
     * Set in onCreateView and read later by the async callbacks to re-enable or toggle the
     * floating button.
     */
    private FragmentMyClubBinding binding;
    private OnMyClubInteractionListener mListener;
    private FansAppConfigPrefs mConfig;
    /**
     * Built once in onCreate so it is ready before any banner reply arrives; shown when a popup
     * banner has no image URL or Picasso fails to load it.
     */
    private IconicsDrawable defaultBanner;

    /**
     * The host must implement this, as onAttach enforces; onClubChanged is called only after the
     * server accepts a club switch.
     */
    public interface OnMyClubInteractionListener {
        void onClubChanged(PokerClub club);
    }

    public static MyClubFragment newInstance() {
        return new MyClubFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // A broken-heart icon, red, 300dp with 15dp padding, used as the fallback banner image.
        defaultBanner = new IconicsDrawable(getContext(), Ionicons.Icon.ion_heart_broken);
        IconicsConvertersKt.setColorRes(defaultBanner, R.color.colorFlatRed);
        IconicsConvertersKt.setPaddingDp(defaultBanner, 15);
        IconicsConvertersKt.setSizeDp(defaultBanner, 300);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);

        //remove search menu
        MenuItem item = menu.findItem(R.id.action_search);
        // The search item comes from the shared main menu and is hidden on this screen.
        item.setVisible(false);

        IconicsDrawable drawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_chevron_down);
        IconicsConvertersKt.setColorRes(drawable, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(drawable, 16);

        // Both added items use order 100 and SHOW_AS_ACTION_ALWAYS, so they stay as icons in the
        // bar and are not moved into the overflow menu.
        MenuItem actionSwitch = menu.add(Menu.NONE, MYCLUB_ACTION, 100, "my club");
        actionSwitch.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        actionSwitch.setIcon(drawable);

        drawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_podium);
        IconicsConvertersKt.setColorRes(drawable, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(drawable, 24);

        MenuItem actionRanking = menu.add(Menu.NONE, RANKING_ACTION, 100, "ranking");
        actionRanking.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        actionRanking.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == RANKING_ACTION) {
            Intent intent = new Intent(getActivity(), RankingActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == MYCLUB_ACTION) {
            ServiceCaller caller = ServiceCaller.getInstance();
            final PokerUser loginUser = caller.getCurrentUser();

            // With no logged-in user or no clubs there is nothing to choose from, so the click is
            // consumed without a dialog.
            if ((loginUser == null) || (loginUser.getMyClubs() == null) || (loginUser.getMyClubs().size() == 0))
                return true;

            List<String> names = new ArrayList<>();
            for (PokerClub club : loginUser.getMyClubs())
                names.add(club.getName());

            // Stays -1 when the user's current club id matches none of their clubs, so the dialog
            // opens with no item preselected. Long ids are compared with equals, not ==.
            int sel = -1;
            for (int i = 0; i < loginUser.getMyClubs().size(); ++i) {
                if (loginUser.getMyClubs().get(i).getId().equals(loginUser.getMyClubId())) {
                    sel = i;
                    break;
                }
            }

            new MaterialDialog.Builder(getContext())
                    .title(R.string.myclub_myclubs_dialog_title)
                    .items(names)
                    .itemsCallbackSingleChoice(sel, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // A negative index means nothing was picked, so no switch is
                            // attempted.
                            if (which < 0)
                                return true;
                            // The index maps back into the same getMyClubs list that produced the
                            // names, so names and clubs line up by position.
                            final PokerClub club = loginUser.getMyClubs().get(which);
                            switchMyClub(club, dialog);
                            return true;
                        }
                    })
                    .negativeText(R.string.button_cancel)
                    .positiveText(R.string.button_ok)
                    .show();
        }
        // For the club item, control reaches this line after the dialog is shown, so the result
        // comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyClubBinding.inflate(inflater, container, false);
        binding.fab.setOnClickListener((View view) -> onClickFAB(view));

        // The child fragment manager nests the page fragments inside this fragment, so their
        // lifecycle follows it.
        binding.myclubPager.setAdapter(new MyClubPagerAdapter(binding.getRoot().getContext(), getChildFragmentManager()));
        binding.myclubTabs.setupWithViewPager(binding.myclubPager);

        // Runs before the floating-button setup. It returns at once when advertising is off and
        // may open a download dialog later, from its reply.
        refreshGameUserInfo();
        final RemoteFansConfig remoteFansConfig = ServiceCaller.getInstance().getRemoteFansConfig();

        if (remoteFansConfig.isShowAdvertise()) {
            IconicsDrawable icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_heart);
            IconicsConvertersKt.setColorRes(icon, R.color.colorWhite);
            IconicsConvertersKt.setPaddingDp(icon, 3);
            IconicsConvertersKt.setSizeDp(icon, 26);
            binding.fab.setImageDrawable(icon);
            binding.fab.show();

            //check lucky day, 1 day only once
            mConfig = FansAppConfigPrefs.create(getContext());
            // The date is formatted to day precision, so two launches on the same day give equal
            // strings and the banner is auto-shown only on the first.
            String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            String lucky = mConfig.getLuckyDate(null);

            if ((lucky != null) && lucky.equalsIgnoreCase(today)) {
                //already shown today
            } else {
                // The button is disabled while the banner request runs; both callbacks of
                // checkPopupBanner enable it again.
                binding.fab.setEnabled(false);
                checkPopupBanner();
                // The date is saved as soon as the request starts, whatever the reply, so a failed
                // load does not auto-retry that day; the button can still retry by hand.
                mConfig.setLuckyDate(today);
            }
        }

        binding.myclubPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The floating button belongs to the first page only and is hidden on the other
                // tabs. Nothing changes when advertising is off.
                if (remoteFansConfig.isShowAdvertise()) {
                    if (position == 0)
                        binding.fab.show();
                    else
                        binding.fab.hide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, so later code only needs to null-check mListener after onDetach
        // clears it.
        if (context instanceof OnMyClubInteractionListener) {
            mListener = (OnMyClubInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMyClubListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onClickFAB(View view) {
        // Disabling first keeps repeated taps from starting overlapping banner requests until a
        // reply re-enables it.
        binding.fab.setEnabled(false);
        checkPopupBanner();
    }

    private void switchMyClub(final PokerClub club, final MaterialDialog dialog) {
        final ServiceCaller caller = ServiceCaller.getInstance();

        PokerUser user = caller.getCurrentUser();
        // Picking the club that is already current returns without a request, leaving the
        // selection dialog as it is.
        if (club.getId().equals(user.getMyClubId())) {
            return;//not switch
        }

        // The update call takes the whole basic profile, so every current value is resent
        // unchanged and only the club id differs.
        Long myclubId = club.getId();
        String nick = user.getNickname();
        String country = user.getCountry();
        String gender = user.getGender();
        String email = user.getEmail();
        String mobile = user.getMobile();
        String region = user.getRegion();
        boolean hideMyRate = user.isHideMyRate();

        // Dismissed in both the success and the failure callback.
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.updateBasicProfile(myclubId, nick, country, gender, email, mobile, region, hideMyRate, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser data) {

                //update last profile
                PokerUser info = caller.getCurrentUser();
                // The reply is copied into the cached user so that later reads of getCurrentUser
                // see the new club without a reload.
                info.setMyClub(data.getMyClub());
                info.setMyClubId(data.getMyClubId());
                info.setNickname(data.getNickname());
                info.setCountry(data.getCountry());
                info.setGender(data.getGender());
                info.setEmail(data.getEmail());
                info.setRegion(data.getRegion());
                info.setMobile(data.getMobile());

                //reload club data
                if (MyClubFragment.this.mListener != null)
                    MyClubFragment.this.mListener.onClubChanged(club);
                process.dismiss();
            }

            @Override
            public void onFailure(ServiceError ex) {
                process.dismiss();
                showServiceError(ex);
            }
        });
    }

    private void refreshGameUserInfo() {
        final ServiceCaller caller = ServiceCaller.getInstance();

        final RemoteFansConfig remoteFansConfig = caller.getRemoteFansConfig();
        // The game-account check exists only for the advertising feature, so it is skipped when
        // the remote config turns that off.
        if (!remoteFansConfig.isShowAdvertise()) {
            return;
        }

        final PokerUser loginUser = caller.getCurrentUser();
        final PokerClub currentClub = caller.getCurrentClub();
        // No club (a new account), or a null or 0 game club id, means no game club, and no check is made.
        if (currentClub != null && (currentClub.getFansPokerClubId() != null) && !currentClub.getFansPokerClubId().equals(0L)) {//has game club
            // The server is asked only while the game user id is unknown; once it is stored in the
            // cached user, later calls skip the request.
            if (loginUser.getFansPokerUserId() == null) {//need verify if game user exist
                caller.refreshGameUserInfo(new ServiceListener<PokerUser>() {
                    @Override
                    public void onSuccess(PokerUser info) {
                        // Both ids are written into the cached user so that other screens reading
                        // getCurrentUser see them.
                        loginUser.setFansPokerUserId(info.getFansPokerUserId());//replace in memory
                        loginUser.setRenmefenPokerUserId(info.getRenmefenPokerUserId());

                        // A reply still without a game user id means no game account exists, so
                        // the user is offered the game app download.
                        if (info.getFansPokerUserId() == null) {
                            //show download dialog
                            showFansDownloadDialog();
                        }
                    }

                    @Override
                    public void onFailure(ServiceError ex) {
                        // A failure is only logged and the user sees no message; the next call
                        // retries because the id is still null.
                        Log.e(LOG_TAG, "refresh game info  failed");
                    }
                });
            }
        }
    }

    private void checkPopupBanner() {
        // The loading dialog stays up until either callback dismisses it.
        final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().loadPopupBanner(new ServiceListener<BannerBundle>() {
            @Override
            public void onSuccess(BannerBundle bundle) {
                // The banner type picks the dialog: TOP_POPUP gives an image popup, POKER_CAMPAIGN
                // gives an event list, CLUB_PROMOTION gives a join offer; any other type is only
                // logged.
                if (bundle.getBannerType() == BannerType.TOP_POPUP) {
                    MyClubFragment.this.showPopupBanner(bundle);
                } else if (bundle.getBannerType() == BannerType.POKER_CAMPAIGN) {
                    MyClubFragment.this.showPokerCampaign(bundle);
                } else if (bundle.getBannerType() == BannerType.CLUB_PROMOTION) {
                    MyClubFragment.this.showClubPromotion(bundle);
                } else {
                    Log.e(LOG_TAG, "popup banner type not supported");
                }
                // Re-enabled whatever the type, including unsupported ones, so the button never
                // stays locked after a reply.
                binding.fab.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError ex) {
                dialog.dismiss();
                MyClubFragment.this.showServiceError(ex);
                binding.fab.setEnabled(true);
            }
        });
    }

    private void showPopupBanner(final BannerBundle bannerBundle) {
        // The reply can arrive after the fragment is detached, when getContext returns null, and
        // the dialog is then skipped.
        if (getContext() == null)
            return;

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the banner image and close button from the
        // layout are seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_popup_banner);

        ImageButton close = dialog.findViewById(R.id.closeButton);

        IconicsDrawable icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_close_circled);
        IconicsConvertersKt.setColorRes(icon, R.color.colorFlatRed);
        IconicsConvertersKt.setPaddingDp(icon, 5);
        IconicsConvertersKt.setSizeDp(icon, 40);

        close.setImageDrawable(icon);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setBackgroundColor(Color.TRANSPARENT);

        ImageView imageBanner = dialog.findViewById(R.id.imageBanner);
        imageBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens the link only when one is set; the dialog stays open.
                if (!TextUtils.isEmpty(bannerBundle.getLinkUrl())) //link to news page
                    openUrlInBrowser(bannerBundle.getLinkUrl());
            }
        });

        // Without an image URL the fallback icon is shown and the window keeps its default size.
        if (TextUtils.isEmpty(bannerBundle.getImageUrl())) {
            Log.e(LOG_TAG, "popup banner image url not found");
            imageBanner.setImageDrawable(defaultBanner);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            int maxWidth = metrics.widthPixels;
            int maxHeight = metrics.heightPixels;

            int bannerWidth = bannerBundle.getWidth();
            int bannerHeight = bannerBundle.getHeight();

            // Missing or non-positive sizes fall back to an 800 by 1200 portrait ratio.
            if ((bannerWidth <= 0) || (bannerHeight <= 0)) {
                bannerWidth = 800;
                bannerHeight = 1200;
            }

            // fit the banner inside the screen, keeping its aspect ratio
            int width = dp2px(getContext(), bannerWidth);
            int height = dp2px(getContext(), bannerHeight);
            // Example: a 1080px-wide screen and a dp2px(800) of 2400 makes width 1080 minus
            // dp2px(8); if dp2px(8) is 24, width is 1056 and height is 1056*1200/800 = 1584. The
            // multiply comes before the divide, so integer division loses little.
            if (width > maxWidth) {
                width = maxWidth - dp2px(getContext(), 8);
                height = width * bannerHeight / bannerWidth;
            }
            // Runs after the width step, so a width-shrunk banner that is still too tall is shrunk
            // again by height, with the width recomputed from the same ratio.
            if (height > maxHeight - 66) {
                height = maxHeight - dp2px(getContext(), 74);
                width = height * bannerWidth / bannerHeight;
            }

            // The size is applied to the dialog window, and the image view fills whatever the
            // layout gives it inside that window.
            dialog.getWindow().setLayout(width, height);
            // Loads asynchronously; on a load error Picasso shows defaultBanner instead.
            Picasso.get()
                    .load(bannerBundle.getImageUrl())
                    .error(defaultBanner)
                    .into(imageBanner);
        }

        dialog.show();
    }

    private void showPokerCampaign(final BannerBundle bannerBundle) {
        // autoDismiss(false) keeps the dialog open on button presses. Only the close button
        // dismisses it; the detail button opens the link and leaves the dialog up.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .titleColorRes(R.color.colorPrimary)
                .titleGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .title(bannerBundle.getTitle())
                .customView(R.layout.dialog_campaign, true)
                .positiveText(R.string.dialog_campaign_detail_button)
                .positiveColorRes(R.color.colorPrimary)
                .negativeText(R.string.dialog_campaign_close_button)
                .negativeColorRes(R.color.colorAccent)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (!TextUtils.isEmpty(bannerBundle.getLinkUrl())) //link to news page
                            openUrlInBrowser(bannerBundle.getLinkUrl());
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Must run after build(), because the custom layout's views exist only once the dialog is
        // built.
        initCampaignDialog(dialog, bannerBundle);
        dialog.show();
    }

    private void initCampaignDialog(MaterialDialog dialog, BannerBundle bundle) {
        // With no tours the list wrapper keeps its layout height; the detail text is set in either
        // case.
        if (bundle.getTours().size() > 0) {
            ListView list = (ListView) dialog.findViewById(R.id.list_events);

            DateEventAdapter adapter = new DateEventAdapter(getContext(), bundle.getTours(), true);
            list.setAdapter(adapter);

            //compute correct height, element height * item count
            View firstElement = adapter.getView(0, null, list);
            firstElement.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = firstElement.getMeasuredHeight();

            int expectedHeight = height * list.getCount();

            //then update wrapper
            LinearLayout wrapper = (LinearLayout) dialog.findViewById(R.id.events_wrapper);
            // The fixed wrapper height shows all rows at once instead of a scrolling list inside
            // the dialog.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, expectedHeight + 10));
        }
        //setup detail
        TextView detail = (TextView) dialog.findViewById(R.id.text_detail);
        detail.setText(bundle.getDetail());
    }

    private void showClubPromotion(final BannerBundle bannerBundle) {
        // autoDismiss(false): the join button closes the dialog only when registration succeeds,
        // the neutral button closes it, and the detail button opens the link while keeping it
        // open.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .titleColorRes(R.color.colorPrimary)
                .titleGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .title(bannerBundle.getTitle())
                .customView(R.layout.dialog_club_promotion, true)
                .positiveText(R.string.dialog_promotion_entry_button)
                .positiveColorRes(R.color.colorFlatPurple)
                .neutralText(R.string.button_cancel)
                .neutralColorRes(R.color.colorAccent)
                .negativeText(R.string.dialog_promotion_detail_button)
                .negativeColorRes(R.color.colorPrimary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        registerClubMember(dialog, bannerBundle);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (!TextUtils.isEmpty(bannerBundle.getLinkUrl())) //link to news page
                            openUrlInBrowser(bannerBundle.getLinkUrl());
                    }
                })
                .build();
        // Called after build() so the custom view's image and text views can be found.
        initPromotionDialog(dialog, bannerBundle);
        dialog.show();
    }

    private void initPromotionDialog(MaterialDialog dialog, BannerBundle bundle) {
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
        // With no image URL the image view keeps whatever the layout sets; otherwise Picasso shows
        // the default drawable while loading and on error.
        if (!TextUtils.isEmpty(bundle.getImageUrl())) {
            Picasso.get()
                    .load(bundle.getImageUrl())
                    .placeholder(R.drawable.default_400x250)
                    .error(R.drawable.default_400x250)
                    .resize(800, 500).centerCrop()
                    .into(imageView);
        }
        //setup detail
        TextView detail = (TextView) dialog.findViewById(R.id.text_detail);
        detail.setText(bundle.getDetail());
    }

    private void registerClubMember(final MaterialDialog dialog, final BannerBundle bannerBundle) {

        ServiceCaller caller = ServiceCaller.getInstance();
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        // Joins the club given by the banner's owner id.
        caller.registerClubMember(bannerBundle.getOwnerId(), new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember data) {
                process.dismiss();

                // The promotion dialog closes only here, on success; on failure it stays open so
                // the user can try again.
                showServiceSuccess(R.string.dialog_promotion_success_message);
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError ex) {
                process.dismiss();
                showServiceError(ex);
            }
        });
    }

    private void openUrlInBrowser(String link) {
        if (TextUtils.isEmpty(link)) return;

        if (!(link.startsWith("http://") || link.startsWith("https://"))) {
            link = "http://" + link;
        }
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void showFansDownloadDialog() {
        // Called from an async reply, so a detached fragment skips the dialog.
        if (getContext() == null) return;

        new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_fans_poker_title)
                .content(R.string.dialog_fans_poker_info)
                .positiveText(R.string.dialog_fans_poker_button_ok)
                .negativeText(R.string.dialog_fans_poker_button_cancel)
                .negativeColorRes(R.color.colorGray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The market: URI opens the store app. If no activity handles it, the same
                        // listing is opened as a web page instead.
                        try {
                            //launch google play app
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renmefen.fans.poker")));
                        } catch (ActivityNotFoundException anfe) {
                            //launch google play web
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renmefen.fans.poker")));
                        }
                    }
                })
                .show();
    }
}

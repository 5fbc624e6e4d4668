/*
 * Shows one tournament's details and lets the user enter it, either as a free or online game entry
 * or by card payment through Stripe. onCreate reads the tournament from the arguments, and
 * onCreateView renders it through showTourDetail, which fills the basic list, then the tour list,
 * then sets the two buttons' text and enabled state. Row taps, the ranking menu item and offline
 * free entry are forwarded to an OnClickSubDetailListener that the host sets and that is cleared
 * on detach. Both entry paths show a progress dialog during the service call, and on success a
 * message whose dismissal finishes the activity.
 */
package com.renmefen.poker.fans.entry;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentTourDetailBinding;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.Structure;
import com.renmefen.poker.fans.domain.StructureSlot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.EntryButtonStyle;
import com.renmefen.poker.fans.util.LabelTextAdapter;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The ranking menu item and the structure row call the listener without a null check, so a
 * listener must be set before the user can tap them.
 */
public class TourDetailFragment extends BasicFragment {

    private static final String LOG_TAG = "TourDetailFragment";

    private static final String ARG_TOUR = "tour";

    /**
     * Item id of the ranking entry added at runtime in onCreateOptionsMenu; onOptionsItemSelected
     * matches on it.
     */
    private static final int SHOW_RANKING_ACTION = 1;
    /**
     * Row positions follow the order in which initBasicList and initTourList add rows: host is
     * first in the basic list, seats fifth after fee, time and status, and spot sixth. Reordering
     * rows means updating these.
     */
    private static final int HOST_ROW_INDEX = 0;
    /**
     * The structure row is always the first row of the tour list.
     */
    private static final int STRUCTURE_ROW_INDEX = 0;
    private static final int PLAYER_ROW_INDEX = 4;
    /**
     * The spot row exists only when the tour has a spot, so this position is reachable only then.
     */
    private static final int SPOT_ROW_INDEX = 5;
    private static final int ROW_HEIGHT =50;

    /**
     * Read from the arguments in onCreate; rendering, the pay dialogs and both entry calls all
     * read it.
     */
    private Tournament mTour;
    private EventCoupon mCoupon;

    /**
     * Null until the host calls setOnClickSubDetailListener, and set back to null in onDetach.
     */
    private OnClickSubDetailListener mListener;
    /**
     * Created in onCreateView; all view access in this class goes through it.
     */
    private FragmentTourDetailBinding binding;

    /**
     * Stores the tour as a Serializable under ARG_TOUR so that it survives fragment recreation;
     * onCreate reads it back.
     */
    public static TourDetailFragment newInstance(Tournament tour) {
        TourDetailFragment fragment = new TourDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOUR, tour);
        fragment.setArguments(args);
        return fragment;
    }

    public TourDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTour stays null.
        if (getArguments() != null) {
            mTour = (Tournament) getArguments().getSerializable(ARG_TOUR);
        }
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the shared main menu and hides its search item on this screen.
        inflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        // The ranking item is added only when a ranking exists, so onOptionsItemSelected always
        // has a non-null ranking to pass on.
        if (mTour!= null && mTour.getRanking() != null) {
            IconicsDrawable rankingIcon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_podium);
            IconicsConvertersKt.setColorRes(rankingIcon, R.color.colorWhite);
            IconicsConvertersKt.setSizeDp(rankingIcon, 24);
            // Group NONE, id SHOW_RANKING_ACTION, order 100, shown always as an icon.
            MenuItem rankingMenu = menu.add(Menu.NONE, SHOW_RANKING_ACTION, 100, "Ranking");
            rankingMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            rankingMenu.setIcon(rankingIcon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == SHOW_RANKING_ACTION) {
            mListener.onShowRanking(mTour.getRanking());
            return true;
        }

        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentTourDetailBinding.inflate(inflater, container, false);
        // The two buttons get different bootstrap brand styles and route clicks to onClickFree and
        // onClickApply.
        binding.buttonFree.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonFree.setOnClickListener(v -> onClickFree());

        binding.buttonApply.setBootstrapBrand(new EntryButtonStyle(getContext()));
        binding.buttonApply.setOnClickListener(v -> onClickApply());

        // Relies on mTour having been read in onCreate, which runs before onCreateView.
        showTourDetail(mTour);

        return binding.getRoot();
    }

    /**
     * Does nothing without a listener. An offline tour, or an online tour that does not accept
     * online entry, goes to the listener's free entry screen; an online tour that accepts entry
     * gets a confirmation dialog whose OK button calls entryGameEvent.
     */
    public void onClickFree() {
        if (mListener != null) {
            if (!mTour.isOnline() || !mTour.isOnlineEntryable()) {
                mListener.onShowFreeEntry(mTour);
            } else {
                // online apply
                MaterialDialog mdDialog = new MaterialDialog.Builder(getContext())
                        .title(R.string.tour_detail_title_freeEntry)
                        .content(R.string.tour_detail_info_freeEntry)
                        .positiveText(R.string.button_ok)
                        .negativeText(R.string.button_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The dialog is passed along so that entryGameEvent can dismiss it
                                // after a successful entry.
                                entryGameEvent(mTour, dialog);
                            }
                        }).show();
            }
        }
    }

    public void onClickApply() {
        // The button is enabled only for a paid tour, which is paid by card: with the tour's
        // default card when it allows quick pay, else with a card typed into the card dialog.
        if (mTour.getMemberFee() > 0) {
            // Quick pay needs both the tour's quick flag and a non-empty default card; the choice
            // picks the dialog layout, the OK action and the init method.
            boolean quick = mTour.isStripeQuickable() && !TextUtils.isEmpty(mTour.getDefautCard());
            // With autoDismiss off, OK leaves the dialog open: the success callbacks dismiss it, a
            // failure leaves it up for another try, and Cancel dismisses it through onNegative.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.tour_detail_button_apply)
                    .customView(quick ? R.layout.dialog_quick_pay : R.layout.dialog_card_pay, true)
                    .positiveText(R.string.button_ok)
                    .negativeText(R.string.button_cancel)
                    .autoDismiss(false)
                    .onPositive((d, which) -> {
                        if (quick) {
                            // Quick pay sends a null token to entryEvent.
                            doStripePay(mTour, null, d);
                        } else {
                            payByCard(d);
                        }
                    })
                    .onNegative((d, which) -> d.dismiss())
                    .show();
            // The custom view's fields exist only once the dialog is built, so they are filled
            // after show().
            if (quick) {
                initQuickPayDialog(mTour, dialog);
            } else {
                initCardPayDialog(mTour, dialog);
            }
        }
    }

    /**
     * Makes a card token of the typed card (number without its spaces, MM/YY expiry, CVC) and
     * pays with it. A refused card shows the reason and leaves the dialog open.
     */
    private void payByCard(MaterialDialog dialog) {
        // Strips the spaces that the card number watcher inserted, e.g. "4242 4242 4242 4242"
        // becomes sixteen digits.
        String number = ((EditText) dialog.findViewById(R.id.cardNumber)).getText().toString().replace(" ", "");
        // "08/27" splits into ["08", "27"], and expiryPart turns these into 8 and 27. Text without
        // a slash gives a single part, so the year becomes null.
        String[] expiry = ((EditText) dialog.findViewById(R.id.monthYear)).getText().toString().split("/");
        String cvc = ((EditText) dialog.findViewById(R.id.cvc)).getText().toString();
        Card card = new Card(number, expiryPart(expiry, 0), expiryPart(expiry, 1), cvc);
        // The Stripe client is built with the publishable key held by PaymentConfiguration.
        new Stripe(getContext(), PaymentConfiguration.getInstance().getPublishableKey())
                .createToken(card, new TokenCallback() {
                    @Override
                    public void onSuccess(Token token) {
                        // The token id and the same dialog go to doStripePay, so a successful
                        // entry closes the card dialog.
                        doStripePay(mTour, token.getId(), dialog);
                    }

                    @Override
                    public void onError(Exception error) {
                        // Only the error message is shown; the card dialog stays open because
                        // autoDismiss is off.
                        showServiceError(error.getMessage());
                    }
                });
    }

    /**
     * One part of the MM/YY expiry as a number, or null when it is missing or not a number.
     */
    private static Integer expiryPart(String[] parts, int index) {
        // Accepts one to four digits, so Integer.valueOf cannot overflow: "12" gives 12, while "",
        // "1a" or an index past the array end give null.
        return index < parts.length && parts[index].matches("\\d{1,4}") ? Integer.valueOf(parts[index]) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is null, so the free button and the basic list taps do
        // nothing.
        mListener = null;
    }

    /**
     * The host calls this to receive row taps, ranking and free entry requests.
     */
    public void setOnClickSubDetailListener(OnClickSubDetailListener listener) {
        mListener = listener;
    }

    /**
     * Order matters: the name, then both lists, then the button state. TextUtils.isEmpty treats
     * null and "" alike, so either shows the placeholder description.
     */
    private void showTourDetail(Tournament tour) {

        binding.textEventName.setText(tour.getName());

        initBasicList(tour);
        initTourList(tour);

        // Uses mTour, which is the same object that showTourDetail receives from onCreateView.
        initApplyButton(mTour);

        if (TextUtils.isEmpty(tour.getDescription())) {
            binding.textDescription.setText(R.string.tour_detail_description_empty);
        } else {
            binding.textDescription.setText(tour.getDescription());
        }

    }

    /**
     * Sends the tour id, a null second argument, the card token (null for quick pay) and the
     * member fee to entryEvent. A progress dialog covers the call. Success closes it, then closes
     * the payment dialog, then shows a message; failure closes only the progress dialog.
     */
    private void doStripePay(Tournament tour, String token, MaterialDialog dialog) {

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog pd = showProcessDialog(R.string.system_info_loading);
        caller.entryEvent(tour.getId(), null, token, tour.getMemberFee(), new ServiceListener<Tournament>() {
            @Override
            public void onSuccess(Tournament obj) {
                pd.dismiss();
                dialog.dismiss();
                showServiceSuccess(R.string.tour_detail_info_entrySuccess)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Closing the success message finishes the hosting activity, which
                                // leaves the detail screen.
                                getActivity().finish();
                            }
                        });
            }

            @Override
            public void onFailure(ServiceError error) {
                pd.dismiss();
                // The payment dialog is not dismissed here, so the user can retry or cancel.
                showServiceError(error);
            }
        });
    }

    /**
     * Same flow as doStripePay, using entryGameEvent with the tour id and member fee. The returned
     * EventPlayer is not read.
     */
    private void entryGameEvent(Tournament tour, MaterialDialog dialog) {

        ServiceCaller caller = ServiceCaller.getInstance();
        MaterialDialog pd = showProcessDialog(R.string.system_info_loading);
        caller.entryGameEvent(tour.getId(), tour.getMemberFee(), new ServiceListener<EventPlayer>() {
            @Override
            public void onSuccess(EventPlayer obj) {
                pd.dismiss();
                dialog.dismiss();
                showServiceSuccess(R.string.tour_detail_info_entrySuccess)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getActivity().finish();
                            }
                        });
            }

            @Override
            public void onFailure(ServiceError error) {
                pd.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * Fills the card dialog's name, date line and fee, then attaches watchers that format the card
     * number and expiry as they are typed.
     */
    private void initCardPayDialog(Tournament tour, MaterialDialog dialog) {
        TextView eventName = (TextView)dialog.findViewById(R.id.text_eventName);
        eventName.setText(tour.getName());

        TextView openDate = (TextView)dialog.findViewById(R.id.text_openDate);
        // The open date is parsed by Joda. Start and end times keep their first five characters,
        // e.g. "19:00:00" becomes "19:00", so each needs at least five characters or substring
        // throws.
        DateTime date = DateTime.parse(tour.getOpenDate());
        // The format resource receives the parsed date as a java.util.Date.
        String day =getString(R.string.format_date_mmddw, date.toDate());
        String time = tour.getStartTime().substring(0, 5) + " - " + tour.getEndTime().substring(0, 5);
        openDate.setText(day + " " + time);

        TextView applyFee = (TextView)dialog.findViewById(R.id.text_applyFee);
        // The tour's own currency symbol is put before the grouped number, as in the list rows.
        NumberFormat formatter = NumberFormat.getNumberInstance();
        // A fee of 3000 shows as the tour's symbol followed by "3,000" in a locale that groups
        // with commas.
        applyFee.setText(tour.getCurrencySymbol() + formatter.format(tour.getMemberFee()));

        EditText cardNumber = (EditText)dialog.findViewById(R.id.cardNumber);
        cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence afterNumber, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence afterNumber, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable afterNumber) {
                // Once past 16 characters no more spaces are added. The third space is inserted
                // when the length reaches 15, so all three separators are in place before the cap
                // applies.
                if (afterNumber.length() > 16) {
                    return;
                }
                // Separators go at positions 4, 9 and 14. Typing a fifth digit gives "12345", so a
                // space is inserted at 4, giving "1234 5". The insert calls this watcher again,
                // and that call finds the space and leaves the text alone.
                for (int index = 4; index < afterNumber.length(); index += 5) {
                    if (afterNumber.toString().charAt(index) == ' ') {
                        // do nothing
                    } else {
                        afterNumber.insert(index, " ");
                    }
                }
            }
        });

        EditText monthYear = (EditText)dialog.findViewById(R.id.monthYear);
        monthYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence afterNumber, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence afterNumber, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable afterNumber) {
                // Five characters is a complete MM/YY, so it is left alone.
                if (afterNumber.length() == 5)
                    return;

                // Typing a third character such as "082" inserts a slash at 2, giving "08/2". The
                // call that the insert triggers sees the slash and stops.
                if (afterNumber.length() > 2 && afterNumber.toString().charAt(2) != '/') {
                    afterNumber.insert(2, "/");
                }
            }
        });
    }

    /**
     * Fills the same name, date and fee fields as the card dialog, plus the default card text;
     * this layout has no input fields, so no watchers are attached.
     */
    private void initQuickPayDialog(Tournament tour, MaterialDialog dialog) {
        TextView eventName = (TextView)dialog.findViewById(R.id.text_eventName);
        eventName.setText(tour.getName());

        TextView openDate = (TextView)dialog.findViewById(R.id.text_openDate);
        DateTime date = DateTime.parse(tour.getOpenDate());
        String day =getString(R.string.format_date_mmddw, date.toDate());
        String time = tour.getStartTime().substring(0, 5) + " - " + tour.getEndTime().substring(0, 5);
        openDate.setText(day + " " + time);

        TextView applyFee = (TextView)dialog.findViewById(R.id.text_applyFee);
        NumberFormat formatter = NumberFormat.getNumberInstance();
        applyFee.setText(tour.getCurrencySymbol() + formatter.format(tour.getMemberFee()));

        TextView card = (TextView)dialog.findViewById(R.id.text_card);
        card.setText(tour.getDefautCard());
    }

    /**
     * Adds rows in a fixed order of host, fee, time, status, seats, then an optional spot. The tap
     * handler relies on this order through the row index constants.
     */
    private void initBasicList(Tournament tour) {
        List<LabelTextRow> items = new ArrayList<>();

        LabelTextRow host = new LabelTextRow();
        host.setLabel(getString(R.string.tour_detail_label_host));
        host.setDetail(tour.getHostName());
        host.setClickable(true);
        items.add(host);

        LabelTextRow applyFee = new LabelTextRow();
        applyFee.setLabel(getString(R.string.tour_detail_label_fee));
        // A fee of zero or less shows the free label instead of an amount.
        if (tour.getMemberFee() > 0) {
            String fee = tour.getCurrencySymbol()
                    + NumberFormat.getNumberInstance().format(tour.getMemberFee());
            applyFee.setDetail(fee);
        } else {
            applyFee.setDetail(getString(R.string.label_free));
        }
        items.add(applyFee);

        LabelTextRow time = new LabelTextRow();
        time.setLabel(getString(R.string.tour_detail_label_time));
        // The time shows the start time with the apply end time in brackets, e.g. "19:00:00" and
        // "20:30:00" give "19:00(20:30)".
        String day = DateTimeUtils.convertDateString(DateTime.parse(tour.getOpenDate()), getContext());
        String timer = tour.getStartTime().substring(0, 5) + "(" + tour.getApplyEndTime().substring(0, 5) + ")";
        time.setDetail(day + " " + timer);
        items.add(time);

        LabelTextRow status = new LabelTextRow();
        status.setLabel(getString(R.string.tour_detail_label_status));
        // The first match wins: the closed flag, then an apply end in the past (closing), then an
        // apply start in the future (not ready), otherwise opened. initApplyButton checks in the
        // same order, so the row and the buttons agree.
        if (tour.isClosed()) {
            status.setDetail(getString(R.string.schedule_status_closed));
        } else {
            DateTime now = DateTime.now();
            // The date and time are joined with "T" into an ISO-style local date-time string
            // before parsing.
            DateTime applyEnd = DateTime.parse(tour.getApplyEndDate() + "T" + tour.getApplyEndTime());
            if (applyEnd.isBeforeNow()) {
                status.setDetail(getString(R.string.schedule_status_closing));
            } else {
                DateTime applyStart = DateTime.parse(tour.getApplyStartDate() + "T" + tour.getApplyStartTime());
                if (applyStart.isAfterNow()) {
                    status.setDetail(getString(R.string.schedule_status_notReady));
                } else {
                    status.setDetail(getString(R.string.schedule_status_opened));
                }
            }
        }
        items.add(status);

        LabelTextRow playerNumber = new LabelTextRow();
        playerNumber.setLabel(getString(R.string.tour_detail_label_seats));
        // The seats row is clickable only with at least one applicant, matching the tap check
        // below.
        playerNumber.setClickable(tour.getAppliedSeats() > 0);
        // With 10 applied seats and 3 reentries the detail reads "E13 / P10".
        playerNumber.setDetail("E" + (tour.getAppliedSeats() + tour.getReentryTotal())
                + " / P" + tour.getAppliedSeats());
        items.add(playerNumber);

        // The spot row is added only when the tour has a spot.
        if (tour.getSpot() != null) {
            LabelTextRow schedule = new LabelTextRow();
            schedule.setClickable(true);
            schedule.setLabel(getString(R.string.tour_detail_label_spot));
            schedule.setDetail(tour.getSpot().getFullLocation());
            items.add(schedule);
        }

        LabelTextAdapter adapter = new LabelTextAdapter(getContext(), items);
        binding.listBasic.setAdapter(adapter);
        binding.listBasic.onFinishLoading(false, null);
        binding.listBasic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps are ignored while no listener is set, e.g. after detach.
                if (mListener == null) return;
                if (position == HOST_ROW_INDEX) {
                    if (tour.getHostClub() != null) {
                        mListener.onClickHost(tour.getHostClub());
                    }

                } else if (position == SPOT_ROW_INDEX) {
                    if (tour.getSpot() != null) {
                        mListener.onClickSpot(tour.getSpot());
                    }
                } else if (position == PLAYER_ROW_INDEX && tour.getAppliedSeats() > 0) {
                    // Passes mTour itself, not data from the tapped row.
                    mListener.onShowPlayers(mTour);
                }
            }
        });
    }

    /**
     * Without a structure it shows an error and returns before setting any adapter, so the tour
     * list stays empty.
     */
    private void initTourList(Tournament tour) {
        List<LabelTextRow> items = new ArrayList<>();

        Structure structure = tour.getStructure();
        if (structure==null) {
            showSystemError(R.string.tour_detail_error_structureRequired);
            return;
        }

        LabelTextRow structureRow = new LabelTextRow();
        structureRow.setClickable(true);
        structureRow.setLabel(getString(R.string.tour_detail_label_structure));
        // The duration is split as minutes into hours and a remainder: 250 gives 4 hours and 10
        // minutes.
        long duration = structure.getTotalDuration();
        long hours = duration / 60;
        long mins = duration % 60;
        structureRow.setDetail(getString(R.string.tour_detail_info_structure, structure.getLevelNumber(), hours, mins));
        items.add(structureRow);

        LabelTextRow sp = new LabelTextRow();
        sp.setLabel(getString(R.string.tour_detail_label_sp));
        // Shows the none label when the SP payout is disabled, otherwise the has label.
        if (tour.isSpPayoutDisabled()) {
            sp.setDetail(getString(R.string.label_none));
        } else {
            sp.setDetail(getString(R.string.label_has));
        }
        items.add(sp);

         LabelTextRow game = new LabelTextRow();
        game.setLabel(getString(R.string.tour_detail_label_game));
        // The limit text is put directly before the game text, with no separator.
        String gameText = tour.getLimitString(getContext()) + tour.getGameString(getContext());
        game.setDetail(gameText);
        items.add(game);

        LabelTextRow stack = new LabelTextRow();
        stack.setLabel(getString(R.string.tour_detail_label_stack));
        // The "#,###" pattern groups digits, so 20000 start chips shows as "20,000".
        stack.setDetail(new DecimalFormat("#,###").format(tour.getStartChips()));
        items.add(stack);

        // list height in dp, grown for each optional section
        int height = 360;
        LabelTextRow rebuy = new LabelTextRow();
        rebuy.setLabel(getString(R.string.tour_detail_label_rebuy));
        // A level of zero or less adds one row reading none; a positive level adds four rows
        // (level, count, fee, chips) and 150 dp of list height.
        if (tour.getRebuyLevel() <= 0) {
            rebuy.setDetail(getString(R.string.label_none));
            items.add(rebuy);
        } else {
            // Each enabled optional section adds 150 dp to the 360 base, so with rebuy, add-on and
            // reentry all enabled the list is 810 dp tall.
            height += 150;
            rebuy.setDetail(getString(R.string.tour_detail_info_rebuy, tour.getRebuyLevel()));
            items.add(rebuy);

            LabelTextRow rebuyNumber = new LabelTextRow();
            rebuyNumber.setLabel(getString(R.string.tour_detail_label_rebuyNumber));
            // The count uses the same timers format resource as the add-on and reentry counts.
            rebuyNumber.setDetail(getString(R.string.tour_detail_info_timers, tour.getRebuyNumber()));
            items.add(rebuyNumber);

            LabelTextRow rebuyFee = new LabelTextRow();
            rebuyFee.setLabel(getString(R.string.tour_detail_label_rebuyFee));
            if (tour.getRebuyFee() > 0) {
                String fee = tour.getCurrencySymbol()
                    + NumberFormat.getNumberInstance().format(tour.getRebuyFee());
                rebuyFee.setDetail(fee);
            } else {
                rebuyFee.setDetail(getString(R.string.label_free));
            }
            items.add(rebuyFee);

            LabelTextRow rebuyChips = new LabelTextRow();
            rebuyChips.setLabel(getString(R.string.tour_detail_label_rebuyChips));
            rebuyChips.setDetail(new DecimalFormat("#,###").format(tour.getRebuyChips()));
            items.add(rebuyChips);
        }

        LabelTextRow addon = new LabelTextRow();
        addon.setLabel(getString(R.string.tour_detail_label_addon));
        // Same layout as rebuy: one row when the level is zero or less, otherwise four rows and
        // 150 dp more height.
        if (tour.getAddonLevel() <= 0) {
            addon.setDetail(getString(R.string.label_none));
            items.add(addon);
        } else {
            addon.setDetail(getString(R.string.tour_detail_info_addon, tour.getAddonLevel()));
            items.add(addon);
            height += 150;
            LabelTextRow addNumber = new LabelTextRow();
            addNumber.setLabel(getString(R.string.tour_detail_label_addonNumber));
            addNumber.setDetail(getString(R.string.tour_detail_info_timers, tour.getAddonNumber()));
            items.add(addNumber);

            LabelTextRow addonFee = new LabelTextRow();
            addonFee.setLabel(getString(R.string.tour_detail_label_addonFee));
            if (tour.getAddonFee() > 0) {
                String fee = tour.getCurrencySymbol()
                        + NumberFormat.getNumberInstance().format(tour.getAddonFee());
                addonFee.setDetail(fee);
            } else {
                addonFee.setDetail(getString(R.string.label_free));
            }
            items.add(addonFee);

            LabelTextRow addonChips = new LabelTextRow();
            addonChips.setLabel(getString(R.string.tour_detail_label_addonChips));
            addonChips.setDetail(new DecimalFormat("#,###").format(tour.getAddonChips()));
            items.add(addonChips);
        }

        LabelTextRow reentry = new LabelTextRow();
        reentry.setLabel(getString(R.string.tour_detail_label_reentry));
        // Same pattern again for reentry, adding four rows and 150 dp when the level is positive.
        if (tour.getReentryLevel() <= 0) {
            reentry.setDetail(getString(R.string.label_none));
            items.add(reentry);
        } else {
            reentry.setDetail(getString(R.string.tour_detail_info_reentry, tour.getReentryLevel()));
            items.add(reentry);
            height += 150;

            LabelTextRow reentryNumber = new LabelTextRow();
            reentryNumber.setLabel(getString(R.string.tour_detail_label_reentryNumber));
            reentryNumber.setDetail(getString(R.string.tour_detail_info_timers, tour.getReentryNumber()));
            items.add(reentryNumber);

            LabelTextRow reentryFee = new LabelTextRow();
            reentryFee.setLabel(getString(R.string.tour_detail_label_reentryFee));
            if (tour.getReentryFee() > 0) {
                String fee = tour.getCurrencySymbol()
                        + NumberFormat.getNumberInstance().format(tour.getReentryFee());
                reentryFee.setDetail(fee);
            } else {
                reentryFee.setDetail(getString(R.string.label_free));
            }
            items.add(reentryFee);

            LabelTextRow reentryChips = new LabelTextRow();
            reentryChips.setLabel(getString(R.string.tour_detail_label_addonChips));
            reentryChips.setDetail(new DecimalFormat("#,###").format(tour.getReentryChips()));
            items.add(reentryChips);
        }

        if (height > 0) {
            ViewGroup.LayoutParams params = binding.listTournament.getLayoutParams();
            // Layout params take pixels, so the dp total is converted with dp2px before it is
            // assigned.
            params.height = dp2px(getContext(), height);
            binding.listTournament.setLayoutParams(params);
            // Asks the view to lay out again with the new height.
            binding.listTournament.requestLayout();
        }
        LabelTextAdapter adapter = new LabelTextAdapter(getContext(), items);
        binding.listTournament.setAdapter(adapter);
        binding.listTournament.onFinishLoading(false, null);
        binding.listTournament.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Only the structure row reacts to taps, and only when the tour has structure
                // slots.
                if (i == STRUCTURE_ROW_INDEX) {
                    if (tour.getStructureSlots() != null) {
                        mListener.onClickStructure(tour.getStructureSlots());
                    }
                }
            }
        });
    }

    /**
     * Both buttons start disabled with default text, so each early return leaves them disabled.
     * The applied, closed, apply ended and not yet open states are checked in that order, and the
     * first match only changes the text.
     */
    private void initApplyButton(Tournament tour) {

        binding.buttonFree.setEnabled(false);
        binding.buttonApply.setEnabled(false);
        binding.buttonFree.setText(R.string.tour_detail_button_free);
        binding.buttonApply.setText(R.string.tour_detail_button_apply);

        if (tour.isUserApplied()) {
            binding.buttonFree.setText(R.string.tour_detail_button_applied);
            binding.buttonApply.setText(R.string.tour_detail_button_applied);
            return;
        }

        if (tour.isClosed()) {
            binding.buttonFree.setText(R.string.schedule_status_closed);
            binding.buttonApply.setText(R.string.schedule_status_closed);
            return;
        }

        DateTime now = DateTime.now();
        DateTime applyEnd = DateTime.parse(tour.getApplyEndDate() + "T" + tour.getApplyEndTime());
        if (applyEnd.isBeforeNow()) {
            binding.buttonFree.setText(R.string.schedule_status_closing);
            binding.buttonApply.setText(R.string.schedule_status_closing);
            return;
        }

        DateTime applyStart = DateTime.parse(tour.getApplyStartDate() + "T" + tour.getApplyStartTime());
        if (applyStart.isAfterNow()) {
            binding.buttonFree.setText(R.string.schedule_status_notReady);
            binding.buttonApply.setText(R.string.schedule_status_notReady);
            return;
        }

        // The free button is enabled for offline tours, and for online tours only when they accept
        // online entry, in which case its text changes to the game label.
        if (tour.isOnline()) {
            if (tour.isOnlineEntryable()) {
                binding.buttonFree.setText(R.string.tour_detail_button_game);
                binding.buttonFree.setEnabled(true);
            }
        } else {
            binding.buttonFree.setEnabled(true);
        }

        // The apply button is enabled only for a paid, offline tour whose host club exists and
        // does not restrict online pay.
        if (tour.getMemberFee() > 0) {
            PokerClub club = tour.getHostClub();
            if (club != null && !club.isRestrictOnlinePay() && !tour.isOnline())
                binding.buttonApply.setEnabled(true);
        }
    }

    /**
     * Callbacks the host implements: free entry, host, players and spot come from button and basic
     * list taps, ranking from the menu item, and structure from the tour list.
     */
    public interface OnClickSubDetailListener {
        void onShowFreeEntry(Tournament tour);
        void onClickHost(PokerClub host);
        void onShowPlayers(Tournament tour);
        void onClickSpot(PokerSpot spot);
        void onShowRanking(Ranking ranking);
        void onClickStructure(ArrayList<StructureSlot> slots);
    }
}

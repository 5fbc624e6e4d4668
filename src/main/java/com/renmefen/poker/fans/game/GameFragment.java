/*
 * Runs two features on one screen: a paged list of the user's stamp seals with a dialog for buying
 * new ones, and a "lucky machine" dialog where the user turns over one of a grid of cards for a
 * prize. Stamp seals load page by page through ServiceCaller as the list scrolls, and a successful
 * purchase clears the list so paging starts again from page 0. The lucky dialog loads slots from
 * the server into mLuckySlots, which the grid adapter shares. Taps are gated by mLockTapCard and
 * mSpPaymentConfirmed, and a draw flips the chosen card and then the others. The fee grows with
 * how far the user's lucky counter is past the free limit, following the fibonacci helper.
 */
package com.renmefen.poker.fans.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentGameBinding;
import com.renmefen.poker.fans.domain.LuckyMachine;
import com.renmefen.poker.fans.domain.LuckySlot;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.StampMeta;
import com.renmefen.poker.fans.domain.StampSeal;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BasicFragment implements StampMetaAdapter.OnItemClickedListener {

    /**
     * Item id given to the toolbar "add" entry, which onOptionsItemSelected matches to open the
     * stamp purchase dialog.
     */
    private static final int ADD_ACTION = 2;
    private static final String LOG_TAG = "GameFragment";

    private FragmentGameBinding binding;
    /**
     * Next page index passed to loadMySeals. It only advances after a non-empty page and goes back
     * to 0 in clearData.
     */
    private int mCurrentPage;

    private StampSealAdapter mSealAdapter;
    private List<StampSeal> mSealRows = new ArrayList<>();

    private LuckyCardAdapter mLuckyAdapter;

    /**
     * The same list object is handed to LuckyCardAdapter, so filling or clearing it here, followed
     * by notifyDataSetChanged, is what the grid shows.
     */
    private List<LuckySlot> mLuckySlots = new ArrayList<>();
    /**
     * While true, card taps are ignored. It is set before a load or draw starts and cleared when a
     * machine load succeeds.
     */
    private boolean mLockTapCard;
    /**
     * Once true, the next tap draws without asking the user to confirm the point fee. The retry
     * button sets it, because its label already shows the fee.
     */
    private boolean mSpPaymentConfirmed;

    public GameFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GameFragment.
     */
    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The shared main menu is reused; its search entry is hidden, and a white plus icon is
        // added with order 100 and always shown.
        inflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
        IconicsDrawable drawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_plus_round);
        IconicsConvertersKt.setColorRes(drawable, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(drawable, 24);
        MenuItem addItem = menu.add(Menu.NONE, ADD_ACTION, 100, "add");
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItem.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item is handled here but still falls through to super, so the return value comes
        // from the base class.
        if (item.getItemId() == ADD_ACTION) {
            showCardSelectDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameBinding.inflate(inflater, container, false);

        // The adapter wraps mSealRows, and PagingListView calls loadStampSeals whenever it needs
        // more rows, including the first page, because has-more starts out true.
        mSealAdapter = new StampSealAdapter(getContext(), mSealRows);
        binding.listStampSeal.setAdapter(mSealAdapter);
        binding.listStampSeal.setHasMoreItems(true);
        binding.listStampSeal.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                loadStampSeals();
            }
        });
        return binding.getRoot();
    }

    public void onAddCard(View v) {
        showCardSelectDialog();
    }

    public void onFeelLucky(View v) {
        showLuckyMachineDialog();
    }

    private void showLuckyMachineDialog() {
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        // A negative value means free plays remain. Zero or more counts the plays beyond the free
        // limit, which decides the fee shown on the retry button.
        int freeIt = user.getLuckyCounter() - user.getMaxFreeLucky();
        String buttonString = makeRetryText(freeIt);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .title(R.string.dialog_lucky_title)
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_lucky_machine, false)
                .positiveText(buttonString)
                .negativeText(R.string.dialog_lucky_close_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        loadLuckyMachine(dialog);
                        // Retry reloads the machine and marks the fee as accepted, so the next tap
                        // draws at once. The button stays disabled until completeDrawSlot turns it
                        // back on.
                        mLockTapCard = true;
                        mSpPaymentConfirmed = true;
                        MDButton button = dialog.getActionButton(which);
                        toggleButton(button, false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // The order matters: initGridView creates mLuckyAdapter before loadLuckyMachine notifies
        // it. initGridView also resets both flags to false, but mLuckySlots is cleared during
        // loading, so taps hit the size check and do nothing until slots arrive.
        mLockTapCard = true;
        toggleButton(dialog.getActionButton(DialogAction.POSITIVE), false);
        initGridView(dialog);
        loadLuckyMachine(dialog);
        dialog.show();
    }

    /**
     * Enabled buttons use the primary colour and disabled ones the light bootstrap gray, so the
     * user can see when retry is available.
     */
    private void toggleButton(MDButton button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            button.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            button.setTextColor(getResources().getColor(com.beardedhen.androidbootstrap.R.color.bootstrap_gray_light));
        }
    }

    /**
     * Returns null when the custom view has no grid. In that case no adapter is created and no tap
     * handler is installed.
     */
    private GridView initGridView(final MaterialDialog dialog) {
        GridView gridView = (GridView) dialog.findViewById(R.id.grid_view);
        if (gridView == null) return null;

        final PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        TextView spView = (TextView) dialog.findViewById(R.id.sp_balance);
        if (spView != null) {
            spView.setText(NumberFormat.getNumberInstance().format(user.getPointBalance()));
        }
        mLockTapCard = false;
        mSpPaymentConfirmed = false;
        gridView.setAdapter(mLuckyAdapter = new LuckyCardAdapter(getContext(), mLuckySlots));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Guards against taps on cells that have no matching slot, for example while the
                // list is cleared during a reload.
                if (mLuckySlots.size() <= position) return;
                Log.d(LOG_TAG, "slot [" + mLuckySlots.get(position).toString() + "] clicked");
                if (mLockTapCard) {
                    Log.d(LOG_TAG, "lucky machine locked");
                    return;
                }

                int freeIt = user.getLuckyCounter() - user.getMaxFreeLucky();
                // A draw happens at once when free plays remain (freeIt below 0) or the fee was
                // already accepted. Otherwise the user confirms the fee first. For example, with
                // freeIt 2 the fee is fibonacci(3) = 3, shown as 300 points.
                if (freeIt < 0 || mSpPaymentConfirmed) {
                    mLockTapCard = true;
                    drawLuckySlot(dialog, position);
                } else {
                    if (freeIt > 10) freeIt = 10; //指數最多只會到 10
                    int fee = fibonacci(freeIt + 1);
                    String hint = getString(R.string.dialog_lucky_sp_payment_confirm, fee * 100);
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.dialog_lucky_sp_payment_title)
                            .content(hint)
                            .positiveText(R.string.button_ok)
                            .negativeText(R.string.button_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog confirmDialog, @NonNull DialogAction which) {
                                    // The dialog and position captured from the tap are reused, so
                                    // the draw goes to the card the user first chose.
                                    mSpPaymentConfirmed = true;
                                    mLockTapCard = true;
                                    drawLuckySlot(dialog, position);
                                }
                            })
                            .show();
                }
            }
        });

        return gridView;
    }

    private void loadLuckyMachine(final MaterialDialog dialog) {
        final ServiceCaller caller = ServiceCaller.getInstance();
        final PokerUser user = caller.getCurrentUser();
        // The progress dialog is shown before the views are looked up. It is dismissed only by the
        // service callbacks.
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);

        final TextView spView = (TextView) dialog.findViewById(R.id.sp_balance);
        if (spView == null) return;
        // The old slots are cleared and the grid is notified before the request, so stale cards
        // disappear while the new ones load.
        mLuckySlots.clear();
        mLuckyAdapter.notifyDataSetChanged();

        int freeIt = user.getLuckyCounter() - user.getMaxFreeLucky();
        if (freeIt > 10) freeIt = 10; //指數最多只會到 10
        // The fee sent to the server follows the same formula as the displayed fee. When free
        // plays remain, freeIt + 1 is 0 or less, so fibonacci returns 0 and the fee is 0.
        caller.loadLuckyMachine(fibonacci(freeIt + 1) * 100, new ServiceListener<LuckyMachine>() {
            @Override
            public void onSuccess(LuckyMachine payload) {
                process.dismiss();
                mLuckySlots.addAll(payload.getSlots());
                mLuckyAdapter.notifyDataSetChanged();
                // The server's counters replace the local user state. The retry label computed
                // below therefore reflects the machine that was just loaded.
                user.setPointBalance(payload.getPointBalance());
                user.setLuckyCounter(payload.getLuckyCounter());
                user.setMaxFreeLucky(payload.getMaxFreeLucky());
                String sp = NumberFormat.getNumberInstance().format(user.getPointBalance());
                spView.setText(sp);
                mLockTapCard = false;

                int freeIt = user.getLuckyCounter() - user.getMaxFreeLucky();
                String buttonString = makeRetryText(freeIt);
                dialog.getActionButton(DialogAction.POSITIVE).setText(buttonString);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void drawLuckySlot(final MaterialDialog dialog, final int position) {
        final LuckySlot slot = mLuckySlots.get(position);

        final ServiceCaller caller = ServiceCaller.getInstance();
        final PokerUser user = caller.getCurrentUser();
        final GridView gridView = (GridView) dialog.findViewById(R.id.grid_view);
        if (gridView == null) return;

        final TextView spText = (TextView) dialog.findViewById(R.id.sp_balance);
        if (spText == null) return;

        // The cost is worked out before the call and captured for the callback. With freeIt 1 the
        // cost is fibonacci(2) * 100 = 200, and with freeIt -1 it is fibonacci(0) * 100 = 0.
        int freeIt = user.getLuckyCounter() - user.getMaxFreeLucky();
        if (freeIt > 10) freeIt = 10; //指數最多只會到 10
        // The label uses freeIt + 1 because a successful draw raises the lucky counter by one, so
        // the next retry costs one step more.
        String buttonString = makeRetryText(freeIt + 1);
        final int cost = fibonacci(freeIt + 1) * 100;
        caller.drawLuckySlot(slot.getPrizeType(), slot.getClubId(), cost,
                slot.getCouponId(), slot.getPoints(),
                new ServiceListener<LuckySlot>() {
                    @Override
                    public void onSuccess(LuckySlot payload) {
                        Log.d(LOG_TAG, "Lucky remark = " + payload.getRemark());
                        Toast toast = Toast.makeText(getContext(), payload.getRemark(), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 200);
                        toast.show();
                        // The counter and balance are updated locally instead of reloading. The
                        // cost is always deducted, and points are added back only for prize type
                        // 2. For example, a balance of 1000 with cost 200 and a 50-point prize
                        // becomes 850.
                        user.setLuckyCounter(user.getLuckyCounter() + 1);
                        int delta = -cost;
                        if (slot.getPrizeType() == 2) {
                            delta += payload.getPoints();
                        }
                        user.setPointBalance(user.getPointBalance() + delta);
                        String sp = NumberFormat.getNumberInstance().format(user.getPointBalance());
                        spText.setText(sp);
                        // The tapped card is looked up by grid child index, which is taken to
                        // match the slot position.
                        EasyFlipView flipView = gridView.getChildAt(position).findViewById(R.id.easyFlipView);
                        if (flipView != null) flipView.flipTheView();
                        completeDrawSlot(dialog, position, buttonString);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        // Setting prize type 0 makes LuckyCardAdapter draw the fallback sad icon,
                        // so the flipped card shows no prize.
                        slot.setPrizeType(0); // mark this as invalid
                        mLuckyAdapter.notifyDataSetChanged();
                        EasyFlipView flipView = gridView.getChildAt(position).findViewById(R.id.easyFlipView);
                        if (flipView != null) flipView.flipTheView();
                        showServiceError(error);
                    }
                });
    }

    private void completeDrawSlot(final MaterialDialog dialog, final int position, final String buttonString) {
        final GridView gridView = (GridView) dialog.findViewById(R.id.grid_view);
        if (gridView == null) return;

        // The other cards turn over one second after the chosen one, so the user's card is
        // revealed first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //flip the other cards
                for (int i = 0; i < 6; i++) {
                    if (i == position) continue;
                    EasyFlipView flipView = gridView.getChildAt(i).findViewById(R.id.easyFlipView);
                    if (flipView != null) flipView.flipTheView();
                }

                MDButton button = dialog.getActionButton(DialogAction.POSITIVE);
                button.setText(buttonString);
                // Re-enabling retry is the only step that ends the draw. Until then the positive
                // button stays disabled.
                toggleButton(button, true);
            }
        }, 1000);
    }

    private String makeRetryText(int freeTime) {
        // The cap keeps the fee at most fibonacci(11) = 144, that is 14400 points. Any negative
        // count means a free play and shows the free label, not a fee.
        if (freeTime > 10) freeTime = 10; //指數最多只會到 10
        if (freeTime < 0) return getString(R.string.dialog_lucky_free_button);

        int fee = fibonacci(freeTime + 1);
        return getString(R.string.dialog_lucky_retry_button, fee * 100);
    }

    /**
     * Shifted Fibonacci that returns 0 for orders of 0 or below. Orders 1 to 6 give 1, 2, 3, 5, 8,
     * 13, and order 11 gives 144. The recursion grows exponentially with the order; every caller
     * caps it at 11.
     */
    private int fibonacci(int order) {
        if (order < 0) return 0;
        if (order <= 2) return order;
        return fibonacci(order - 1) + fibonacci(order - 2);
    }

    @Override
    public void onStampMetaClicked(StampMeta stampMeta) {
        // Remembers the last tapped stamp type. The purchase dialog's OK button buys this one, and
        // it is reset to null each time that dialog opens.
        mSelectedMeta = stampMeta;
    }

    private void clearData() {
        // Resetting the page and turning has-more back on lets PagingListView request page 0 again
        // after the rows are removed.
        mCurrentPage = 0;
        mSealAdapter.removeAllItems();
        binding.listStampSeal.setHasMoreItems(true);
    }

    private void loadStampSeals() {
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.loadMySeals(mCurrentPage, new ServiceListener<List<StampSeal>>() {
            @Override
            public void onSuccess(List<StampSeal> payload) {
                // An empty or null page stops paging. Only a full page of PAGE_SIZE rows leaves
                // has-more on, so a short page ends the list.
                if (payload == null || payload.size() == 0) {
                    binding.listStampSeal.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;
                    boolean hasMore = payload.size() == ServiceCaller.PAGE_SIZE;
                    binding.listStampSeal.onFinishLoading(hasMore, payload);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // On failure has-more stays true and no rows are added, so a later scroll asks for
                // the same page again.
                binding.listStampSeal.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void buyStampSeal(final MaterialDialog dialog, StampMeta meta) {
        // With no stamp selected the OK tap does nothing. The dialog does not auto-dismiss, so it
        // stays open.
        if (meta == null) return;
        final MaterialDialog processDialog = showProcessDialog(R.string.system_info_loading);
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.buyStampSeal(meta.getId(), new ServiceListener<StampSeal>() {
            @Override
            public void onSuccess(StampSeal payload) {
                // After a purchase the seal list is emptied and the adapter is attached again, so
                // the list reloads from page 0 and includes the new seal. The purchase dialog
                // closes only on success.
                clearData();
                binding.listStampSeal.setAdapter(mSealAdapter);
                processDialog.dismiss();
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                processDialog.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * These fields belong to the stamp purchase dialog. They are rebuilt each time
     * showCardSelectDialog runs.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    private StampMetaAdapter mStampMetaAdapter;
    private List<StampMeta> mStampMetas;
    private StampMeta mSelectedMeta;

    private void showCardSelectDialog() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSelectedMeta = null;
        mStampMetas = new ArrayList<>();
        mStampMetaAdapter = new StampMetaAdapter(getContext(), mStampMetas, null, this);
        // The scroll listener requests more pages as the user scrolls the dialog's list and passes
        // its page number as the offset.
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextDataFromApi(page);
            }
        };
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        String sp = NumberFormat.getNumberInstance().format(user.getPointBalance());
        // The title includes the user's current point balance, formatted for the device locale.
        String title = getString(R.string.game_add_stamp_title, sp);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .adapter(mStampMetaAdapter, layoutManager)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        buyStampSeal(dialog, mSelectedMeta);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();
        // The list gets a minimum height of 300 dp so the dialog keeps its size while the first
        // page is still loading.
        RecyclerView recyclerView = dialog.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setMinimumHeight(dp2px(getContext(), 300));
        recyclerView.addOnScrollListener(mScrollListener);
        dialog.show();

        // The first page is requested directly because the scroll listener only asks for later
        // pages.
        loadNextDataFromApi(0);
    }

    private void loadNextDataFromApi(final int offset) {
        final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.loadAvailableStamps(offset, new ServiceListener<List<StampMeta>>() {
            @Override
            public void onSuccess(List<StampMeta> payload) {
                // New rows are appended after the existing ones and only that range is notified.
                // For example, with 20 rows and 10 returned, positions 20 to 29 are inserted.
                int start = mStampMetaAdapter.getItemCount();
                int count = payload.size();
                mStampMetas.addAll(payload);
                mStampMetaAdapter.notifyItemRangeInserted(start, count);
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                dialog.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Host activities implement this to receive a Uri from the fragment.
         */
        void onFragmentInteraction(Uri uri);
    }
}

package com.renmefen.poker.fans;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.databinding.DialogClubTermsBinding;
import com.renmefen.poker.fans.databinding.FragmentClubsBinding;
import com.renmefen.poker.fans.databinding.FragmentClubsGlobalBinding;
import com.renmefen.poker.fans.databinding.FragmentClubsListBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.ClubTerms;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The member's clubs. Row 0 sums up the member across clubs, then come the member's clubs with
 * their balances and verification state, then the public clubs that are recruiting and that the
 * member has not joined. Applying to one of those shows its terms, and accepting them joins it.
 */
public class ClubMembersFragment extends BasicFragment {

    private FragmentClubsListBinding binding;
    private ClubRecyclerViewAdapter viewAdapter;
    /**
     * The adapter holds this same list instance. Index 0 is the member's summary row. A row with
     * no id is a club the member has not joined.
     */
    private List<ClubMember> clubList = new ArrayList<>();
    /**
     * Ids of the clubs the member belongs to, so that public clubs already joined are left out.
     */
    private Set<Long> memberClubIds = new HashSet<>();
    /**
     * One progress dialog covers the whole chain of page loads.
     */
    private MaterialDialog loadingDialog;

    /**
     * Mandatory constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ClubMembersFragment() {
    }

    public static ClubMembersFragment newInstance() {
        return new ClubMembersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentClubsListBinding.inflate(inflater, container, false);

        Context context = binding.list.getContext();
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        viewAdapter = new ClubRecyclerViewAdapter(context, clubList, this::onApplyClub);
        binding.list.setAdapter(viewAdapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadClubs();
    }

    /**
     * Starts over: the summary row, then every page of memberships, then every page of public
     * clubs. A list page shorter than ServiceCaller.PAGE_SIZE is the last one.
     */
    private void reloadClubs() {
        clubList.clear();
        memberClubIds.clear();
        clubList.add(makeGlobalMember());
        viewAdapter.notifyDataSetChanged();

        loadingDialog = showProcessDialog(R.string.system_info_loading);
        loadClubMembers(0);
    }

    private void loadClubMembers(final int page) {
        ServiceCaller.getInstance().loadClubMembers(null, null, page, new ServiceListener<List<ClubMember>>() {
            @Override
            public void onSuccess(List<ClubMember> members) {
                if (members != null) {
                    for (ClubMember member : members) {
                        memberClubIds.add(member.getClubId());
                    }
                    int curSize = viewAdapter.getItemCount();
                    clubList.addAll(members);
                    viewAdapter.notifyItemRangeInserted(curSize, members.size());
                }
                if (members != null && members.size() == ServiceCaller.PAGE_SIZE) {
                    loadClubMembers(page + 1);
                } else {
                    loadPublicClubs(0);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                loadingDialog.dismiss();
                showServiceError(error);
            }
        });
    }

    private void loadPublicClubs(final int page) {
        ServiceCaller.getInstance().loadPublicClubs(null, page, new ServiceListener<List<PokerClub>>() {
            @Override
            public void onSuccess(List<PokerClub> clubs) {
                if (clubs != null) {
                    List<ClubMember> rows = new ArrayList<>();
                    for (PokerClub club : clubs) {
                        // Only a recruiting club takes applications.
                        if (club.isRecruiting() && !memberClubIds.contains(club.getId())) {
                            rows.add(makeApplicantRow(club));
                        }
                    }
                    int curSize = viewAdapter.getItemCount();
                    clubList.addAll(rows);
                    viewAdapter.notifyItemRangeInserted(curSize, rows.size());
                }
                if (clubs != null && clubs.size() == ServiceCaller.PAGE_SIZE) {
                    loadPublicClubs(page + 1);
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                loadingDialog.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * The summary row carries the signed-in user's own totals in a ClubMember, so that both row
     * kinds are read the same way.
     */
    private ClubMember makeGlobalMember() {
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        ClubMember global = new ClubMember();
        global.setUser(user);
        global.setClubName(user.getNickname());
        global.setVipLevel(user.getVipLevel());
        global.setPoint(user.getPointBalance());
        global.setChipBalance(user.getChipBalance());
        global.setFansPokerPoint(user.getFansPokerChips());
        global.setWinningRate1(user.getWinningRate1());
        global.setWinningRate2(user.getWinningRate2());
        return global;
    }

    /**
     * A club the member has not joined: it has a club id and name but no membership id.
     */
    private ClubMember makeApplicantRow(PokerClub club) {
        ClubMember row = new ClubMember();
        row.setClubId(club.getId());
        row.setClubName(club.getName());
        return row;
    }

    /**
     * The apply button: the club's terms are fetched and shown for acceptance.
     */
    private void onApplyClub(ClubMember item) {
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().getClubTerms(item.getClubId(), new ServiceListener<ClubTerms>() {
            @Override
            public void onSuccess(ClubTerms terms) {
                process.dismiss();
                if (terms == null || getContext() == null) {
                    return;
                }
                showTermsDialog(item.getClubId(), terms);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * OK stays disabled until the member has switched on all three agreements: the terms, the
     * member fee and the privacy policy.
     */
    private void showTermsDialog(final Long clubId, final ClubTerms terms) {
        final DialogClubTermsBinding termsBinding = DialogClubTermsBinding.inflate(LayoutInflater.from(getContext()));
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(TextUtils.isEmpty(terms.getClubName()) ? "" : terms.getClubName())
                .customView(termsBinding.getRoot(), true)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        acceptClubTerms(clubId);
                    }
                })
                .build();

        // The language options switch the text between the club's own terms and the English ones.
        termsBinding.languageOptions.check(termsBinding.optionDefaultLanguage.getId());
        setTextOrNoInfo(termsBinding.textClubTerms, terms.getClubTerms());
        termsBinding.languageOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == termsBinding.optionEnglish.getId()) {
                    setTextOrNoInfo(termsBinding.textClubTerms, terms.getClubTermsEnglish());
                } else {
                    setTextOrNoInfo(termsBinding.textClubTerms, terms.getClubTerms());
                }
            }
        });

        termsBinding.switchMemberFee.setText(getString(R.string.clubs_terms_member_fee,
                NumberFormat.getNumberInstance().format(terms.getMemberFee())));

        CompoundButton.OnCheckedChangeListener agreementListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(
                        termsBinding.switchAcceptTerms.isChecked()
                                && termsBinding.switchMemberFee.isChecked()
                                && termsBinding.switchPrivacy.isChecked());
            }
        };
        termsBinding.switchAcceptTerms.setOnCheckedChangeListener(agreementListener);
        termsBinding.switchMemberFee.setOnCheckedChangeListener(agreementListener);
        termsBinding.switchPrivacy.setOnCheckedChangeListener(agreementListener);
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        dialog.show();
    }

    private void acceptClubTerms(Long clubId) {
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().acceptClubTerms(clubId, new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember member) {
                process.dismiss();
                // The new membership comes back with the list, in place of the apply row.
                reloadClubs();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    private void setTextOrNoInfo(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText(R.string.label_no_info);
        } else {
            view.setText(text);
        }
    }

    /**
     * {@link RecyclerView.Adapter} that can display a {@link ClubMember}
     */
    public static class ClubRecyclerViewAdapter extends RecyclerView.Adapter<ClubRecyclerViewAdapter.ViewHolder> {

        private Context context;
        private final List<ClubMember> mValues;
        private final OnApplyListener mListener;

        /**
         * items is used as given and not copied. The owner mutates it and calls the notify methods.
         */
        public ClubRecyclerViewAdapter(Context context, List<ClubMember> items, OnApplyListener listener) {
            this.context = context;
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The only view types are 0 for the summary row and 1 for club rows.
            if (viewType == 0) {
                return new GlobalViewHolder(FragmentClubsGlobalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new ClubViewHolder(FragmentClubsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            // The owner always puts the summary row at position 0.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (holder instanceof ClubViewHolder) {
                bindClubViewHolder((ClubViewHolder) holder, position);
            } else if (holder instanceof GlobalViewHolder) {
                bindGlobalViewHolder((GlobalViewHolder) holder, position);
            }
        }

        private void bindGlobalViewHolder(GlobalViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            ClubMember item = holder.mItem;
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            holder.binding.name.setText(item.getClubName());
            holder.binding.textVip.setText(String.valueOf(item.getVipLevel()));
            holder.binding.textWinningRate.setText(formatRates(item));
            holder.binding.textPointBalance.setText(numberFormat.format(item.getPoint()));
            holder.binding.textChipBalance.setText(numberFormat.format(item.getChipBalance()));
            holder.binding.textFansPoint.setText(numberFormat.format(item.getFansPokerPoint()));
        }

        /**
         * A joined club shows its balances and verification state. A club not joined has no
         * balances and shows the apply button instead.
         */
        private void bindClubViewHolder(final ClubViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            ClubMember item = holder.mItem;
            holder.binding.name.setText(item.getClubName());

            if (item.getId() == null) {
                String none = context.getString(R.string.label_none);
                holder.binding.textVip.setText(none);
                holder.binding.textWinningRate.setText(none);
                holder.binding.textPointBalance.setText(none);
                holder.binding.textChipBalance.setText(none);
                holder.binding.textFansPoint.setText(none);
                holder.binding.layoutVerifyStatus.setVisibility(View.GONE);
                holder.binding.layoutApply.setVisibility(View.VISIBLE);
                return;
            }

            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            holder.binding.textVip.setText(String.valueOf(item.getVipLevel()));
            holder.binding.textWinningRate.setText(formatRates(item));
            holder.binding.textPointBalance.setText(numberFormat.format(item.getPoint()));
            holder.binding.textChipBalance.setText(numberFormat.format(item.getChipBalance()));
            holder.binding.textFansPoint.setText(numberFormat.format(item.getFansPokerPoint()));
            holder.binding.layoutVerifyStatus.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getMemberStatus())) {
                holder.binding.textVerifyStatus.setText(R.string.label_unknown);
            } else {
                holder.binding.textVerifyStatus.setText(item.getMemberStatus());
            }
            holder.binding.layoutApply.setVisibility(View.GONE);
        }

        /**
         * Percent with at least two decimals, short-term and middle-term rates, for example
         * "12.34% / 10.00%", as on the home screen.
         */
        private String formatRates(ClubMember item) {
            NumberFormat rateFormat = NumberFormat.getPercentInstance();
            rateFormat.setMinimumFractionDigits(2);
            return rateFormat.format(item.getWinningRate1()) + " / "
                    + rateFormat.format(item.getWinningRate2());
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View view) {
                super(view);
            }
        }

        public class ClubViewHolder extends ViewHolder {

            public ClubMember mItem;
            private FragmentClubsBinding binding;

            public ClubViewHolder(FragmentClubsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The apply button reads mItem when clicked, so a recycled holder applies to the
                // club it currently shows.
                binding.buttonApply.setBootstrapBrand(new CustomButtonStyle(context));
                binding.buttonApply.setOnClickListener(view -> mListener.onApplyClub(mItem));
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mItem.getClubName() + "'";
            }
        }

        public class GlobalViewHolder extends ViewHolder {

            public ClubMember mItem;
            private FragmentClubsGlobalBinding binding;

            public GlobalViewHolder(FragmentClubsGlobalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Implemented by the host. The apply request is passed on to it rather than handled in the
         * adapter.
         */
        public interface OnApplyListener {
            void onApplyClub(ClubMember item);
        }
    }
}

/*
 * Adapter for the settings list that draws two kinds of rows over a list shared with the fragment.
 * Position 0 always gets a personal summary built from the service's current user, and every other
 * position gets a club row with five switches. User actions are forwarded to the OnEditListener:
 * switch taps go to onClubOptionChanged, and the personal row's edit button goes to
 * onBeginEditPersonalInformation.
 */
package com.renmefen.poker.fans.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentUserPersonalBinding;
import com.renmefen.poker.fans.databinding.FragmentUserSettingBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.CustomButtonStyle;

import java.util.List;
import java.util.Locale;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ClubMember}
 */
public class UserSettingRecyclerViewAdapter extends RecyclerView.Adapter<UserSettingRecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and never copied; the owner changes it and then calls the matching notify
     * methods.
     */
    private final List<ClubMember> mValues;
    private final OnEditListener mListener;

    public UserSettingRecyclerViewAdapter(Context context, List<ClubMember> items, OnEditListener listener) {
        this.context = context;
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the personal row; any other type is a club row.
        if (viewType == 0) {
            return new PersonalViewHolder(FragmentUserPersonalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new ClubViewHolder(FragmentUserSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, not on the item, so the list's first element must be
        // the personal placeholder.
        if (position == 0) {
            return 0;
        } else {
            return 1; // 代表Club
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof ClubViewHolder) {
            bindClubViewHolder((ClubViewHolder)holder, position);
        } else if (holder instanceof PersonalViewHolder) {
            bindPersonalViewHolder((PersonalViewHolder)holder, position);
        }
    }

    private void bindPersonalViewHolder(PersonalViewHolder holder, int position) {
        // The item supplies only the title; every other field on this row comes from the current
        // user.
        holder.mItem = mValues.get(position);
        holder.binding.name.setText(holder.mItem.getClubName());

        PokerUser pokerUser = ServiceCaller.getInstance().getCurrentUser();
        holder.binding.textFullname.setText(pokerUser.getFullNameRoman());
        // An empty gender shows "not set"; any value other than "MALE" is shown as female.
        if (TextUtils.isEmpty(pokerUser.getGender())) {
            holder.binding.textGender.setText(context.getString(R.string.label_not_set));
        } else {
            holder.binding.textGender.setText("MALE".equals(pokerUser.getGender())?
                context.getString(R.string.user_setting_personal_male):
                context.getString(R.string.user_setting_personal_female));
        }
        holder.binding.textRegion.setText(pokerUser.getRegion());
        holder.binding.textCity.setText(pokerUser.getCity());
        if (TextUtils.isEmpty(pokerUser.getCountry())) {
            holder.binding.textCountry.setText(context.getString(R.string.label_not_set));
        } else {
            // The stored ISO country code is turned into a name in the device's default locale.
            Locale middle = new Locale("", pokerUser.getCountry());
            holder.binding.textCountry.setText(middle.getDisplayCountry());
        }
    }

    private void bindClubViewHolder(final ClubViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.binding.name.setText(holder.mItem.getClubName());
        holder.binding.switchHideEvent.setChecked(holder.mItem.isEventDisabled());
        // A click listener is used because setChecked during binding does not fire it, so
        // rebinding a recycled row sends no updates. The listeners are replaced on every bind and
        // read holder.mItem when clicked, so they always act on the member currently bound.
        holder.binding.switchHideEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked is the new
                // value the user chose.
                final boolean isChecked = ((SwitchCompat)v).isChecked();
                // These option keys are passed unchanged to the service update call in the
                // listener.
                mListener.onClubOptionChanged(holder.mItem, "eventDisabled", isChecked);
            }
        });
        holder.binding.switchHideClub.setChecked(holder.mItem.isPrivacyDisabled());
        holder.binding.switchHideClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isChecked = ((SwitchCompat)v).isChecked();
                mListener.onClubOptionChanged(holder.mItem, "privacyDisabled", isChecked);
            }
        });
        holder.binding.switchShowTimer.setChecked(holder.mItem.isTimerEnabled());
        holder.binding.switchShowTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isChecked = ((SwitchCompat)v).isChecked();
                mListener.onClubOptionChanged(holder.mItem, "timerEnabled", isChecked);
            }
        });
        holder.binding.switchRejectPush.setChecked(holder.mItem.isPushDisabled());
        holder.binding.switchRejectPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isChecked = ((SwitchCompat)v).isChecked();
                mListener.onClubOptionChanged(holder.mItem, "pushDisabled", isChecked);
            }
        });
        holder.binding.switchRejectEmail.setChecked(holder.mItem.isEmailDisabled());
        holder.binding.switchRejectEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isChecked = ((SwitchCompat)v).isChecked();
                mListener.onClubOptionChanged(holder.mItem, "emailDisabled", isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Common base type so the adapter can be typed over both row holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
    public class ClubViewHolder extends ViewHolder {

        public ClubMember mItem;
        private FragmentUserSettingBinding binding;

        public ClubViewHolder(FragmentUserSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mItem.getClubName() + "'";
        }
    }

    public class PersonalViewHolder extends ViewHolder {

        /**
         * Holds the placeholder member only; the personal data is read from the current user at
         * bind time.
         */
        public ClubMember mItem;

        private FragmentUserPersonalBinding binding;

        public PersonalViewHolder(FragmentUserPersonalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Inner class rather than static, so it can reach the adapter's context and mListener.
            // The button's style and click handler are set once here instead of on every bind.
            binding.buttonEdit.setBootstrapBrand(new CustomButtonStyle(context));
            binding.buttonEdit.setOnClickListener(view -> onClickEdit(view));
        }

        public void onClickEdit(View view) {
            mListener.onBeginEditPersonalInformation();
        }
    }

    /**
     * Implemented by UserSettingFragment, which passes itself in as the listener.
     */
    public interface OnEditListener {
        void onClubOptionChanged(ClubMember item, String option, boolean value);
        void onBeginEditPersonalInformation();
    }
}

/*
 * Shows the signed-in user's settings as a scrolling list: one personal-information row followed
 * by club memberships loaded page by page from the service. Search submissions and the scroll
 * listener both feed loadNextDataFromApi, which appends into clubList; the adapter holds that same
 * list object, so every change is followed by a matching notify call. Changing a club switch sends
 * a single option update to the service. The edit button on the personal row opens a prefilled
 * dialog whose OK button validates the fields, submits a profile form and copies the server's
 * answer into the shared current user before redrawing row 0.
 */
package com.renmefen.poker.fans.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.form.UserProfileForm;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.KeyValueArrayAdapter;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class UserSettingFragment extends BasicFragment implements UserSettingRecyclerViewAdapter.OnEditListener {

    private static final String LOG_TAG = "UserSettingFragment";

    /**
     * Created in onCreateView only when the inflated root is a RecyclerView; resetSearch and the
     * load callbacks use it without a null check.
     */
    private UserSettingRecyclerViewAdapter viewAdapter;
    /**
     * Kept as a field so resetSearch can call resetState and a new search starts counting pages
     * from 0.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Last submitted query; the scroll listener reuses it so later pages belong to the same
     * search.
     */
    private String queryString = "";
    /**
     * Backing list shared by reference with the adapter. Index 0 is reserved for the personal row,
     * because the adapter picks the view type by position.
     */
    private List<ClubMember> clubList = new ArrayList<>();

    /**
     * Mandatory constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public UserSettingFragment() {
    }

    @SuppressWarnings("unused")
    public static UserSettingFragment newInstance() {
        // The arguments bundle is empty, but setting it still gives the fragment a non-null
        // getArguments().
        UserSettingFragment fragment = new UserSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        @SuppressWarnings("unused")
        Bundle arguments = getArguments();
        // Needed so onCreateOptionsMenu is called and the search action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.clubs_query_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A null query becomes "", so queryString is never null when it is passed to the
                // loader.
                queryString = query == null ? "" : query;
                Log.d(LOG_TAG, queryString);
                // Clear the list and paging state first, so page 0 of the new query is not
                // appended after the old results.
                resetSearch();
                loadNextDataFromApi(queryString, 0);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a fully cleared box triggers a reload of the unfiltered list; other
                // keystrokes return false and leave the SearchView's default handling in place.
                if ("".equals(newText)) {
                    queryString = "";
                    resetSearch();
                    loadNextDataFromApi(queryString, 0);
                    searchView.setIconified(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_setting_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            // clubList is passed by reference, so later additions here only become visible after a
            // notify call on viewAdapter.
            viewAdapter = new UserSettingRecyclerViewAdapter(getContext(), clubList, this);
            recyclerView.setAdapter(viewAdapter);

            // Retain an instance so that you can call `resetState()` for fresh searches
            scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // totalItemsCount includes the personal row, so subtracting one gives the
                    // number of club rows. The next page is requested only when that count is a
                    // whole multiple of the page size, that is, when the last page came back full.
                    // With a page size of 20, 41 items give 40 % 20 == 0 and load the next page,
                    // while 35 items give 34 % 20 == 14 and stop. With no clubs at all, 1 item
                    // gives 0 and still triggers a request.
                    if ((totalItemsCount - 1) % ServiceCaller.PAGE_SIZE == 0) {
                        loadNextDataFromApi(queryString, page);
                    }
                }
            };
            // Adds the scroll listener to RecyclerView
            recyclerView.addOnScrollListener(scrollListener);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load happens after the view exists, because resetSearch needs viewAdapter and
        // scrollListener from onCreateView.
        resetSearch();
        loadNextDataFromApi("", 0);
    }

    @Override
    public void onClubOptionChanged(ClubMember member, String option, boolean value) {
        Log.d(LOG_TAG, member.getClubName() + " selected, option = " + option + " value =" + value);

        ServiceCaller caller = ServiceCaller.getInstance();
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        // Only the changed option is sent, under the key supplied by the adapter, for example
        // "eventDisabled". Neither callback touches clubList, so the member held in the list keeps
        // its earlier flag values.
        caller.updateClubMember(member.getId(), option, value, new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember item) {
                process.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    @Override
    public void onBeginEditPersonalInformation() {
        // Stops when the fragment is detached, because the dialog builder needs a context.
        if (getContext() == null) {
            return;
        }
        // With autoDismiss(false), pressing OK does not close the dialog, so a failed validation
        // leaves it open with the user's input. Cancel must therefore dismiss it explicitly, and
        // updatePersonalInformation dismisses it only after a successful save.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
            .autoDismiss(false)
            .title(R.string.setting_title_basicProfile)
            .customView(R.layout.dialog_user_personal, true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    updatePersonalInformation(dialog);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            })
            .build();

        View view = dialog.getCustomView();
        final EditText firstNameInput = view.findViewById(R.id.input_firstname);
        final EditText lastNameInput = view.findViewById(R.id.input_lastname);
        final EditText firstNameRomanInput = view.findViewById(R.id.input_firstname_rome);
        final EditText lastNameRomanInput = view.findViewById(R.id.input_lastname_rome);
        final EditText emailInput = view.findViewById(R.id.input_email);
        final EditText mobileInput = view.findViewById(R.id.input_mobile);
        final EditText birthdateInput = view.findViewById(R.id.input_birthdate);
        final EditText documentNoInput = view.findViewById(R.id.input_document_no);
        final EditText zipcodeInput = view.findViewById(R.id.input_zipcode);
        final EditText regionInput = view.findViewById(R.id.input_region);
        final EditText cityInput = view.findViewById(R.id.input_city);
        final EditText addressInput = view.findViewById(R.id.input_address);

        // Every field is prefilled from the shared current user, the same object that
        // updatePersonalInformation updates after a save.
        PokerUser pokerUser = ServiceCaller.getInstance().getCurrentUser();
        firstNameInput.setText(pokerUser.getFirstName());
        lastNameInput.setText(pokerUser.getLastName());
        firstNameRomanInput.setText(pokerUser.getFirstNameRoman());
        lastNameRomanInput.setText(pokerUser.getLastNameRoman());
        emailInput.setText(pokerUser.getEmail());
        mobileInput.setText(pokerUser.getMobile());
        birthdateInput.setText(pokerUser.getBirthdate());
        documentNoInput.setText(pokerUser.getIdentifyNo());
        zipcodeInput.setText(pokerUser.getZip());
        regionInput.setText(pokerUser.getRegion());
        cityInput.setText(pokerUser.getCity());
        addressInput.setText(pokerUser.getAddress());

        // 设置性别
        SegmentedGroup showOptions = (SegmentedGroup) dialog.findViewById(R.id.show_gender_options);
        // Any gender other than "MALE", including null, preselects female.
        if ("MALE".equals(pokerUser.getGender())) {
            showOptions.check(R.id.option_gender_male);
        } else {
            showOptions.check(R.id.option_gender_female);
        }

        // 设置证件类型
        SegmentedGroup documentOptions = (SegmentedGroup) dialog.findViewById(R.id.show_document_options);
        // PASSPORT and DRIVER_LICENCE have their own buttons; every other value, null included,
        // falls back to the ID option.
        if ("PASSPORT".equals(pokerUser.getIdentifyType())) {
            documentOptions.check(R.id.option_document_passport);
        } else if ("DRIVER_LICENCE".equals(pokerUser.getIdentifyType())) {
            documentOptions.check(R.id.option_document_drive_license);
        } else {
            documentOptions.check(R.id.option_document_id);
        }

        // 设置国家列表
        MaterialSpinner spinner = (MaterialSpinner)dialog.findViewById(R.id.spinner_country);
        KeyValueArrayAdapter adapter =
            new KeyValueArrayAdapter<>(this.getContext(), android.R.layout.simple_spinner_item);
        // Country codes that are empty are skipped. Each entry stores the ISO code as the key and
        // the name in the device's default locale as the value.
        String [] countrys = Locale.getISOCountries();
        for (String country : countrys) {
            if (!TextUtils.isEmpty(country)) {
                Locale middle = new Locale("", country);
                adapter.add(adapter.new KeyValue(country, middle.getDisplayCountry()));
            }
        }
        // 按名称排序
        adapter.sort((Comparator<KeyValueArrayAdapter.KeyValue>) (arg0, arg1) -> ((String) arg0.value).compareTo((String) arg1.value));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The adapter index i maps to spinner position i + 1, since position 0 is read as "no
        // country" when saving. If the user's country matches no code, nothing is selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((String) adapter.getKey(i)).equals(pokerUser.getCountry())) {
                spinner.setSelection(i + 1);
                break;
            }
        }
        dialog.show();
    }

    private void updatePersonalInformation(MaterialDialog dialog) {
        // The views are looked up again from the dialog because this runs from the OK callback,
        // outside the scope where they were created.
        final EditText firstNameInput = (EditText) dialog.findViewById(R.id.input_firstname);
        final EditText lastNameInput = (EditText) dialog.findViewById(R.id.input_lastname);
        final EditText firstNameRomanInput = (EditText) dialog.findViewById(R.id.input_firstname_rome);
        final EditText lastNameRomanInput = (EditText) dialog.findViewById(R.id.input_lastname_rome);
        final EditText emailInput = (EditText) dialog.findViewById(R.id.input_email);
        final EditText mobileInput = (EditText) dialog.findViewById(R.id.input_mobile);
        final EditText birthdateInput = (EditText) dialog.findViewById(R.id.input_birthdate);
        final EditText documentNoInput = (EditText) dialog.findViewById(R.id.input_document_no);
        final EditText zipcodeInput = (EditText) dialog.findViewById(R.id.input_zipcode);
        final EditText regionInput = (EditText) dialog.findViewById(R.id.input_region);
        final EditText cityInput = (EditText) dialog.findViewById(R.id.input_city);
        final EditText addressInput = (EditText) dialog.findViewById(R.id.input_address);

        // 验证用户输入数据
        if (!checkRequired(firstNameInput, R.string.user_setting_personal_firstname)) {
            return;
        }
        if (!checkRequired(lastNameInput, R.string.user_setting_personal_lastname)) {
            return;
        }
        if (!checkRequired(firstNameRomanInput, R.string.user_setting_personal_firstname_roma)) {
            return;
        }
        if (!checkRequired(lastNameRomanInput, R.string.user_setting_personal_lastname_rome)) {
            return;
        }
        if (!checkRequired(mobileInput, R.string.user_setting_personal_mobile)) {
            return;
        }
        if (!checkRequired(emailInput, R.string.user_setting_personal_email)) {
            return;
        }
        if (!checkEmail(emailInput, R.string.user_setting_personal_email)) {
            return;
        }
        if (!checkDate(birthdateInput, R.string.user_setting_personal_birthdate)) {
            return;
        }

        ServiceCaller caller = ServiceCaller.getInstance();

        // 提交数据
        String firstName = firstNameInput.getText().toString();
        String lastName = lastNameInput.getText().toString();
        String firstNameRoman = firstNameRomanInput.getText().toString();
        String lastNameRoman = lastNameRomanInput.getText().toString();
        String birthdate = birthdateInput.getText().toString();
        String identifyNo = documentNoInput.getText().toString();
        String email = emailInput.getText().toString();
        String mobile = mobileInput.getText().toString();
        String zip = zipcodeInput.getText().toString();
        String region = regionInput.getText().toString();
        String city = cityInput.getText().toString();
        String address = addressInput.getText().toString();
        UserProfileForm form = new UserProfileForm();
        form.setFirstName(firstName);
        form.setLastName(lastName);
        form.setFirstNameRoman(firstNameRoman);
        form.setLastNameRoman(lastNameRoman);
        form.setBirthdate(birthdate);
        form.setIdentifyNo(identifyNo);
        form.setEmail(email);
        form.setMobile(mobile);
        form.setZip(zip);
        form.setRegion(region);
        form.setCity(city);
        form.setAddress(address);

        SegmentedGroup group = (SegmentedGroup) dialog.findViewById(R.id.show_gender_options);
        // The gender and document-type mappings mirror the prefill logic in
        // onBeginEditPersonalInformation, with "ID_DOCUMENT" as the fallback document type.
        if (group.getCheckedRadioButtonId() == R.id.option_gender_male) {
            form.setGender("MALE");
        } else {
            form.setGender("FEMALE");
        }
        SegmentedGroup documentOptions = (SegmentedGroup) dialog.findViewById(R.id.show_document_options);
        if (documentOptions.getCheckedRadioButtonId() == R.id.option_document_passport) {
            form.setIdentifyType("PASSPORT");
        } else if (documentOptions.getCheckedRadioButtonId() == R.id.option_document_drive_license) {
            form.setIdentifyType("DRIVER_LICENCE");
        } else {
            form.setIdentifyType("ID_DOCUMENT");
        }

        MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner_country);
        // Position 0 means nothing was chosen, so the country is sent as null.
        if (spinner.getSelectedItemPosition() > 0) {
            KeyValueArrayAdapter.KeyValue item = (KeyValueArrayAdapter.KeyValue)spinner.getSelectedItem();
            form.setCountry((String) item.key);
        } else {
            form.setCountry(null);
        }
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        // The dialog is dismissed only in onSuccess. After a failure the edit dialog stays open
        // behind the error so the user can retry.
        caller.updateUserProfile(form, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser item) {
                // The server's answer is copied field by field into the shared current user object
                // rather than replacing it. Other code that holds that object, such as the
                // adapter's personal row, then sees the new values.
                PokerUser pokerUser = caller.getCurrentUser();
                pokerUser.setFirstName(item.getFirstName());
                pokerUser.setLastName(item.getLastName());
                pokerUser.setFullName(item.getFullName());
                pokerUser.setFirstNameRoman(item.getFirstNameRoman());
                pokerUser.setLastNameRoman(item.getLastNameRoman());
                pokerUser.setFullNameRoman(item.getFullNameRoman());
                pokerUser.setEmail(item.getEmail());
                pokerUser.setMobile(item.getMobile());
                pokerUser.setZip(item.getZip());
                pokerUser.setCity(item.getCity());
                pokerUser.setRegion(item.getRegion());
                pokerUser.setAddress(item.getAddress());
                pokerUser.setHideMyRate(item.isHideMyRate());
                pokerUser.setCountry(item.getCountry());
                pokerUser.setIdentifyNo(item.getIdentifyNo());
                pokerUser.setIdentifyType(item.getIdentifyType());
                pokerUser.setBirthdate(item.getBirthdate());
                pokerUser.setGender(item.getGender());

                // Row 0 is the personal row, which reads the current user when it is bound, so
                // redrawing it shows the saved profile.
                viewAdapter.notifyItemChanged(0);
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

    /**
     * Clearing the list, notifying the adapter and resetting the scroll listener must happen
     * together. Otherwise the adapter would see stale rows and the listener would keep counting
     * pages from the previous search.
     */
    private void resetSearch() {
        clubList.clear();
        viewAdapter.notifyDataSetChanged();
        scrollListener.resetState();
    }

    /**
     * Each call shows its own progress dialog, which every callback path dismisses.
     */
    private void loadNextDataFromApi(String query, final int page) {
        final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.loadClubMembers(query, null, page, new ServiceListener<List<ClubMember>>() {
            @Override
            public void onSuccess(List<ClubMember> clubs) {
                // An empty or null page after page 0 leaves the list untouched. Page 0 still
                // adds the personal row.
                if (clubs == null) {
                    clubs = new ArrayList<>();
                }
                if (clubs.isEmpty() && page != 0) {
                    dialog.dismiss();
                    return;
                }
                // The item count is captured before anything is added, so it is the start index of
                // the inserted range.
                int curSize = viewAdapter.getItemCount();
                int sz = clubs.size();
                // Only page 0 inserts the personal row at index 0 and widens the range by one. For
                // example, after a reset a page 0 of 10 clubs gives curSize 0 and sz 11, so
                // notifyItemRangeInserted(0, 11). A following page of 10 clubs then gives
                // notifyItemRangeInserted(11, 10).
                if (page == 0) {
                    // 创建个人简历
                    ClubMember global = makeGlobalMember(getContext());
                    clubList.add(0, global);
                    sz++;
                }
                clubList.addAll(clubs);
                viewAdapter.notifyItemRangeInserted(curSize, sz);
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
     * Builds the placeholder member for row 0; only its club name is set, and that name is used as
     * the personal row's title.
     */
    private ClubMember makeGlobalMember(Context context) {
        ServiceCaller caller = ServiceCaller.getInstance();
        ClubMember global = new ClubMember();
        if (context != null) {
            global.setClubName(context.getString(R.string.user_setting_personal_title));
        } else {
            // Used when the fragment has no context, so the row still gets a title.
            global.setClubName("Personal information");
        }

        return global;
    }
}

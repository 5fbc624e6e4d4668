/*
 * Shows a poker spot's details: a seven-row info list, a description, and a map marker at its
 * coordinates, plus a toolbar action to register as a member. The spot arrives serialized in the
 * arguments. onCreateView binds the views and starts the map, and onMapReady places the marker
 * once the map is available. The embedded map view is forwarded the fragment's lifecycle calls and
 * its saved state under MAPVIEW_BUNDLE_KEY. Showing the user's location depends on fine-location
 * permission, which is requested with code 1000 and checked again in onRequestPermissionsResult.
 * The navigator button opens navigation in the Google Maps app, or a web map when that app is
 * missing.
 */
package com.renmefen.poker.fans.entry;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentSpotDetailBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.FansMapView;
import com.renmefen.poker.fans.util.LabelTextAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Fragment} of club detail information
 */
public class SpotDetailFragment extends BasicFragment implements OnMapReadyCallback {
    private static final String ARG_SPOT = "spot";
    private static final String LOG_TAG = "SpotDetailFragment";
    /**
     * Key under which the map view's own state is nested inside the fragment's saved state;
     * onCreateView reads the same key back.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * The home page is the first row added in showBasicList, and it is the only row the click
     * listener handles.
     */
    private static final int HOMEPAGE_ROW_INDEX = 0;

    /**
     * Id of the plus item created in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int ADD_MEMBER_ACTION = 1;

    private PokerSpot mSpot;
    /**
     * Null until onMapReady runs; onRequestPermissionsResult returns early while it is still null.
     */
    private GoogleMap mMap;

    private FragmentSpotDetailBinding binding;
    private FansMapView mapView;

    public static SpotDetailFragment newInstance(PokerSpot spot) {
        SpotDetailFragment fragment = new SpotDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SPOT, spot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSpot = (PokerSpot) getArguments().getSerializable(ARG_SPOT);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a bundle already stored under the key or creates and attaches one, then lets the
        // map view write its state into it.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }

        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Reuses the shared main menu, hides its search item, and adds a white 24 dp plus icon
        // that is always shown on the toolbar.
        inflater.inflate(R.menu.main, menu);

        // Hide search view
        menu.findItem(R.id.action_search).setVisible(false);

        // Add last action item
        IconicsDrawable icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_plus_round);
        IconicsConvertersKt.setColorRes(icon, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(icon, 24);

        MenuItem add = menu.add(Menu.NONE, ADD_MEMBER_ACTION, 100, "add");
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        add.setIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Besides going back, this resets the action bar title to the tour detail title when
            // the host is a TourEntryActivity.
            getFragmentManager().popBackStack();
            FragmentActivity activity = getActivity();
            if (activity instanceof TourEntryActivity) {
                androidx.appcompat.app.ActionBar actionBar = ((TourEntryActivity) activity).getSupportActionBar();
                actionBar.setTitle(R.string.tour_detail_title);
            }

            return true;
        }

        if (item.getItemId() == ADD_MEMBER_ACTION) {
            // The spot's name is filled into the confirmation text; OK calls addClubMember.
            String message = getString(R.string.club_detail_add_member_confirm, mSpot.getName());
            new MaterialDialog.Builder(getContext())
                    .title(R.string.club_detail_add_member_title)
                    .content(message)
                    .positiveText(R.string.button_ok)
                    .negativeText(R.string.button_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            addClubMember(mSpot);
                        }
                    })
                    .show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers the user as a member of the spot by its id, with a loading dialog shown for the
     * duration. Success shows a message, and failure shows the service error.
     */
    private void addClubMember(PokerSpot spot) {
        ServiceCaller ser = ServiceCaller.getInstance();
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ser.registerSpotMember(spot.getId(), new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember member) {
                process.dismiss();

                //Register success
                showServiceSuccess(R.string.dialog_promotion_success_message);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();

                showServiceError(error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSpotDetailBinding.inflate(inflater, container, false);
        mapView = binding.accessMap;

        // Set navigator button
        binding.buttonNavitagor.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonNavitagor.setOnClickListener(view -> {onNavigator(view);});

        // Initialize MapView
        Bundle mapViewBundle = null;
        // On first creation there is no saved state, so the map view receives null.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        mapView.onCreate(mapViewBundle);
        // Marker and camera setup wait until onMapReady is called.
        mapView.getMapAsync(this);

        //Set club basic views
        showBasicList(mSpot);

        //Set club description
        if (TextUtils.isEmpty(mSpot.getDescription())) {
            binding.textDescription.setText(R.string.club_detail_description_empty);
        } else {
            binding.textDescription.setText(mSpot.getDescription());
        }

        // Show add info
        String message = getString(R.string.club_detail_add_member_hint);
        // A long hint toast for the add action appears each time the view is created, placed
        // top-centre with a 240 pixel offset from the top.
        Toast addHint = Toasty.custom(getContext(), message, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp, R.color.colorBlack, Toast.LENGTH_LONG, true, true);
        addHint.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 240);
        addHint.show();

        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Set GoogleMap instance
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        // With permission, the my-location layer and button are enabled at once. Otherwise
        // permission is requested, and onRequestPermissionsResult enables them later.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1000);
        }

        // Default location when no spot is given
        LatLng address = new LatLng(35.792621, 139.806513);

        String title = "Demo Spot";
        String snippet = "Demo Spot";
        if (mSpot != null) {
            address = new LatLng(mSpot.getLatitude(), mSpot.getLongitude());
            title = mSpot.getName();
            snippet = mSpot.getFullLocation();
        }

        // showInfoWindow opens the marker's title and location text without a tap, and the camera
        // then centres on the marker at zoom 15.
        mMap.addMarker(new MarkerOptions()
                .position(address)
                .title(title)
                .snippet(snippet)
                .visible(true))
                .showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(address, 15f));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant is only logged here. The enabling below checks the permission directly, so it
        // runs for any request code.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(LOG_TAG, "checkSelfPermission true");

        }

        // Before the map is ready there is nothing to enable; onMapReady performs its own
        // permission check when it runs.
        if (mMap == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is only assigned in onCreateView, so each lifecycle forwarder checks it for null
        // first.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onPause() {
        // Pause and destroy reach the map view before super, while start, resume and low memory
        // reach it after super, so the map is set up after the fragment and torn down before it.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    public void onNavigator(View v) {
        // Without a spot there are no coordinates, so nothing happens.
        if (mSpot == null) {
            return;
        }

        // A navigation query to the spot's coordinates in walking mode. Restricting the intent to
        // the Google Maps package lets resolveActivity tell whether that app is installed.
        Uri location = Uri.parse("google.navigation:q=" + mSpot.getLatitude()+ "," + mSpot.getLongitude() + "&mode=w");
        Intent navigateIntent = new Intent(Intent.ACTION_VIEW, location);
        navigateIntent.setPackage("com.google.android.apps.maps");
        if (navigateIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(navigateIntent);
        } else {
            // Analyze by browser
            double lat1 = mSpot.getLatitude();
            double lng1 = mSpot.getLongitude();
            double lat2 = mSpot.getLatitude();
            double lng2 = mSpot.getLongitude();
            String NAV_INTENT_FORMAT = "https://maps.google.com/?" +
                    "center=" + lat1 + "," + lng1 +
                    "&saddr=" + // 出発点
                    "&daddr=" + lat2 + "," + lng2 +   // 目的地
                    "&zoom=14" +
                    "&directionsmode=walking" +
                    "&views=";

            Uri browser = Uri.parse(NAV_INTENT_FORMAT);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, browser);
            startActivity(browserIntent);
        }
    }

    /**
     * Rows are added in this order: home page, working time, tables, rentable, tel, fax and email.
     * Empty text fields show the unknown label.
     */
    private void showBasicList(PokerSpot spot) {
        // Construct table row data
        List<LabelTextRow> rows = new ArrayList<>();

        // [ROW] Home page
        LabelTextRow homePageRow = new LabelTextRow();
        homePageRow.setLabel(getString(R.string.spot_detail_label_homepage));
        if (TextUtils.isEmpty(spot.getHomePage())) {
            homePageRow.setDetail(getString(R.string.label_unknown));
        } else {
            // Only a present home page is marked clickable.
            homePageRow.setClickable(true);
            homePageRow.setDetail(spot.getHomePage());
        }
        rows.add(homePageRow);

        // [ROW] Office time
        LabelTextRow workingRow = new LabelTextRow();
        workingRow.setLabel(getString(R.string.spot_detail_label_workTime));
        if (TextUtils.isEmpty(spot.getWorkStartTime())  || TextUtils.isEmpty(spot.getWorkEndTime())) {
            workingRow.setDetail(getString(R.string.label_unknown));
        } else {
            // Both times are required, and each is cut to its first five characters; for example,
            // 10:00:00 and 22:00:00 give 10:00 - 22:00.
            String workingTime = spot.getWorkStartTime().substring(0, 5)  + " - " + spot.getWorkEndTime().substring(0, 5);
            workingRow.setDetail(workingTime);
        }
        rows.add(workingRow);

        // [ROW] Table count
        LabelTextRow tableRow = new LabelTextRow();
        tableRow.setLabel(getString(R.string.spot_detail_label_tableNumber));
        // Zero tables is shown as not fixed rather than as a count.
        if (spot.getTableNumber() == 0) {
            tableRow.setDetail(getString(R.string.spot_detail_label_tableNotFixed));
        } else {
            tableRow.setDetail("" + spot.getTableNumber());
        }
        rows.add(tableRow);

        // [ROW] Rentable
        LabelTextRow rentableRow = new LabelTextRow();
        rentableRow.setLabel(getString(R.string.spot_detail_label_rentable));
        if (spot.isRentable()) {
            rentableRow.setDetail(getString(R.string.label_has));
        } else {
            rentableRow.setDetail(getString(R.string.label_none));
        }
        rows.add(rentableRow);

        // [ROW] TEL
        LabelTextRow telRow = new LabelTextRow<>();
        telRow.setLabel(getString(R.string.spot_detail_label_tel));
        if (TextUtils.isEmpty(spot.getTel())) {
            telRow.setDetail(getString(R.string.label_unknown));
        } else {
            telRow.setDetail(spot.getTel());
        }
        rows.add(telRow);

        // [ROW] FAX
        LabelTextRow faxRow = new LabelTextRow<>();
        faxRow.setLabel(getString(R.string.spot_detail_label_fax));
        if (TextUtils.isEmpty(spot.getFax())) {
            faxRow.setDetail(getString(R.string.label_unknown));
        } else {
            faxRow.setDetail(spot.getFax());
        }
        rows.add(faxRow);

        // [ROW] Email
        LabelTextRow mailRow = new LabelTextRow<>();
        mailRow.setLabel(getString(R.string.spot_detail_label_email));
        if (TextUtils.isEmpty(spot.getEmail())) {
            mailRow.setDetail(getString(R.string.label_unknown));
        } else {
            mailRow.setDetail(spot.getEmail());
        }
        rows.add(mailRow);

        // Set listview adapter
        LabelTextAdapter adapter = new LabelTextAdapter(getContext(), rows);
        binding.listBasic.setAdapter(adapter);
        binding.listBasic.onFinishLoading(false, null);

        // Set browser action
        binding.listBasic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener also fires when the home page is empty, but openUrlInBrowser
                // returns early on an empty URL.
                if (i == HOMEPAGE_ROW_INDEX) {
                    openUrlInBrowser(spot.getHomePage());
                }
            }
        });

    }

    private void openUrlInBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri homePage = Uri.parse(url);
        Intent homeIntent = new Intent(Intent.ACTION_VIEW, homePage);
        startActivity(homeIntent);
    }
}

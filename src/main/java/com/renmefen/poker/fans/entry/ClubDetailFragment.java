/*
 * Shows the details of one PokerClub that is passed in the fragment arguments as a Serializable.
 * The screen has a map with a marker at the club, a list of contact rows, a description, a button
 * that starts walking navigation, and an options-menu action that registers the user as a club
 * member after a confirmation dialog. The embedded map view needs each fragment lifecycle callback
 * forwarded to it. Its saved state is nested inside the fragment's state under its own key.
 * Showing the user's location depends on fine-location permission, which is requested in
 * onMapReady and checked again in onRequestPermissionsResult.
 */
package com.renmefen.poker.fans.entry;

import android.content.Context;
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
import com.renmefen.poker.fans.databinding.FragmentClubDetailBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerClub;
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

public class ClubDetailFragment extends BasicFragment
        implements OnMapReadyCallback {

    /**
     * Key under which newInstance stores the club and onCreate reads it back.
     */
    private static final String ARG_CLUB = "club";

    private static final String LOG_TAG = "ClubDetailFragment";
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * These indexes must match the order in which showBasicList adds rows: homepage 0, tel 1, fax
     * 2, email 3, facebook 4, twitter 5. Reordering the rows without updating them opens the wrong
     * URL.
     */
    private static final int HOMEPAGE_ROW_INDEX = 0;
    private static final int FACEBOOK_ROW_INDEX = 4;
    private static final int TWITTER_ROW_INDEX = 5;


    private PokerClub mClub;

    private GoogleMap mMap;
    private FansMapView mapView;

    private FragmentClubDetailBinding binding;

    /**
     * Item id given to the menu item added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int ADD_MEMBER_ACTION = 1;

    public static ClubDetailFragment newInstance(PokerClub club) {
        ClubDetailFragment fragment = new ClubDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CLUB, club);
        fragment.setArguments(args);
        return fragment;
    }

    public ClubDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mClub stays null; the map and navigator code handle that, but the view
        // setup below does not.
        if (getArguments() != null) {
            mClub = (PokerClub) getArguments().getSerializable(ARG_CLUB);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentClubDetailBinding.inflate(inflater, container,false);
        mapView = binding.accessMap;

        binding.buttonNavitagor.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonNavitagor.setOnClickListener(this::onNavigator);

        // The map view gets only its own nested bundle, the one written in onSaveInstanceState.
        // onCreate must run before getMapAsync.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);
        // Both the row list and the description read mClub directly, so the view can only be built
        // when a club argument was supplied.
        showBasicList(mClub);

        if(TextUtils.isEmpty(mClub.getDescription())){
            binding.textDescription.setText(R.string.club_detail_description_empty);
        } else {
            binding.textDescription.setText(mClub.getDescription());
        }

        Context context = getContext();
        String message = getString(R.string.club_detail_add_member_hint);
        // This hint toast appears each time the view is created: info icon, black tint, long
        // duration, shown at the top centre and shifted down 240 pixels.
        Toast toast = Toasty.custom(
                context,
                message,
                es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp,
                R.color.colorBlack,
                Toast.LENGTH_LONG,
                true, true);
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 240);
        toast.show();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An existing map bundle is reused. Otherwise a new one is attached to outState before the
        // map writes into it, and those later writes still land in outState because the bundle is
        // stored by reference.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the shared main menu but hides search, then adds a plus icon that always shows in
        // the action bar at order 100.
        inflater.inflate(R.menu.main, menu);
        menu.findItem(R.id.action_search).setVisible(false);
        IconicsDrawable addIcon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_plus_round);
        IconicsConvertersKt.setColorRes(addIcon, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(addIcon, 24);
        MenuItem addItem = menu.add(0, ADD_MEMBER_ACTION, 100, "add");;
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItem.setIcon(addIcon);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Going up pops this fragment off the back stack. When the host is TourEntryActivity, its
        // action bar title is set back to the tour detail title.
        if(item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            FragmentActivity activity = getActivity();
            if(activity instanceof TourEntryActivity) {
                ((TourEntryActivity) activity).getSupportActionBar().setTitle(R.string.tour_detail_title);
            }
            return true;
        } else if(item.getItemId() == ADD_MEMBER_ACTION){
            // Only the positive button registers the membership; cancel just closes the dialog.
            String message = getString(R.string.club_detail_add_member_confirm, mClub.getName());
            new MaterialDialog.Builder(getContext())
                    .title(R.string.club_detail_add_member_title)
                    .content(message)
                    .positiveText(R.string.button_ok)
                    .negativeText(R.string.button_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            addClubMember(mClub);
                        }
                    })
                    .show();
            return true;

        }
        // Invoke the superclass to handle it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A progress dialog is shown for the request. Each callback dismisses it before showing the
     * success or error message, so it never stays open after a result.
     */
    private void addClubMember(PokerClub club) {

        ServiceCaller serviceCaller = ServiceCaller.getInstance();
        MaterialDialog progressDialog = this.showProcessDialog(R.string.system_info_loading);
        serviceCaller.registerClubMember(club.getId(), new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember clubMember) {
                progressDialog.dismiss();
                showServiceSuccess(R.string.dialog_promotion_success_message);
            }

            @Override
            public void onFailure(ServiceError error) {
                progressDialog.dismiss();
                showServiceError(error);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // Request code 1000 is the value onRequestPermissionsResult checks; the location layer is
        // enabled there when permission arrives later.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

        } else {
            requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        }

        // These default coordinates and titles are used only when mClub is null. Otherwise the
        // marker uses the club's latitude, longitude, name and full location.
        LatLng sydney = new LatLng(35.792621, 139.806513);

        String title = "Example Poker";
        String snippet = "Example Poker";
        if(mClub != null) {
            sydney = new LatLng(mClub.getLatitude(), mClub.getLongitude());
            title = mClub.getName();
            snippet = mClub.getFullLocation();
        }

        // showInfoWindow opens the marker's popup right away, and the camera jumps straight to the
        // marker at zoom 15.
        mMap.addMarker(new MarkerOptions()
                .position(sydney).title(title).snippet(snippet)
                .visible(true)).showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
    }

    /**
     * First tries the Google Maps app with a navigation URI in walking mode. For a club at 1.5,
     * 2.5 this gives "google.navigation:q=1.5,2.5&mode=w". setPackage limits the intent to that
     * app, so resolveActivity returns null when the app is missing, and the browser URL below is
     * used instead.
     */
    public void onNavigator(View v){

        if(mClub == null){
            return;
        }
        double nagvi_des_lat = mClub.getLatitude();
        double nagvi_des_lon = mClub.getLongitude();
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + nagvi_des_lat + "," + nagvi_des_lon + "&mode=w");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            // The web fallback leaves the start address empty, uses the club for both the map
            // centre and the destination, zooms to 14 and asks for walking directions. Any app
            // that handles the https URL may open it.
            String httpsRequestUrl;
            String nav_saddr = "";
            double nav_center_lat = nagvi_des_lat;
            double nav_center_lon = nagvi_des_lon;

            httpsRequestUrl = "https://maps.google.com/?";
            httpsRequestUrl += ("center=" + nav_center_lat + "," + nav_center_lon + "&");
            httpsRequestUrl += ("saddr=" + nav_saddr + "&");
            httpsRequestUrl += ("daddr=" + nagvi_des_lat + "," + nagvi_des_lon + "&");
            httpsRequestUrl += "zoom=14&";
            httpsRequestUrl += "directionsmode=walking&";
            httpsRequestUrl += "views=";
            Uri request_uri = Uri.parse(httpsRequestUrl);
            Intent http_req_map_intent = new Intent(Intent.ACTION_VIEW, request_uri);
            startActivity(http_req_map_intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request result is only logged. Location is enabled afterwards by checking the
        // permission again, whatever the request code.
        if(requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ){
            Log.d(LOG_TAG, "checkSelfPermission true");
        }

        // If the map isn't ready yet there is nothing to enable; onMapReady checks the permission
        // itself when it runs.
        if(mMap == null){
            return;
        }

        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is set only in onCreateView, so each forwarded lifecycle call is guarded against
        // a missing view.
        if(mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mapView != null){
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mapView != null){
            mapView.onStop();
        }
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment, and destroyed in onDestroyView before super,
        // while start and resume are forwarded after super.
        if(mapView != null){
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if(mapView != null){
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mapView != null){
            mapView.onLowMemory();
        }
    }

    /**
     * Builds six label/value rows in the fixed order the row index constants depend on. Any empty
     * value shows the unknown label. Only the homepage, Facebook and Twitter rows are marked
     * clickable, and only when they have a value.
     */
    private void showBasicList(PokerClub club) {

        List<LabelTextRow> rows = new ArrayList<>();
        LabelTextRow<String> homepageRow = new LabelTextRow<>();
        homepageRow.setLabel(getString(R.string.club_detail_label_homepage));
        if(TextUtils.isEmpty(club.getHomePage())) {
            homepageRow.setDetail(getString(R.string.label_unknown));
        } else {
            homepageRow.setClickable(true);
            homepageRow.setDetail(club.getHomePage());
        }
        rows.add(homepageRow);

        LabelTextRow<String> telRow = new LabelTextRow<>();
        telRow.setLabel(getString(R.string.club_detail_label_tel));
        if(TextUtils.isEmpty(club.getTel())) {
            telRow.setDetail(getString(R.string.label_unknown));
        } else {
            telRow.setDetail(club.getTel());
        }
        rows.add(telRow);

        LabelTextRow<String> faxRow = new LabelTextRow<>();
        faxRow.setLabel(getString(R.string.club_detail_label_fax));
        if(TextUtils.isEmpty(club.getFax())) {
            faxRow.setDetail(getString(R.string.label_unknown));
        } else {
            faxRow.setDetail(club.getFax());
        }
        rows.add(faxRow);

        LabelTextRow<String> emailRow = new LabelTextRow<>();
        emailRow.setLabel(getString(R.string.club_detail_label_email));
        if(TextUtils.isEmpty(club.getEmail())) {
            emailRow.setDetail(getString(R.string.label_unknown));
        } else {
            emailRow.setDetail(club.getEmail());
        }
        rows.add(emailRow);

        LabelTextRow<String> facebookRow = new LabelTextRow<>();
        facebookRow.setLabel(getString(R.string.club_detail_label_facebook));
        if(TextUtils.isEmpty(club.getFacebook())) {
            facebookRow.setDetail(getString(R.string.label_unknown));
        } else {
            facebookRow.setClickable(true);
            facebookRow.setDetail(club.getFacebook());
        }
        rows.add(facebookRow);

        LabelTextRow<String> twitterRow = new LabelTextRow<>();
        twitterRow.setLabel(getString(R.string.club_detail_label_twitter));
        if(TextUtils.isEmpty(club.getTwitter())) {
            twitterRow.setDetail(getString(R.string.label_unknown));
        } else {
            twitterRow.setClickable(true);
            twitterRow.setDetail(club.getTwitter());
        }
        rows.add(twitterRow);

        LabelTextAdapter dataAdapter = new LabelTextAdapter(getContext(), rows);
        binding.listBasic.setAdapter(dataAdapter);
        binding.listBasic.onFinishLoading(false, null);
        // Clicks are routed by position alone. A click on a link row with no value still reaches
        // openUrlInBrowser, which returns on empty input, so nothing opens.
        binding.listBasic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(position == HOMEPAGE_ROW_INDEX) {
                    openUrlInBrowser(club.getHomePage());
                } else if(position == FACEBOOK_ROW_INDEX) {
                    openUrlInBrowser(club.getFacebook());
                } else if(position == TWITTER_ROW_INDEX) {
                    openUrlInBrowser(club.getTwitter());
                }
            }
        });
    }

    private void openUrlInBrowser(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        String targetUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            targetUrl = "http://" + url;
        }

        Uri webpage = Uri.parse(targetUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }
}

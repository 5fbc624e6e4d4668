package com.renmefen.poker.fans.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;
import com.renmefen.poker.fans.databinding.FragmentPokerMapBinding;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Hosts a MapView, loads public spots once, and adds markers only for spots inside the visible
 * region each time the camera stops.
 */
public class PokerMapFragment extends BasicFragment implements OnMapReadyCallback {

	private static final String LOG_TAG = "PokerMapFragment";

	private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

	private static final float DEFAULT_ZOOM = 15;
	private FragmentPokerMapBinding binding;
	private boolean mLocationPermissionGranted;
	private Location mLastKnownLocation;
	private FusedLocationProviderClient mFusedLocationProviderClient;
	private GoogleMap mMap;
	private LatLng mDefaultLocation;
	private MapView mapView;

	private Drawable mDefaultMakerIcon;

	private int[] mBorderColors;

	private List<PokerSpot> mSpotList;

	// Picasso holds a Target only weakly: these are kept until their image has come or failed.
	private final List<Target> mMarkerTargets = new ArrayList<>();

	public static PokerMapFragment newInstance() {
		return new PokerMapFragment();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// MapView state lives in its own sub-bundle because MapView accepts only its own objects.
		// An existing sub-bundle is reused.
		Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
		if (mapViewBundle == null) {
			mapViewBundle = new Bundle();
			outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
		}

		mapView.onSaveInstanceState(mapViewBundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();

		// Five colors indexed by the clamped popular level minus 1. This array length also caps
		// the level and star count here and in PokerInfoAdapter.
		mBorderColors = new int[5];
		mBorderColors[0] = getResources().getColor(R.color.colorFlatGray);
		mBorderColors[1] = getResources().getColor(R.color.colorFlatBlue);
		mBorderColors[2] = getResources().getColor(R.color.colorFlatPink);
		mBorderColors[3] = getResources().getColor(R.color.colorFlatWatermelon);
		mBorderColors[4] = getResources().getColor(R.color.colorFlatRed);

		//Default Location
		mDefaultLocation = new LatLng(35.792621, 139.806513);
		//Location
		mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

		mDefaultMakerIcon = getResources().getDrawable(R.drawable.logo);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentPokerMapBinding.inflate(inflater, container, false);

		mapView = binding.pokerMap;
		// *** IMPORTANT ***
		// MapView requires that the Bundle you pass contain _ONLY_ MapView SDK
		// objects or sub-Bundles.
		Bundle mapViewBundle = null;
		if (savedInstanceState != null) {
			mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
		}
		// onCreate must reach the MapView before getMapAsync and before the lifecycle calls
		// forwarded below.
		mapView.onCreate(mapViewBundle);

		mapView.getMapAsync(this);

		return binding.getRoot();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;
		mMap.getUiSettings().setZoomControlsEnabled(true);

		// Set a custom info window adapter
		mMap.setInfoWindowAdapter(
				new PokerInfoAdapter(getContext(), mBorderColors));

		// Information window click to open detail event
		mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				if (marker.getTag() == null) {
					return;
				}
				if (marker.getTag() instanceof PokerSpot) {
					showSpotDetail((PokerSpot) marker.getTag());
				}
			}
		});

		//Camera Idle event to show visible spot
		mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {
				// Until loadPublicSpots succeeds, mSpotList is null and camera idle events do
				// nothing.
				showVisibleSpots();
			}
		});

		// Prompt the user for permission.
		if (ContextCompat.checkSelfPermission(this.getContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// Set here or, once the user grants it, in onRequestPermissionsResult.
			mLocationPermissionGranted = true;
			// Turn on the My Location layer and the related control on the map.
			mMap.setMyLocationEnabled(true);
			mMap.getUiSettings().setMyLocationButtonEnabled(true);
		} else {
			// Request code 1000 must match the value checked in onRequestPermissionsResult.
			requestPermissions(
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					1000);
		}

		//Move Camera to user current location
		getDeviceLocation();

		// Called after mMap is assigned, so the success path can read the map projection.
		loadPublicSpots(null);
	}

	private void getDeviceLocation() {
		/*
		 * Get the best and most recent location of the device, which may be null in rare
		 * cases when a location is not available.
		 */
		try {
			if (!mLocationPermissionGranted) {
				return;
			}
			Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
			locationResult.addOnCompleteListener(getActivity(), new OnCompleteListener<Location>() {
				@Override
				public void onComplete(@NonNull Task<Location> task) {
					if (task.isSuccessful()) {
						// Set the map's camera position to the current location of the device.
						mLastKnownLocation = task.getResult();
						// A successful task can still return null. The camera then stays put, and
						// the default location is not used.
						if (mLastKnownLocation != null) {
							mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
									new LatLng(mLastKnownLocation.getLatitude(),
											mLastKnownLocation.getLongitude()), DEFAULT_ZOOM));
						}
					} else {
						Log.d(LOG_TAG, "Current location is null. Using defaults.");
						Log.e(LOG_TAG, "Exception: %s", task.getException());
						// Only the failed-task path moves to mDefaultLocation and hides the
						// location button.
						mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
						mMap.getUiSettings().setMyLocationButtonEnabled(false);
					}
				}
			});
		} catch (SecurityException e) {
			Log.e("Exception: %s", e.getMessage());
		}
	}

	private void showSpotDetail(PokerSpot spot) {
		Log.d(LOG_TAG, spot.getName() + " selected ");
		Intent intent = new Intent(getContext(), SimpleActivity.class);
		intent.putExtra("type", "spot");
		// putExtra needs PokerSpot to be Serializable or Parcelable.
		intent.putExtra("object", spot);
		startActivity(intent);
	}

	private void loadPublicSpots(String title) {
		final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
		ServiceCaller.getInstance().loadPublicSpots(title, 0, 1000, new ServiceListener<List<PokerSpot>>() {
			@Override
			public void onSuccess(List<PokerSpot> value) {
				mSpotList = value;
				showVisibleSpots();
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
	 * 可視範囲のスポットを表示
	 * 一度表示したらVisibleは変更しない
	 */
	synchronized private void showVisibleSpots() {
		if (mSpotList == null || mSpotList.isEmpty()) {
			return;
		}
		Log.d(LOG_TAG, "Begin to show visible spots");
		// Bounds are read once per pass. Spots outside them are checked again on a later camera
		// idle.
		LatLngBounds visibleRegion = mMap.getProjection().getVisibleRegion()
				.latLngBounds;
		//逐条检查spot地点是否在可见范围内
		for (PokerSpot spot : mSpotList) {

			// Spots already shown, or with their marker on the way, are skipped. Markers are never
			// removed or hidden when the camera moves away.
			if (spot.isMarkerVisible()) {
				continue;
			}

			LatLng position = new LatLng(spot.getLatitude(), spot.getLongitude());

			if (!visibleRegion.contains(position)) {
				continue;
			}

			// Marked before its image arrives, so a later camera idle does not add a second marker.
			spot.setMarkerVisible(true);
			showSpotMarker(mMap, spot);
		}

	}

	/**
	 * スポットにマーカーを追加
	 */
	private void showSpotMarker(GoogleMap map, PokerSpot spot) {
		String url = spot.getBigImageUrl();
		if (TextUtils.isEmpty(url)) {
			url = spot.getSmallImageUrl();
		}
		if (TextUtils.isEmpty(url)) {
			url = "https://static.example/images/default/img-big.png";
		}
		int popularLevel = spot.getPopularLevel();
		if(popularLevel < 1){
			popularLevel = 1;
		}
		if(popularLevel > mBorderColors.length){
			popularLevel = mBorderColors.length;
		}
		// Same clamp as PokerInfoAdapter, so the marker border and the info window background get
		// the same color.
		final int borderColor = mBorderColors[popularLevel - 1];
		// The marker is added only inside these callbacks; a failed image gets the error drawable.
		Picasso.get().load(url)
				.placeholder(mDefaultMakerIcon)
				.error(mDefaultMakerIcon)
				.resize(150, 150)
				.centerCrop()
				.into(new Target() {
					@Override
					public void onBitmapLoaded(Bitmap source, Picasso.LoadedFrom from) {
						mMarkerTargets.remove(this);
						// A picture that comes after the fragment has left makes no marker.
						if (getContext() == null) {
							return;
						}
						Bitmap markerBitmap = createMarkerBitmap(source, borderColor);
						Marker marker = addCustomMarker(map, spot, markerBitmap);
						marker.setVisible(true);
						spot.setMarkerVisible(true);
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {
						mMarkerTargets.remove(this);
						Log.d(LOG_TAG, "Load image for marker failed");
						if(errorDrawable != null && getContext() != null){
							// The error drawable is mDefaultMakerIcon, so a failed image still
							// gets a bordered marker.
							Bitmap source = ((BitmapDrawable) errorDrawable).getBitmap();

							Bitmap markerBitmap = createMarkerBitmap(source, borderColor);
							Marker marker = addCustomMarker(map, spot, markerBitmap);
							marker.setVisible(true);
							spot.setMarkerVisible(true);
						}

					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
						Log.d(LOG_TAG, "Prepare Load image for marker");
						mMarkerTargets.add(this);
					}
				});

	}

	private Marker addCustomMarker(GoogleMap map, PokerSpot spot, Bitmap markerBitmap) {
		LatLng position = new LatLng(spot.getLatitude(), spot.getLongitude());
		StringBuilder levelString = new StringBuilder();
		int popularLevel = spot.getPopularLevel();
		if(popularLevel < 1){
			popularLevel = 1;
		}
		if(popularLevel > mBorderColors.length){
			popularLevel = mBorderColors.length;
		}

		for(int i = 0; i < popularLevel; i++){
			levelString.append("⭐");
		}
		String level = getString(R.string.spots_popular_format,levelString.toString());
		Marker marker = map.addMarker(new MarkerOptions().position(position)
				.zIndex(spot.getDisplayWeight() + new Random().nextInt(100))
				.title(spot.getName())
				.visible(false)
				.snippet(level));
		// PokerInfoAdapter and the info window click listener both read this tag to find the spot.
		marker.setTag(spot);
		if (markerBitmap != null) {
			marker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
		}

		return marker;
	}

	private Bitmap createMarkerBitmap(Bitmap source, int borderColor) {
		Context context = getContext();
		View customMarkerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_map_marker, null);
		CircleImageView userImage = customMarkerView.findViewById(R.id.user_dp);
		userImage.setImageBitmap(source);
		userImage.setBorderColor(borderColor);
		View bottomArrow = customMarkerView.findViewById(R.id.bottom_arrow);
		bottomArrow.setBackgroundColor(borderColor);

		// To set the real width and height of the custom layout,
		// we need to get size by using DisplayMetrics.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		customMarkerView.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
		customMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
		customMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
		customMarkerView.buildDrawingCache();
		// The bitmap takes the measured size of the marker layout, not the 150x150 source.
		Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(),
				customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		// Draw the measured view onto the bitmap
		Canvas canvas = new Canvas(returnedBitmap);
		customMarkerView.draw(canvas);
		return returnedBitmap;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		/*
		 * When the system prompts the user to grant a permission, the system returns the request
		 * code that your app passed with the permission request. The app can use this code to
		 * determine which permission was granted. This callback is called for every permission
		 * requested, so you must check the array for the permission your app wants.
		 */
		if (requestCode == 1000) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.d(LOG_TAG, "checkSelfPermission true");
			}
		}

		// A permission result can arrive before onMapReady. With no map there is nothing to
		// enable.
		if (mMap == null) {
			return;
		}

		if (ContextCompat.checkSelfPermission(this.getContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mLocationPermissionGranted = true;
			mMap.setMyLocationEnabled(true);
			mMap.getUiSettings().setMyLocationButtonEnabled(true);
			getDeviceLocation();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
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
		// Pause and destroy are forwarded before super, while start and resume go after it, so the
		// MapView stays inside the fragment's active span.
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}
}

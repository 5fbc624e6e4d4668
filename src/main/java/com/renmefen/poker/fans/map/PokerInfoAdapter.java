/*
 * Builds the custom info window for a tapped map marker from the PokerSpot stored as the marker's
 * tag. One view is inflated in the constructor and refilled by render on every getInfoWindow call.
 * Because getInfoWindow never returns null, the map never falls back to getInfoContents. The
 * border color and the star count both come from the spot's popularity level.
 */
package com.renmefen.poker.fans.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PokerSpot;

public class PokerInfoAdapter implements GoogleMap.InfoWindowAdapter {
	private final View mWindow;
	private final Context mContext;
	/**
	 * Indexed by popularity level minus one; its length also caps the number of stars shown.
	 */
	private final int[] mBorderColors;

	public PokerInfoAdapter(Context context, int[] borderColors) {
		mWindow = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.view_info_window, null);
		mContext = context;
		mBorderColors = borderColors;

	}

	@Override
	public View getInfoWindow(Marker marker) {
		// render returns early when the tag is not a PokerSpot, and the reused view then keeps
		// whatever the previous marker filled in.
		render(marker, mWindow);
		return mWindow;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * 渲染信息
	 */
	private void render(Marker marker, View view) {
		PokerSpot spot = null;

		if (marker.getTag() instanceof PokerSpot) {
			spot = (PokerSpot) marker.getTag();
		}
		if (spot == null) {
			return;
		}
		// 头像
		String url = spot.getBigImageUrl();
		// The image falls back from the big URL to the small one, then to a fixed default address.
		if (TextUtils.isEmpty(url)) {
			url = spot.getSmallImageUrl();
		}
		if (TextUtils.isEmpty(url)) {
			url = "https://static.example/images/default/img-big.png";
		}
		ImageView badge = view.findViewById(R.id.badge);
		Drawable defaultIcon = mContext.getResources().getDrawable(R.drawable.logo);
		Picasso.get().load(url)
				.placeholder(defaultIcon)
				.error(defaultIcon)
				.resize(150, 150)
				.centerCrop()
				.into(badge);

		StringBuilder levelString = new StringBuilder();
		int popularLevel = spot.getPopularLevel();
		// The level is clamped into 1..mBorderColors.length: with five colors, level 0 gives one
		// star and mBorderColors[0], and level 7 gives five stars and mBorderColors[4].
		if(popularLevel < 1){
			popularLevel = 1;
		}
		if(popularLevel > mBorderColors.length){
			popularLevel = mBorderColors.length;
		}

		for(int i = 0; i < popularLevel; i++){
			levelString.append("⭐");
		}
		String level = mContext.getString(R.string.spots_popular_format,levelString.toString());
		int color = mBorderColors[popularLevel - 1];
		// The whole window background takes the level color, so the text and the arrow are set to
		// white to stay readable on it.
		view.setBackgroundColor(color);

		TextView titleUi = view.findViewById(R.id.title);
		TextView snippetUi = view.findViewById(R.id.snippet);
		titleUi.setTextColor(Color.WHITE);
		String title = spot.getName();
		titleUi.setText(title);

		snippetUi.setTextColor(Color.WHITE);
		snippetUi.setText(level);

		ImageView detailArrow = view.findViewById(R.id.detail_arrow);
		IconicsDrawable arrowIcon = new IconicsDrawable(mContext, Ionicons.Icon.ion_chevron_right);
		IconicsConvertersKt.setColorRes(arrowIcon, R.color.colorWhite);
		IconicsConvertersKt.setSizeDp(arrowIcon, 10);
		detailArrow.setImageDrawable(arrowIcon);
	}
}

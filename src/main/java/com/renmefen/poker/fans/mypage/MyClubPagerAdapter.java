/*
 * Supplies the five tabs of the club pager: position picks a fixed page fragment, and each tab
 * label stacks an icon over a smaller title. The two static arrays are parallel, with index i
 * giving tab i's title resource and icon, while getItem maps the same positions to fragments in
 * its own switch.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.map.PokerMapFragment;

public class MyClubPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount reads this array's length, so pageIcons and the getItem switch must have an entry
     * for each of its positions.
     */
    private static final int[] pageTitles = {
            R.string.myclub_title_myclub,
            R.string.myclub_title_schedule,
            R.string.myclub_title_map,
            R.string.myclub_title_ticket,
            R.string.myclub_title_setting
    };
    private static final IIcon[] pageIcons = {
            Ionicons.Icon.ion_ios_home,
            Ionicons.Icon.ion_calendar,
            Ionicons.Icon.ion_map,
            FontAwesome.Icon.faw_ticket_alt,
            Ionicons.Icon.ion_person
    };

    private Context context;

    public MyClubPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 4 match the order of titles and icons: home, schedule, map, ticket,
        // setting. Any other position returns null.
        switch (position) {
            case 0:
                HomeFragment fragment = HomeFragment.newInstance();
                return fragment; //HomeFragment

            case 1:
                return ScheduleFragment.newInstance();

            case 2://map
                return PokerMapFragment.newInstance();

            case 3://ticket
                return TicketFragment.newInstance();

            case 4://setting
                return SettingFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            IconicsDrawable icon = new IconicsDrawable(context, pageIcons[position]);
            IconicsConvertersKt.setColorRes(icon, R.color.colorWhite);
            IconicsConvertersKt.setPaddingDp(icon, 2);
            IconicsConvertersKt.setSizeDp(icon, 26);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

            // Replace the leading blank with the icon, title on the next line
            String title = context.getString(pageTitles[position]);
            // The leading blank is the placeholder the icon span replaces, and the newline puts
            // the title below it. A four-letter title gives a six-character string: icon span over
            // [0,1), 0.7 size over [2,6).
            SpannableString sb = new SpannableString(" \n" + title);
            ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(0.7f), 2, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        } catch (Exception e) {
            return context.getString(pageTitles[position]);
        }
    }
}

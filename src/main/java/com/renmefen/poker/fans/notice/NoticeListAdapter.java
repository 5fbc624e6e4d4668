/*
 * Adapts a paged list of ClubNews rows into notice list cells, each showing a type icon, a club
 * name, a formatted date, a title, plain-text detail and a shared chevron. The constructor builds
 * the chevron once. getView reuses recycled cells through the binding stored in the view tag, and
 * it writes every field on each call so values from a previously shown row do not leak into the
 * current one.
 */
package com.renmefen.poker.fans.notice;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListNoticeBinding;
import com.renmefen.poker.fans.domain.ClubNews;
import com.renmefen.poker.fans.util.DateTimeUtils;

import java.util.List;

import org.joda.time.DateTime;

public class NoticeListAdapter extends PagingBaseAdapter<ClubNews> {
    private Context context;
    /**
     * One chevron drawable, 10dp in the primary colour, is built in the constructor and shared by
     * every row instead of being created per cell.
     */
    private IconicsDrawable indicatorImage;

    public NoticeListAdapter(Context context, List<ClubNews> rows) {
        super(rows);
        this.context = context;
        indicatorImage = new IconicsDrawable(context, Ionicons.Icon.ion_chevron_right);
        IconicsConvertersKt.setColorRes(indicatorImage, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(indicatorImage, 10);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ClubNews getItem(int position) {
        // Reads straight from the backing list inherited from PagingBaseAdapter; an out-of-range
        // position throws, which is why the fragment's click handler checks getCount before
        // calling this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a given id refers to a different row once the list is
        // cleared and refilled for another feed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListNoticeBinding binding;
        View view;
        // A freshly inflated cell keeps its binding as the view tag, so a recycled cell can
        // recover the binding with a cast instead of looking up its child views again.
        if (convertView == null) {
            binding = ListNoticeBinding.inflate(LayoutInflater.from(context), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ListNoticeBinding) view.getTag();
        }

        ClubNews item = getItem(position);
        // Every field is written in both branches: a recycled view still holds the previous row's
        // icon or text, so an empty value must be cleared with null explicitly.
        if (item.getTypeImage() != null) binding.imageType.setImageDrawable(item.getTypeImage());
        else binding.imageType.setImageDrawable(null);
        if (!TextUtils.isEmpty(item.getClubName())) binding.textClub.setText(item.getClubName());
        else binding.textClub.setText(null);
        if (item.getNewsDate() != null) {
            // Joda-Time parses the string in ISO-8601 form before it is formatted for display; a
            // string in another form makes parse throw here.
            DateTime dateTime = DateTime.parse(item.getNewsDate());
            binding.textDate.setText(DateTimeUtils.convertDateString(dateTime, context));
        } else {
            binding.textDate.setText(null);
        }
        if (!TextUtils.isEmpty(item.getTitle())) binding.textTitle.setText(item.getTitle());
        else binding.textTitle.setText(null);
        if (!TextUtils.isEmpty(item.getDetail())) {
            // The detail may carry HTML, so it is converted to spanned text and flattened to a
            // plain string, which drops tags and styling and keeps only the text.
            String detail = Html.fromHtml(item.getDetail()).toString();
            binding.textDetail.setText(detail);
        } else {
            binding.textDetail.setText(null);
        }

        binding.imageIndicator.setImageDrawable(indicatorImage);

        return view;
    }
}

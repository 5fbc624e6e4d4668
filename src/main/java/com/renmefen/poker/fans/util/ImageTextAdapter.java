/*
 * Binds ImageTextRow items to recycled rows in a paging list view. Each row shows an image, a
 * title, a subtitle, a remark and an optional chevron. The constructor builds one chevron drawable
 * that every row reuses. getView inflates the data-binding layout only when no recycled view is
 * passed in, and stores the binding in the view's tag so later calls skip the lookup. The image
 * comes either from the row's own drawable or from a URL loaded by Picasso, with that drawable
 * standing in while loading and on failure.
 */
package com.renmefen.poker.fans.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListImageTextBinding;
import com.renmefen.poker.fans.domain.ImageTextRow;

import java.util.List;

public class ImageTextAdapter extends PagingBaseAdapter<ImageTextRow> {

    private Context context;
    /**
     * Built once per adapter and shared by every row's indicator, so its color and size are set
     * once here rather than on each bind.
     */
    private IconicsDrawable indicatorImage;

    public ImageTextAdapter(Context context, List<ImageTextRow> ImageTextRows) {
        super(ImageTextRows);
        this.context = context;
        this.indicatorImage = new IconicsDrawable(context, Ionicons.Icon.ion_chevron_right);
        IconicsConvertersKt.setColorRes(this.indicatorImage, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(this.indicatorImage, 10);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageTextRow getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListImageTextBinding view;
        if (convertView == null) {
            view = ListImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = view.getRoot();
            convertView.setTag(view);
        } else {
            // A recycled view was created by the branch above, which stored its binding in the
            // tag.
            view = (ListImageTextBinding) convertView.getTag();
        }

        ImageTextRow row = getItem(position);

        if (TextUtils.isEmpty(row.getImageUrl())) {
            // Cancel any pending load aimed at this recycled ImageView; otherwise a URL request
            // started for an earlier row could finish later and overwrite the local drawable.
            Picasso.get().cancelRequest(view.imageView);
            view.imageView.setImageDrawable(row.getImage());
        } else {
            // Images are resized to 150x150 pixels and center-cropped. The row's drawable shows
            // while loading and stays if the load fails.
            Picasso.get().load(row.getImageUrl()).placeholder(row.getImage()).error(row.getImage()).resize(150, 150).centerCrop().into(view.imageView);
        }

        // Every text field is set, even to the empty string, so a recycled view never keeps text
        // from the row it showed before.
        if (!TextUtils.isEmpty(row.getTitle())) {
            view.title.setText(row.getTitle());
        } else {
            view.title.setText("");
        }
        if (!TextUtils.isEmpty(row.getSubtitle())) {
            view.subtitle.setText(row.getSubtitle());
        } else {
            view.subtitle.setText("");
        }
        if (!TextUtils.isEmpty(row.getRemark())) {
            view.remark.setText(row.getRemark());
        } else {
            view.remark.setText("");
        }
        // Visibility is set in both branches for the same recycling reason.
        if (row.isNoDetail()) {
            view.indicator.setVisibility(View.GONE);
        } else {
            view.indicator.setVisibility(View.VISIBLE);
            view.indicator.setImageDrawable(indicatorImage);
        }

        return convertView;
    }
}

/*
 * Renders LabelTextRow items as label-and-detail rows in a paging list view. A chevron appears
 * only on rows marked clickable. getView reuses recycled views by keeping the generated binding in
 * the view's tag, and inflates only when no view is handed in. The constructor builds one chevron
 * drawable that all rows share, so binding a row never allocates an icon.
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
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListLabelTextBinding;
import com.renmefen.poker.fans.domain.LabelTextRow;

import java.util.List;

public class LabelTextAdapter extends PagingBaseAdapter<LabelTextRow> {
    private Context context;
    private IconicsDrawable indicatorImage;

    public LabelTextAdapter(Context context, List<LabelTextRow> LabelTextRows) {
        super(LabelTextRows);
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
    public LabelTextRow getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id shifts when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListLabelTextBinding binding;
        if (convertView == null) {
            binding = ListLabelTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // The binding is stored in the tag so that later calls with this recycled view can
            // read it back instead of inflating again.
            convertView.setTag(binding);
        } else {
            binding = (ListLabelTextBinding) convertView.getTag();
        }

        LabelTextRow row = getItem(position);

        // Empty values still set "" so that a recycled row never shows the previous row's label or
        // detail.
        if (!TextUtils.isEmpty(row.getLabel())) {
            binding.label.setText(row.getLabel());
        } else {
            binding.label.setText("");
        }
        if (!TextUtils.isEmpty(row.getDetail())) {
            binding.detail.setText(row.getDetail());
        } else {
            binding.detail.setText("");
        }
        // Both branches set visibility, because a recycled view may arrive with the indicator
        // hidden or shown from its last row.
        if (row.isClickable()) {
            binding.indicator.setVisibility(View.VISIBLE);
            binding.indicator.setImageDrawable(indicatorImage);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

        return convertView;
    }
}

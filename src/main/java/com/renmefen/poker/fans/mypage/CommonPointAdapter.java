/*
 * Renders each point-log entry as a list row showing its date, the points before the change, the
 * change with any charge fee, and the resulting balance. A binding is created once per inflated
 * view and kept in the view's tag, so recycled views are only rebound. Point values use a pattern
 * chosen by the entry's decimal flag. The date and point fields turn red when the change is
 * negative.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paging.listview.PagingBaseAdapter;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListCommonPointBinding;
import com.renmefen.poker.fans.domain.CommonPoint;

import java.text.DecimalFormat;
import java.util.List;

import org.joda.time.DateTime;

public class CommonPointAdapter extends PagingBaseAdapter<CommonPoint> {

	private Context context;

	public CommonPointAdapter(Context context, List<CommonPoint> items) {
		super(items);
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public CommonPoint getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListCommonPointBinding mBinding;
		View view;

		// A new row stores its binding as the tag, and a recycled convertView hands that binding
		// back, so the cast depends on every row coming from this branch.
		if (convertView == null) {
			mBinding = ListCommonPointBinding.inflate(LayoutInflater.from(context), parent, false);
			view = mBinding.getRoot();
			view.setTag(mBinding);
		} else {
			view = convertView;
			mBinding = (ListCommonPointBinding) view.getTag();
		}
		CommonPoint item = getItem(position);

		// The log date must be readable by Joda's ISO parser, or this call throws and the row is
		// not built.
		DateTime date = DateTime.parse(item.getLogDate());
		String format = context.getString(R.string.date_format_mmdd);
		mBinding.dateView.setText(date.toString(format));

		String numberFormat;
		// With 1234.56 the decimal pattern gives "1,234.56" and the plain pattern rounds to
		// "1,235".
		if (item.isShowDecimal()) {
			numberFormat = "#,##0.00";
		} else {
			numberFormat = "#,##0";
		}
		DecimalFormat formatter = new DecimalFormat(numberFormat);
		mBinding.beforeView.setText(formatter.format(item.getOldPoint()));
		// The fee is shown as a magnitude in parentheses, so a delta of 200 with a fee of -50
		// displays "200(50)"; a zero fee shows the delta alone.
		if (Math.abs(item.getChargeFee()) > 0) {
			mBinding.deltaView.setText(String.format("%s(%s)", formatter.format(item.getDeltaPoint()), formatter.format(Math.abs(item.getChargeFee()))));
		} else {
			mBinding.deltaView.setText(formatter.format(item.getDeltaPoint()));
		}
		// The balance is derived rather than read, so old 1,000 plus delta -300 displays "700".
		mBinding.balanceView.setText(formatter.format(item.getOldPoint() + item.getDeltaPoint()));

		// A transferred entry shows the transfer label, followed by " : " and the remark when the
		// remark is not empty.
		if (item.isTransferred()) {
			String label = context.getString(R.string.label_transfer_flag);
			if (TextUtils.isEmpty(item.getRemark())) {
				mBinding.remarkView.setText(label);
			} else {
				mBinding.remarkView.setText(label + " : " + item.getRemark());
			}
		} else {
			mBinding.remarkView.setText(item.getRemark());
		}

		// Both branches color all four fields, so a recycled row never keeps red text from an
		// earlier negative entry.
		if (item.getDeltaPoint() < 0) {
			int color = context.getResources().getColor(R.color.colorFlatRed);
			mBinding.dateView.setTextColor(color);
			mBinding.beforeView.setTextColor(color);
			mBinding.deltaView.setTextColor(color);
			mBinding.balanceView.setTextColor(color);
		} else {
			int color = context.getResources().getColor(R.color.colorBlack);
			mBinding.dateView.setTextColor(color);
			mBinding.beforeView.setTextColor(color);
			mBinding.deltaView.setTextColor(color);
			mBinding.balanceView.setTextColor(color);
		}
		return view;
	}

}

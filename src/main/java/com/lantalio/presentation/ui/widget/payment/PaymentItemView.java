/*
 * Panel that appends one inflated key/value row per PaymentItem, each with an optional explanation
 * line. Every constructor sets the same background color and keeps the context used later to
 * inflate rows.
 */
package com.lantalio.presentation.ui.widget.payment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.payment.PaymentItem;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;

import java.util.List;

public class PaymentItemView extends LinearLayout
{
	private Context mContext;

	public PaymentItemView(Context context)
	{
		super(context);
		setBackgroundColor(getResources().getColor(R.color.inter_flight_common_white));
		mContext = context;
	}

	public PaymentItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(getResources().getColor(R.color.inter_flight_common_white));
		mContext = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public PaymentItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setBackgroundColor(getResources().getColor(R.color.inter_flight_common_white));
		mContext = context;
	}

	public void setItems(List<PaymentItem> mfPrice)
	{
		// -1 means no key color, so rows keep the text color from the row layout.
		setItems(mfPrice, -1);
	}


	public void setItems(List<PaymentItem> mfPrice, int res)
	{
		// When ArrayUtils.isEmpty reports the list empty, nothing is added; existing rows are
		// never removed, so each call appends after earlier rows.
		if (!ArrayUtils.isEmpty(mfPrice))
		{
			for (PaymentItem priceItem : mfPrice)
			{
				View v = LayoutInflater.from(mContext)
						.inflate(R.layout.activity_payment_item, this, false);
				TextView key = (TextView) v.findViewById(R.id.tvKey);
				TextView value = (TextView) v.findViewById(R.id.tvValue);
				if (res != -1)
				{
					key.setTextColor(getResources().getColor(res));

				}
				key.setText(priceItem.getKey());
				value.setText(priceItem.getValue());
				// The explanation line is hidden only when isShowExplain is false and the subtitle
				// is empty; a true flag with no subtitle shows the line with the layout's own
				// text, and any subtitle is shown after the inter_flight_order_detail_ticket_no
				// string.
				if(!priceItem.isShowExplain && TextUtils.isEmpty(priceItem.getSubTitle())){
					v.findViewById(R.id.tv_explain).setVisibility(GONE);
				}else{
					TextView childValue = (TextView) v.findViewById(R.id.tv_explain);
					childValue.setVisibility(VISIBLE);
					if(!TextUtils.isEmpty(priceItem.getSubTitle())) {
						childValue.setText(getResources().getString(R.string.inter_flight_order_detail_ticket_no) +priceItem.getSubTitle());
					}
				}
				addView(v);
			}
		}
	}

}

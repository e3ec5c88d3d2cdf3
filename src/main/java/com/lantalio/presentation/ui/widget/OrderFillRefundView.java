/*
 * Builds a vertical block of rule texts from a MergedTgqRulesStruct. It inflates a layout with a
 * title and then appends rows in a fixed order: one plain text row per common rule, then one
 * title-and-content row per rule in each outbound and return merged group. All public constructors
 * go through the private one. Without data, only the inflated layout shows. Rules with nothing to
 * display are skipped.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct.MergedTgqInfo;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct.TgqBaseInfo;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

import java.util.List;

public class OrderFillRefundView extends LinearLayout {

    @InjectView(id = R.id.tvPolicyTitle)
    TextView policyTitle;

    private MergedTgqRulesStruct refundData;

    public OrderFillRefundView(Context context) {

        // The cast picks the AttributeSet constructor, because a bare null would match both
        // two-argument constructors.
        this(context, (AttributeSet) null);
    }

    public OrderFillRefundView(Context context,
            AttributeSet attributeSet) {
        this(context, attributeSet, null);
    }

    public OrderFillRefundView(Context context,
            MergedTgqRulesStruct tgqData) {

        this(context, null, tgqData);
    }

    private OrderFillRefundView(Context context,
                                AttributeSet attributeSet, MergedTgqRulesStruct tgqData) {
        super(context, attributeSet);
        this.refundData = tgqData;
        // Inflation adds the layout's children first, so every rule row added later appears below
        // the title.
        inflate(context, R.layout.item_refound, this);
        ViewInjector.inject(this);
        setOrientation(LinearLayout.VERTICAL);

        if (refundData != null) {
            // When the data has an empty title, the text from the layout is kept.
            if (!TextUtils.isEmpty(refundData.getTgqTitle())) {
                policyTitle.setText(refundData.getTgqTitle());
            }
            // The order of these three calls sets the display order: common rules, then outbound,
            // then return.
            addCommonTgqViews(refundData.getCommonTgq());
            addMergedTgqViews(refundData.getGoTgq());
            addMergedTgqViews(refundData.getBackTgq());
        }
    }

    private void addCommonTgqViews(List<TgqBaseInfo> lstTgqInfo) {
        // Null or empty lists add nothing.
        if (!ArrayUtils.isEmpty(lstTgqInfo)) {
            for (TgqBaseInfo tgqInfo : lstTgqInfo) {
                if (tgqInfo != null && !TextUtils.isEmpty(tgqInfo.getTgqText())) {
                    TextView textView = new TextView(getContext());
                    textView.setText(tgqInfo.getTgqText());
                    textView.setTextColor(getContext().getResources().getColor(R.color.text_color_666666));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    textView.setLineSpacing(ScreenUtils.dipToPx(2), 1.0f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // The 7 dp margin is converted to pixels and then truncated to an int.
                    params.topMargin = (int) ScreenUtils.dipToPx(7);
                    addView(textView, params);
                }
            }
        }
    }

    private void addMergedTgqViews(List<MergedTgqInfo> mergedTgqInfo) {
        if (!ArrayUtils.isEmpty(mergedTgqInfo)) {
            // This variable is declared outside the loop and reassigned for each merged group.
            List<TgqBaseInfo> lstTgqInfo = null;
            for (MergedTgqInfo mergedTgq : mergedTgqInfo) {
                lstTgqInfo = mergedTgq.singleTgq;
                if (!ArrayUtils.isEmpty(lstTgqInfo)) {
                    for (TgqBaseInfo tgqInfo : lstTgqInfo) {
                        if (tgqInfo != null) {
                            String tgqText = tgqInfo.getTgqText();
                            String title = tgqInfo.getTitle();
                            // A rule is skipped only when both its text and its title are empty.
                            // Example: a title of "X" with empty text still adds a row that shows
                            // only the title.
                            if (TextUtils.isEmpty(tgqText) && TextUtils.isEmpty(title)) {
                                continue;
                            }
                            // With a null root the layout's own root params are not applied.
                            // addView then gives it this layout's default params, and the returned
                            // view is the inflated LinearLayout itself.
                            LinearLayout refound_detail = (LinearLayout) inflate(getContext(),
                                    R.layout.refund_detail_item, null);
                            TextView tvTitle = (TextView) refound_detail.findViewById(R.id.tvTitle);
                            TextView tvContent = (TextView) refound_detail
                                    .findViewById(R.id.tvContent);
                            // The title and content views are made visible only when they have
                            // text; otherwise they keep the visibility set in the layout.
                            if (!TextUtils.isEmpty(title)) {
                                tvTitle.setText(title);
                                tvTitle.setTextColor(getResources()
                                        .getColor(R.color.text_color_333333));
                                tvTitle.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(tgqText)) {
                                tvContent.setText(tgqText);
                                tvContent.setVisibility(View.VISIBLE);
                            }
                            addView(refound_detail);
                        }
                    }
                }
            }
        }
    }

}

/*
 * Shows one flight order, with its status line, change and refund buttons, an optional pay bar and
 * a collapsible warm tip, and forwards refreshes, taps and payment to FlightOrderDetailPresenter.
 * The presenter pushes data back through showOrderDetail, updateStatus, onRefreshComplete and the
 * other FlightOrderDetailView methods. infoContainer, infoRenderer, toolbar, titleView and
 * subtitleView belong to the OrderView base class and are shared with it. Back navigation goes
 * through the presenter's view and depends on the presenter's fromSource value.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.orderdetail.OrderAction;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;
import com.lantalio.presentation.injection.component.DaggerOrderDetailComponent;
import com.lantalio.presentation.injection.OrderDetailComponent;
import com.lantalio.presentation.module.OrderModule;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;
import com.lantalio.presentation.mvp.flightlist.FlightOrderDetailPresenter;
import com.lantalio.presentation.mvp.view.OrderView;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.presentation.ui.widget.PullToRefreshScrollViewBase;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.WindowSpanUtils;
import com.lantalio.utils.inject.InjectView;

public class OrderDetailActivity extends OrderView implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView>, FlightOrderDetailView {
    @InjectView(id = R.id.ptr_detail_content)
    PullToRefreshScrollViewBase ptrDetailContent;
    @InjectView(id = R.id.inter_flight_top_warm_tip_layout)
    protected View topWarmTipLayout;
    @InjectView(id = R.id.inter_flight_apply_ticket_warm_tip)
    protected TextView applyTicketWarmTip;
    @InjectView(id = R.id.inter_flight_expanding_warm_tip_iv)
    protected ImageView expandingWarmTipIv;

    /**
     * Built on the first tap of the warm tip and reused on every tap after that.
     */
    private PopupWindow popWindow;

    FlightOrderDetailPresenter orderDetailPresenter;

    /**
     * Null until showOrderDetail inflates a pay bar, which is why disablePayButton checks it.
     */
    private Button btnPay;

    /**
     * The built component is kept in a field after it injects this activity.
     */
    OrderDetailComponent component;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @InjectView(id = R.id.btn_apply_change)
    Button btnApplyChange;
    @InjectView(id = R.id.btn_apply_refund)
    Button btnApplyRefund;
    @InjectView(id = R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(id = R.id.ll_pay)
    LinearLayout llPay;
    @InjectView(id = R.id.tv_status)
    TextView tvStatus;

    @Override
    protected final void initViews() {
        toolbar.setTitle(R.string.inter_flight_order_detail_title);
        setLeftLogEventName("OrderDetailBack");
    }

    @Override
    protected final void initListeners() {
        ptrDetailContent.setOnRefreshListener(this);
        btnApplyChange.setOnClickListener(this);
        btnApplyRefund.setOnClickListener(this);
        infoContainer.setOnClickListener(this);
    }

    @Override
    protected final void injectDependencies() {
        component = DaggerOrderDetailComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityHelper())
                .orderModule(new OrderModule())
                .build();
        component.inject(this);
        // The base class's presenter can only be set after inject, because orderDetailPresenter is
        // null before it.
        presenter = orderDetailPresenter;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // getLineCount is read once the window has focus, after the text has been laid out.
            // Once the tip is cut to one line, later focus changes count 1 line and skip this
            // block, so the click listener is attached once.
            int lineCount = applyTicketWarmTip.getLineCount();
            // A tip that fits on one line gets no expand icon and no click listener.
            if (lineCount > 1) {
                applyTicketWarmTip.setMaxLines(1);
                applyTicketWarmTip.setEllipsize(TextUtils.TruncateAt.END);
                expandingWarmTipIv.setVisibility(View.VISIBLE);
                topWarmTipLayout.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inter_flight_top_warm_tip_layout:
                if (popWindow == null) {
                    // The popup copies the tip's text when it is first built, so later changes to
                    // the tip do not reach it.
                    View contentView = getLayoutInflater().inflate(R.layout.inter_flight_order_fill_detail_dialog,
                            null);
                    LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.llt_content);
                    TextView tvWarm = new TextView(this);
                    tvWarm.setTextColor(getResources()
                            .getColor(R.color.text_color_333333));
                    tvWarm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvWarm.setLineSpacing(ScreenUtils.dipToPx(5), 1);
                    tvWarm.setText(applyTicketWarmTip.getText()
                            .toString());
                    tvWarm.setPadding(ScreenUtils.scaleByDesignWidth(32), ScreenUtils.scaleByDesignWidth(15),
                            ScreenUtils.scaleByDesignWidth(32), ScreenUtils.scaleByDesignWidth(10));
                    llContent.addView(tvWarm);
                    popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    popWindow.setOnDismissListener(new OrderDetailDismissListener(this));
                    // The popup gets a background drawable here before it is shown.
                    popWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                popWindow.showAsDropDown(toolbar);
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                // The activity window is dimmed to alpha 0.2 while the popup is open.
                WindowSpanUtils.setWindowAlpha(getWindow(), 0.2f);
                popWindow.update();
                LocaleEventLogger.logEventWithLocale("OrderFillWarmTip");
                break;
            // The detail check runs only when no detail load is in progress and infoRenderer
            // exists; the event is logged in every case.
            case R.id.ll_info_view:
                // info_expand 日志
                if (!orderDetailPresenter.isDetailLoading()) {
                    if (infoRenderer != null) {
                        orderDetailPresenter.checkFlightInfo();
                    }
                }
                LocaleEventLogger.logEventWithLocale("OrderDetailFlightInfoExpand");
                break;
            case R.id.btn_apply_change:
                // Change and refund show fixed text dialogs and send no request from this screen.
                DialogUtils.showDialogWithResId(this, R.string.change_tip);
                LocaleEventLogger.logEventWithLocale("OrderDetailApplyChange");
                break;
            case R.id.btn_apply_refund:
                DialogUtils.showDialogWithResId(this, R.string.refund_tip);
                LocaleEventLogger.logEventWithLocale("OrderDetailApplyRefund");
                break;
            case R.id.btn_pay:
                orderDetailPresenter.goToPayment();
                LocaleEventLogger.logEventWithLocale("OrderDetailPayNow");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Every pull reloads through loadOrderDetail(0), and onRefreshComplete ends the animation.
        orderDetailPresenter.loadOrderDetail(0);
        LocaleEventLogger.logEventWithLocale("OrderDetailPullToRefresh");
    }

    @Override
    public final void disablePayButton() {
        if (btnPay != null) {
            btnPay.setEnabled(false);
        }
    }

    /**
     * The presenter's view receives true only when fromSource equals "from_order_list";
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        ((FlightOrderDetailView) orderDetailPresenter.view)
                .navigateAfterAction("from_order_list".equals(orderDetailPresenter.fromSource));
    }

    @Override
    public final void navigateAfterAction(boolean fromOrderList) {
        // Coming from the order list, the activity finishes with RESULT_OK; any other source opens
        // MainActivity instead.
        if (fromOrderList) {
            setResult(RESULT_OK);
            finish();
        } else {
            MainActivity.start(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent puts the scroll view into its refreshing state.
        ptrDetailContent.setRefreshing();
    }

    @Override
    public final void setStatusText(String text) {
        tvStatus.setText(text);
    }

    @Override
    public final void hideBottomBar() {
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public final void showErrorDialog(String message) {
        DialogUtils.showConfirmDialog(this, message, new OrderDetailFinishClickListener(this));
    }

    @Override
    public final void onRefreshComplete() {
        ptrDetailContent.onRefreshComplete();
    }

    @Override
    public final void showRules(MergedTgqRulesStruct rulesStr) {
        // A null rules object opens the custom dialog with no extra view instead of the rules
        // dialog.
        if (rulesStr != null) {
            DialogUtils.showRefundRulesDialog(this, infoRenderer, rulesStr);
        } else {
            DialogUtils.showCustomDialog(this, infoRenderer, (View) null);
        }
    }

    @Override
    public final void showOrderDetail(FlightOrderDetailResult$FlightOrderDetailDataNew detailData) {
        // A null detail leaves the whole screen unchanged.
        if (detailData != null) {

            // Only the first status entry is used, for both its color and its text.
            if (!ArrayUtils.isEmpty(detailData.orderStatus) && detailData.orderStatus.get(0) != null) {
                tvStatus.setTextColor(detailData.orderStatus.get(0).statusColor);
                tvStatus.setText(detailData.orderStatus.get(0).statusDesc);
            }

            boolean show = false;

            // The bottom bar and both buttons are reset first, so actions missing from a new load
            // do not stay enabled from an earlier one.
            llBottom.setVisibility(View.GONE);
            btnApplyChange.setEnabled(false);
            btnApplyRefund.setEnabled(false);
            if (!ArrayUtils.isEmpty(detailData.flightInfo) && detailData.flightInfo.get(0) != null
                    && !ArrayUtils.isEmpty(detailData.flightInfo.get(0).actBtns)) {
                show = true;
            }
            if (show) {
                for (OrderAction action : detailData.flightInfo.get(0).actBtns) {
                    // Action id 2 enables the change button and 3 the refund button, and either
                    // one shows the bar. With actBtns ids 2 and 5, the bar shows, change is
                    // enabled and refund stays disabled.
                    if (action != null && CommonUtils.containsValue(action.actId, 2, 3)) {
                        llBottom.setVisibility(View.VISIBLE);
                        if (action.actId == 2) {
                            btnApplyChange.setEnabled(true);
                        } else if (action.actId == 3) {
                            btnApplyRefund.setEnabled(true);
                        }
                    }
                }
            }

            // A pay bar needs a non-empty menu on the first pay action; when one exists it hides
            // the bottom bar even if action buttons were enabled above.
            boolean hasPayMenu = !ArrayUtils.isEmpty(detailData.payActionBtn) && detailData.payActionBtn.get(0) != null && !TextUtils
                    .isEmpty(detailData.payActionBtn.get(0).menu);
            // 创建支付条
            if (hasPayMenu) {
                // Old pay views are removed first, so repeated loads do not stack pay bars.
                llPay.removeAllViews();
                llPay.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                View container = getLayoutInflater().inflate(R.layout.activity_payment_bottom, llPay, false);
                // The base class's titleView and subtitleView are pointed at the price views of
                // the new bar.
                titleView = (TextView) container.findViewById(R.id.tv_price);
                subtitleView = (TextView) container.findViewById(R.id.tv_price_symbol);
                llPay.addView(container);
                btnPay = (Button) llPay.findViewById(R.id.btn_pay);
                if (btnPay != null) {
                    btnPay.setOnClickListener(this);
                    btnPay.setVisibility(View.VISIBLE);
                }
            } else {
                llPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void updateStatus(FlightOrderDetailResult$FlightOrderDetailDataNew detailData) {
        // Unlike showOrderDetail, this method dereferences detailData without a null check and
        // sets only the status text, not its color.
        if (!ArrayUtils.isEmpty(detailData.orderStatus) && detailData.orderStatus.get(0) != null) {
            tvStatus.setText(detailData.orderStatus.get(0).statusDesc);
        }
    }
}

/*
 * Shows the outcome of a payment from values passed in extras. A failure offers to pay again; a
 * success shows the currency, the formatted price, a whole-number USD amount and the order number.
 * onCreate finishes at once, before inflating, when the price, money type or order number is
 * missing. The bottom button and the done menu item decide where to go next: order detail after a
 * success, otherwise the main screen.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DoubleArithmetic;
import com.lantalio.utils.LocalOrderCache;
import com.lantalio.utils.OrderDetailParamFactory;
import com.lantalio.utils.inject.InjectView;

/**
 * 支付结果Activity
 *
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    private boolean isSucceed;

    /* 支付成功是否跳到订单界面 */
    private boolean isFromOrderFill;
    private String price;
    String moneyType;
    private String orderNo;
    private ExchangeRate exchangeRate;

    @InjectView(R.id.iv_pay_status)
    ImageView ivPayStatus;

    @InjectView(R.id.tv_pay_status)
    TextView tvPayStatus;

    @InjectView(R.id.btn_bottom)
    Button btnBottom;

    @InjectView(R.id.tv_warning)
    TextView tvWarning;

    @InjectView(R.id.tv_currency_type)
    TextView tvCurrencyType;

    @InjectView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @InjectView(R.id.tv_usd_price)
    TextView tvUsdPrice;

    @InjectView(R.id.tvTotal)
    TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All values come from extras; isSucceed and isFromOrderFill default to false when
        // absent.
        isSucceed = extras.getBoolean("result_pay");
        price = extras.getString("result_pay_price");
        moneyType = extras.getString("result_pay_money_type");
        orderNo = extras.getString("result_order_no");
        isFromOrderFill = extras.getBoolean("is_from_orderfill");
        // The activity finishes before inflateContent when any of the three is empty, so the
        // content layout is only inflated with all three present.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(moneyType) || TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }
        // The exchange rate is used only on success, for the formatted price and the USD amount.
        exchangeRate = (ExchangeRate) extras.getSerializable("result_order_exchange_rate");
        inflateContent(R.layout.activity_pay_result, false);
    }

    @Override
    protected final void onContentViewInflated() {
        toolbar.setTitle(getString(R.string.inter_flight_payment_title));
        setLeftLogEventName("PayResultFeedBackBack");
        setupToolbar(toolbar);

        // Both branches hide the warning; only success fills the currency, price and order number
        // views.
        if (!isSucceed) {// 支付失败
            ivPayStatus.setImageResource(R.drawable.pay_fail);
            //支付成功/支付失败等
            tvPayStatus.setText(R.string.payment_failed);
            tvPayStatus.setTextColor(getResources().getColor(R.color.payment_failed));
            btnBottom.setText(getString(R.string.payment_pay_now));
            btnBottom.setBackgroundResource(R.drawable.selector_inter_flight_pay_failed_button);
            btnBottom.setTextColor(getResources().getColor(R.color.inter_flight_common_white));
            //提示信息等
            tvWarning.setVisibility(View.GONE);
        } else {// 支付成功
            ivPayStatus.setImageResource(R.drawable.pay_succeed);
            ColorFilterUtils.tintImageView(ivPayStatus, getResources().getColor(R.color.color_primary));
            //支付成功/支付失败等
            tvPayStatus.setText(R.string.payment_successfull);
            tvPayStatus.setTextColor(getResources().getColor(R.color.inter_flight_btn_blue));
            //处理按钮
            btnBottom.setText(getString(R.string.payment_view_details));
            btnBottom.setBackgroundResource(R.drawable.inter_flight_payment_result_blue_bg_selector);
            btnBottom.setTextColor(getResources().getColor(R.color.inter_flight_common_blue));
            //提示信息等
            tvWarning.setVisibility(View.GONE);

            //货币
            tvCurrencyType.setText(moneyType);
            //价格
            tvOrderPrice.setText(CommonUtils.formatPrice(price, exchangeRate));
            //美元价格
            String usdStr = "";
            try {
                // The price is parsed and divided by defUSDRate, then truncated by the int cast: a
                // price of 650 at a rate of 6.5 shows 100. An unparseable price leaves the USD
                // text empty.
                usdStr = String.valueOf((int) DoubleArithmetic.divide2(Double.parseDouble(price), exchangeRate.defUSDRate, 10));
            } catch (NumberFormatException e) {
                Logger.printStackTrace(e);
            }
            tvUsdPrice.setText(usdStr);
            //订单号
            tvTotal.setText(orderNo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // The done item opens the main screen and still passes the item on to super.
                MainActivity.start(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_done, menu);
        // Returning true shows the inflated done item.
        return true;
    }

    @Override
    protected final void onInitViews() {
        btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnBottom)) {
            // After a success from order fill, the order is looked up by orderNo in the local
            // cache and its detail params and money code are passed on. Other successes open order
            // detail with no data, and failures go back to the main screen.
            if (isSucceed) {
                if (isFromOrderFill) {
                    final FlightNewLocalOrderInfoList.LocalOrderInfo order = LocalOrderCache.getLocalOrder(orderNo);
                    FlightOrderDetailParam param = OrderDetailParamFactory.toOrderDetailParam(order);
                    Bundle data = new Bundle();
                    data.putSerializable("FlightOrderDetailParam", param);
                    data.putString("money_code", order.moneyCode);
                    startActivityWithFlag(OrderDetailActivity.class, data, false);
                } else {
                    openActivity(OrderDetailActivity.class, null);
                }
            } else {
                MainActivity.start(this);
            }
        }
    }

}

package com.lantalio.activity.flight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.activity.MainActivity;
import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.util.OrderUtils;

import java.util.ArrayList;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_warning)
    TextView tvWarning;
    @ViewInject(id = R.id.iv_pay_status)
    ImageView ivPayStatus;
    @ViewInject(id = R.id.tv_pay_status)
    TextView tvPayStatus;
    @ViewInject(id = R.id.tv_currency_type)
    TextView tvCurrencyType;
    @ViewInject(id = R.id.tv_order_price)
    TextView tvOrderPrice;
    @ViewInject(id = R.id.tv_usd_price)
    TextView tvUsdPrice;
    @ViewInject(id = R.id.btn_bottom)
    Button btnBottom;
    private boolean isSucceed;
    /**
     * Price strings; index 0 is shown as the order amount and index 3 in the second price field,
     * so at least four entries are needed.
     */
    private ArrayList<String> prices;
    String moneyType;
    private String orderNo;
    private ExchangeRate exchangeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSucceed = myBundle.getBoolean("result_pay");
        prices = (ArrayList<String>) myBundle.getSerializable("result_pay_price");
        moneyType = myBundle.getString("result_pay_money_type");
        orderNo = myBundle.getString("result_order_no");

        // The screen closes before any layout is set if the price list is empty or has fewer than
        // four items, or if the currency or order number is empty.
        if (ArrayUtils.isEmpty(prices) || TextUtils.isEmpty(moneyType) || TextUtils.isEmpty(orderNo) || prices.size() < 4) {
            finish();
            return;
        }
        // The exchange rate is optional and stays null when the bundle lacks it.
        if (myBundle.getSerializable("result_order_exchange_rate") != null) {
            exchangeRate = (ExchangeRate) myBundle.getSerializable("result_order_exchange_rate");
        }
        setContentView(R.layout.activity_pay_result, false);
    }

    @Override
    protected void setInitialData() {
        mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_payment_title), null);
        mTitleBar.setCenterTxtColor(com.lantalio.qua.R.color.text_color_333333);
        // The failure branch returns early, so currency and amounts are only filled in on success.
        if (!isSucceed) {
            mTitleBar.setRightTxt(R.string.inter_flight_payment_none, null);
            ivPayStatus.setImageResource(R.drawable.pay_fail);
            tvPayStatus.setText(R.string.payment_failed);
            tvPayStatus.setTextColor(getResources().getColor(R.color.payment_failed));
            btnBottom.setText(getString(R.string.payment_pay_now));
            btnBottom.setBackgroundResource(R.drawable.selector_inter_flight_pay_failed_button);
            btnBottom.setTextColor(getResources().getColor(R.color.inter_flight_common_white));
            tvWarning.setVisibility(View.GONE);
            return;
        }
        ivPayStatus.setImageResource(R.drawable.pay_succeed);
        tvPayStatus.setText(R.string.payment_successfull);
        tvPayStatus.setTextColor(getResources().getColor(R.color.inter_flight_btn_blue));
        btnBottom.setText(getString(R.string.payment_view_details));
        btnBottom.setBackgroundResource(R.drawable.inter_flight_payment_result_blue_bg_selector);
        btnBottom.setTextColor(getResources().getColor(R.color.inter_flight_common_blue));
        tvWarning.setVisibility(View.GONE);

        tvCurrencyType.setText(moneyType);
        tvOrderPrice.setText(prices.get(0));
        tvUsdPrice.setText(prices.get(3));

        // On success, Done is handled by `PayResultDoneListener`.
        mTitleBar.setBackTxt(R.string.inter_flight_payment_none, null);
        mTitleBar.setRightTxt(getResources().getString(R.string.string_done), new PayResultDoneListener(this));
    }

    @Override
    protected void setListener() {
        btnBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnBottom)) {
            // One button, two actions: success opens `OrderDetailActivity` for `orderNo`, failure
            // goes back to `MainActivity`.
            if (isSucceed) {
                OrderDetailActivity.launch(OrderUtils.buildOrderParam(orderNo), getContext());
            } else {
                qBackToActivity(MainActivity.class);
            }
        }
    }
}

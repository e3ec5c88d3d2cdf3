/*
 * Shows the payment summary for a flight order and drives the pre-pay and post-pay requests for
 * it. The serialized BasePayData passed in comes in two kinds: a freshly submitted order
 * (FlightInterOrderSubmitData) or an existing order (FlightOrderDetailData). fillOrderData turns
 * either kind into the route, passenger, contact and price views, and records the exchange rate,
 * currency symbol, price list and order price object that later steps reuse. The pay button sends
 * a pre-pay request whose reply comes back through PrePayCallback. A price-change reply arrives in
 * handleMessage, which refreshes the order data and offers to pay the new price; applyNewPrepay
 * then stores the new price and token and rebuilds the views. A returning pay screen triggers the
 * post-pay request, and openPayResult hands the collected state to PayResultActivity.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList.LocalOrderInfo;
import com.lantalio.bean.payment.FlightBasePayData;
import com.lantalio.bean.payment.FlightPayCommonData;
import com.lantalio.bean.payment.FlightTTSPrepayResult;
import com.lantalio.bean.payment.PaymentItem;
import com.lantalio.bean.request.FlightPostPayParam;
import com.lantalio.bean.request.FlightPrePayParam;
import com.lantalio.bean.request.FlightPrePayParam.FlightPrePayOrderInfo;
import com.lantalio.bean.result.FlightInterOrderSubmitResult.FlightInterOrderSubmitData;
import com.lantalio.bean.result.FlightOrderDetailResult;
import com.lantalio.bean.result.FlightOrderDetailResult.ContactInfo;
import com.lantalio.bean.result.FlightOrderDetailResult.EncryptInfoObj;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.pay.PaypalViewPage.Params;
import com.lantalio.pay.outer.model.BasePayData;
import com.lantalio.pay.outer.model.BaseResultData;
import com.lantalio.pay.outer.model.TTSPayCommonInfo;
import com.lantalio.pay.outer.model.TTSPayResult;
import com.lantalio.patch.util.PriceConverter;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.util.DialogUtils;
import com.lantalio.util.EmailValidator;
import com.lantalio.util.FlightInfoFiller;
import com.lantalio.util.LocalOrderDao;
import com.lantalio.util.OrderDataBinder;
import com.lantalio.util.OrderFillViewBuilder;
import com.lantalio.util.PriceListBuilder;
import com.lantalio.widget.payment.PaymentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both order kinds share the same views; fillOrderData picks the branch with instanceof checks,
 * and the same checks are repeated in requestPrePay, applyNewPrepay, handleMessage and
 * onBackPressed.
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.ll_depart)
    LinearLayout departLayout;

    @ViewInject(id = R.id.ll_arrow)
    LinearLayout arrowLayout;

    @ViewInject(id = R.id.pivPrice)
    private PaymentItemView mPriceView;//账单价格

    @ViewInject(id = R.id.pivInfo)
    private PaymentItemView mInfoView;//联系人信息

    @ViewInject(id = R.id.pivPas)
    private PaymentItemView mPassengerView;//乘机人信息


    @ViewInject(id = R.id.tv_price_symbol)
    TextView priceSymbolView;

    @ViewInject(id = R.id.tv_price)
    TextView priceView;

    /**
     * Currency symbol taken from exchageRate.moneyCode. It is prefixed to each breakdown amount
     * and shown next to the totals.
     */
    private String moneyType;

    @ViewInject(id = R.id.btn_pay)
    Button payButton;

    private int mShortHeight;
    private int mDetailHeight;

    private boolean mIsDetailVisible = false;
    private boolean mIsLoading = false;

    /**
     * True when the payload is a freshly submitted order. showPassengers uses it to choose which
     * card number form to display.
     */
    private boolean isFromOrderFill;

    private String orderNo;

    /**
     * Parsed from the payload's exchangeRate string on every fillOrderData run. It is passed to
     * each price formatting call and to the result page.
     */
    private ExchangeRate exchageRate;

    /**
     * For an existing order, the first entry of orderInfos. applyNewPrepay writes the new price
     * into this object's orderPrice.
     */
    FlightOrderDetailResult.OrderInfo orderInfo;

    /**
     * For a fresh order, the first generated pre-pay order info. applyNewPrepay writes the new
     * price into its totalPrice.
     */
    FlightPrePayOrderInfo prePayOrderInfo;

    /**
     * Builder for the price detail popup that opens from the arrow row. It stays null if the
     * fresh-order branch finds no flight info.
     */
    private FlightInfoFiller buildView;// 弹层数据


    /**
     * Display strings produced by PriceListBuilder. When it has at least five entries, index 0 is
     * the total, 1 the ticket price, 2 the service charge, 3 the USD price and 4 the tax.
     * handleMessage rebuilds it, and openPayResult forwards it.
     */
    ArrayList<String> priceList;

    /**
     * Passengers last shown by showPassengers. It is fed into PriceListBuilder, so it must be set
     * before the price list is built.
     */
    private List<Passenger> passengerList;

    /**
     * Keeps the price-change notice of a fresh order to a single showing, even when applyNewPrepay
     * runs fillOrderData again.
     */
    private boolean isShowPriceChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    /**
     * The order payload read from the launch bundle. Every later step reads from it, and
     * applyNewPrepay changes its payInfo.payToken in place.
     */
    protected BasePayData payData;

    /**
     * Payment parameters built from payData by fillPayCommonInfo. requestPrePay and requestPostPay
     * read from it.
     */
    public TTSPayCommonInfo payCommonInfo;

    /**
     * Reads the payload, sets up the title, draws the order data and then builds payCommonInfo.
     * fillOrderData runs first, so a payload of an unknown type has already called finish before
     * the pay info is read.
     */
    @Override
    protected void setInitialData() {
        // The payload must arrive under the "info_from_orderfill" key. Without it there is nothing
        // to show or pay, so the screen closes at once.
        payData = (BasePayData) myBundle.getSerializable("info_from_orderfill");
        if (payData == null) {
            finish();
            return;
        }
        payButton.setText(getResources().getString(R.string.payment_pay_now));
        mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_payment_title), null);
        mTitleBar.setCenterTxtColor(R.color.text_color_333333);
        // Reset here so that the first fillOrderData run of this screen may show the price-change
        // notice.
        isShowPriceChange = false;

        fillOrderData();

        // domain and wrapperIdforVerifyCodeForPay are seeded from payInfo, but fillPayCommonInfo
        // overwrites both: domain with the common data's domain and the verify-code wrapper with
        // wrapperid. Only payToken set here survives.
        payCommonInfo = new TTSPayCommonInfo();
        payCommonInfo.domain = payData.payInfo.domain;
        payCommonInfo.wrapperIdforVerifyCodeForPay = payData.payInfo.payWrapperId;
        payCommonInfo.payToken = payData.payInfo.payToken;
        fillPayCommonInfo(payCommonInfo);
    }

    /**
     * Rebuilds the route, passenger, contact and price views from payData. It also sets the shared
     * fields exchageRate, moneyType, orderNo, buildView, priceList and either prePayOrderInfo or
     * orderInfo. It is safe to call again because each container is cleared before it is refilled.
     */
    private void fillOrderData() {
        View header = null;
        if (payData instanceof FlightInterOrderSubmitData) {
            isFromOrderFill = true;
            FlightInterOrderSubmitData tempData = (FlightInterOrderSubmitData) payData;
            // The currency symbol depends on the parsed rate, so it is derived right after it.
            exchageRate = EmailValidator.parseExchangeRate(tempData.exchangeRate);
            moneyType = EmailValidator.getMoneySymbol(exchageRate.moneyCode);

            FlightInterOrderSubmitData submitData = (FlightInterOrderSubmitData) payData;
            // The generated pre-pay list gates the whole fresh-order view setup; with an empty
            // list, only the price-change notice below can still appear.
            List<FlightPrePayOrderInfo> flightPrePayOrderInfos = submitData.genFlightPrePayOrderInfo();
            if (submitData != null && !ArrayUtils.isEmpty(flightPrePayOrderInfos)) {
                orderNo = submitData.orderNo;

                // 始发转机信息提示
                if (submitData.bookingData != null && !ArrayUtils.isEmpty(submitData.bookingData.flightInfos)
                        && submitData.bookingData.flightInfos.get(0) != null) {
                    // 去程始发转机通知
                    if (!ArrayUtils.isEmpty(submitData.bookingData.flightInfos.get(0).goTransNotice)
                            && !TextUtils.isEmpty(submitData.bookingData.flightInfos.get(0).goTransNotice.get(0))) {
                        submitData.bookingData.flightInfos.get(0).goTransNotice.get(0);
                    }
                    // 返程始发转机通知
                    if (!ArrayUtils.isEmpty(submitData.bookingData.flightInfos.get(0).backTransNotice)
                            && !TextUtils.isEmpty(submitData.bookingData.flightInfos.get(0).backTransNotice
                            .get(0))) {
                        submitData.bookingData.flightInfos.get(0).backTransNotice.get(0);
                    }

                    // 往返程航班信息
                    OrderFillViewBuilder.showFlightInfo(getContext(), submitData.bookingData.flightInfos.get(0).goInfos,
                            submitData.bookingData.flightInfos.get(0).backInfos, departLayout);


                    // The price detail popup uses the submitted booking; it is only created when
                    // flight info is present.
                    buildView = new PriceDetailBuilderForOrderFill(this, submitData);
                }

                // Age types are worked out from the departure date before showPassengers counts
                // them. Without a date, each passenger keeps whatever ageType it already has.
                String depDate = submitData.bookingData != null ? submitData.bookingData.getDepDateStr() : null;
                if (!ArrayUtils.isEmpty(submitData.passengers) && !TextUtils.isEmpty(depDate)) {
                    for (Passenger passenger : submitData.passengers) {
                        passenger.initAgeType(depDate);
                    }
                }
                // init passengers
                showPassengers(submitData.passengers);

                ContactInfo contactInfo = new ContactInfo();
                FlightPrePayOrderInfo firstPrepayInfo = null;
                if (flightPrePayOrderInfos.get(0) != null) {
                    firstPrepayInfo = flightPrePayOrderInfos.get(0);
                    contactInfo.mail = submitData.contactEmail;
                    contactInfo.name = submitData.contact;

                    contactInfo.phoneObj = new EncryptInfoObj();
                    // Builds the displayed phone from country prefix and number, for example
                    // prefix "1" and number "5550100" become "+1 5550100". The same text is used
                    // as both value and display.
                    contactInfo.phoneObj.value = "+" + submitData.contactPrenum + " " + submitData.contactMob;
                    contactInfo.phoneObj.display = contactInfo.phoneObj.value;

                    // init contact info
                    showContactInfo(submitData.orderNo, contactInfo);

                    // Kept so that applyNewPrepay can write a new total into the same object.
                    prePayOrderInfo = firstPrepayInfo;
                    // The header is inflated against mPassengerView only for layout parameters and
                    // is not attached there; it is added to mPriceView on the next lines.
                    header = getLayoutInflater().inflate(R.layout.activity_payment_price_header, mPassengerView, false);

                    // price info
                    mPriceView.removeAllViews();
                    mPriceView.addView(header);
                    // Uses passengerList, which showPassengers set a few lines earlier. Reordering
                    // these calls would price against an older passenger list or a null one.
                    priceList = PriceListBuilder.buildPriceList(firstPrepayInfo.totalPrice,
                            payData.payInfo, exchageRate, passengerList);
                    // With at least five entries, the total, the USD line and a three-row
                    // breakdown (ticket, tax, service charge) are shown. Otherwise only the raw
                    // total is formatted with the exchange rate and the USD container is hidden.
                    if (!ArrayUtils.isEmpty(priceList) && priceList.size() >= 5) {
                        String total = priceList.get(0).toString();
                        ((TextView) (header.findViewById(R.id.tvTotal))).setText(total);
                        ((TextView) (header.findViewById(R.id.usd_price))).setText(priceList.get(3).toString());
                        List<PaymentItem> items = new ArrayList<>();
                        String ticketPrice = priceList.get(1);
                        ticketPrice = moneyType + ticketPrice;
                        items.add(new PaymentItem(getResources().getString(R.string.ticket_price),
                                ticketPrice));
                        String taxPrice = priceList.get(4);
                        taxPrice = moneyType + taxPrice;
                        items.add(new PaymentItem(getResources().getString(R.string.tax_price),
                                taxPrice));
                        String servicePrice = priceList.get(2);
                        servicePrice = moneyType + servicePrice;
                        items.add(new PaymentItem(getResources().getString(R.string.service_charge),
                                servicePrice, true));
                        mPriceView.setItems(items);
                        priceView.setText(priceList.get(0).toString());
                        priceSymbolView.setText(moneyType);
                        header.findViewById(R.id.usd_container).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) (header.findViewById(R.id.tvTotal))).setText(
                                EmailValidator.formatPrice(firstPrepayInfo.totalPrice, exchageRate));
                        priceView.setText(EmailValidator.formatPrice(firstPrepayInfo.totalPrice,
                                exchageRate));
                        header.findViewById(R.id.usd_container).setVisibility(View.GONE);
                    }
                    ((TextView) (header.findViewById(R.id.tv_price_symbol))).setText(moneyType);
                    // The symbol is written to both the header and the bottom bar in both
                    // branches.
                    priceSymbolView.setText(moneyType);
                }
            }

            // Shown only when the payload carries a notice and it hasn't been shown yet. If the
            // payload gives no title, the generic notice title is used. The dialog can't be
            // cancelled and only offers OK.
            if (!TextUtils.isEmpty(tempData.changePriceNotice) && !isShowPriceChange) {
                isShowPriceChange = !isShowPriceChange;

                new AlertDialog.Builder(getContext()).setTitle(TextUtils.isEmpty(tempData.changePriceTitle) ?
                        getResources().getString(R.string.string_notice) : tempData.changePriceTitle)
                        .setMessage(tempData.changePriceNotice).setCancelable(false)
                        .setPositiveButton(R.string.string_ok, null).show();

            }
        } else if (payData instanceof FlightOrderDetailResult.FlightOrderDetailData) {
            // Existing-order branch. It follows the same steps as above, but reads from the first
            // order in orderInfos and uses orderPrice as the total.
            isFromOrderFill = false;
            FlightOrderDetailResult.FlightOrderDetailData orderDetailData = (FlightOrderDetailResult.FlightOrderDetailData) payData;
            exchageRate = EmailValidator.parseExchangeRate(orderDetailData.exchangeRate);
            moneyType = EmailValidator.getMoneySymbol(exchageRate.moneyCode);

            FlightOrderDetailResult.FlightOrderDetailData orderPayData = (FlightOrderDetailResult.FlightOrderDetailData) payData;
            if (orderPayData != null && !ArrayUtils.isEmpty(orderPayData.orderInfos)) {
                FlightOrderDetailResult.OrderInfo tmpOrderInfo = orderPayData.orderInfos.get(0);
                // A null first order leaves no order number to pay against, so the screen logs and
                // closes.
                if (tmpOrderInfo != null) {
                    orderNo = tmpOrderInfo.orderNo;
                } else {
                    AppLogger.log("order info can not be empty");
                    finish();
                    return;
                }
                OrderFillViewBuilder.showFlightInfo(getContext(), tmpOrderInfo.dptinfo, tmpOrderInfo.arrInfo, departLayout);

                // The local order is looked up by orderNo only once and then kept for later runs
                // of this method.
                if (mLocalOrderInfo == null) {
                    mLocalOrderInfo = LocalOrderDao.findByOrderNo(orderNo);
                }

                // 始发转机信息提示
                if (mLocalOrderInfo != null) {
                    // 去程始发转机通知
                    if (!ArrayUtils.isEmpty(mLocalOrderInfo.goTransNotice)) {
                        String goStartTrans = mLocalOrderInfo.goTransNotice.get(0);
                    }
                    // 返程始发转机通知
                    if (mLocalOrderInfo != null && !ArrayUtils.isEmpty(mLocalOrderInfo.backTransNotice)) {
                        String backTransNotice = mLocalOrderInfo.backTransNotice.get(0);

                    }
                }

                // The popup builder for existing orders works from the first order info.
                buildView = new PriceDetailBuilderForOrderDetail(this, tmpOrderInfo);

                showPassengers(tmpOrderInfo.passengers);

                // Without contact info in the payload, the contact section keeps whatever it
                // showed before.
                if (orderPayData.contactInfo != null) {
                    showContactInfo(tmpOrderInfo.orderNo, orderPayData.contactInfo);
                }

                // prepay Info
                orderInfo = tmpOrderInfo;
                header = getLayoutInflater().inflate(R.layout.activity_payment_price_header, mPassengerView, false);
                mPriceView.removeAllViews();
                mPriceView.addView(header);
                // As in the fresh-order branch, showPassengers has already set passengerList for
                // this call.
                priceList = PriceListBuilder.buildPriceList(tmpOrderInfo.orderPrice,
                        payData.payInfo, exchageRate, passengerList);
                if (!ArrayUtils.isEmpty(priceList) && priceList.size() >= 5) {
                    String total = priceList.get(0).toString();
                    ((TextView) (header.findViewById(R.id.tvTotal))).setText(total);
                    ((TextView) (header.findViewById(R.id.usd_price))).setText(priceList.get(3).toString());
                    List<PaymentItem> items = new ArrayList<>();
                    String ticketPrice = priceList.get(1);
                    ticketPrice = moneyType + ticketPrice;
                    items.add(new PaymentItem(getResources().getString(R.string.ticket_price),
                            ticketPrice));
                    String taxPrice = priceList.get(4);
                    taxPrice = moneyType + taxPrice;
                    items.add(new PaymentItem(getResources().getString(R.string.tax_price),
                            taxPrice));
                    String servicePrice = priceList.get(2);
                    servicePrice = moneyType + servicePrice;
                    items.add(new PaymentItem(getResources().getString(R.string.service_charge),
                            servicePrice, true));
                    mPriceView.setItems(items);
                    priceView.setText(priceList.get(0).toString());
                    priceSymbolView.setText(moneyType);
                    header.findViewById(R.id.usd_container).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) (header.findViewById(R.id.tvTotal))).setText(
                            EmailValidator.formatPrice(tmpOrderInfo.orderPrice, exchageRate));
                    priceView.setText(EmailValidator.formatPrice(tmpOrderInfo.orderPrice, exchageRate));
                    header.findViewById(R.id.usd_container).setVisibility(View.GONE);
                }

                ((TextView) (header.findViewById(R.id.tv_price_symbol))).setText(moneyType);
                priceSymbolView.setText(moneyType);
            }
        } else {
            // A payload of neither known type can't be displayed, so the screen closes.
            finish();
        }
    }

    private LocalOrderInfo mLocalOrderInfo;

    /**
     * Lists contact name, email, phone and order number in that order. A null info leaves the
     * section untouched. The email row prefers mailObj.display when mailObj is present and falls
     * back to mail.
     */
    private void showContactInfo(String orderNo, ContactInfo info) {
        if (info != null) {
            mInfoView.removeAllViews();
            List<PaymentItem> values = new ArrayList<>();
            values.add(new PaymentItem(getResources().getString(R.string.contact), info.name));
            values.add(new PaymentItem(getResources().getString(R.string.contact_email),
                    info.mailObj != null ? info.mailObj.display : info.mail));
            // The phone row is added only when a non-empty display value exists.
            String phone = info.phoneObj != null ? info.phoneObj.display : "";
            if (!TextUtils.isEmpty(phone)) {
                values.add(new PaymentItem(getResources()
                        .getString(R.string.inter_flight_order_detail_phone), phone));
            }
            // The order number row is always present, using the number passed in rather than a
            // field from info.
            values.add(new PaymentItem(getResources().getString(R.string.payment_order_number), orderNo));
            mInfoView.setItems(values);
        }
    }

    @Override
    protected void setListener() {
        // The arrow row opens the price detail and the pay button starts pre-pay; onClick tells
        // them apart.
        arrowLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    TextView adultView;
    TextView childView;
    TextView infantView;
    TextView passengerTitleView;

    /**
     * Fills the passenger section with a header of counts per age group and one row per passenger.
     * An empty or null list changes nothing and leaves passengerList as it was.
     */
    private void showPassengers(List<Passenger> list) {
        if (!ArrayUtils.isEmpty(list)) {
            passengerList = list;
            mPassengerView.removeAllViews();

            View header = getLayoutInflater().inflate(R.layout.activity_payment_passenger_header,
                    mPassengerView, false);
            adultView = (TextView) header.findViewById(R.id.tvAdult);
            childView = (TextView) header.findViewById(R.id.tvChild);
            infantView = (TextView) header.findViewById(R.id.tvInfant);
            passengerTitleView = (TextView) header.findViewById(R.id.tv_passenger_title);
            passengerTitleView.setText(getResources().getString(R.string.payment_passenger));
            passengerTitleView.setVisibility(View.VISIBLE);

            List<PaymentItem> items = new ArrayList<>();
            int adult = 0;
            int child = 0;
            int infant = 0;
            // ageType 0 counts as adult, 1 as child and 2 as infant. A passenger with any other
            // value is still listed but counted nowhere. Null entries are skipped entirely.
            for (Passenger tmp : list) {
                if (tmp != null) {
                    if (tmp.ageType == 0) {
                        adult++;
                    } else if (tmp.ageType == 1) {
                        child++;
                    } else if (tmp.ageType == 2) {
                        infant++;
                    }
                    // Fresh orders show getCardno(). Existing orders prefer the display form from
                    // cardnoObj and use getCardno() only when cardnoObj is absent.
                    if (isFromOrderFill) {
                        items.add(new PaymentItem(tmp.name, tmp.getCardno()));
                    } else {
                        items.add(new PaymentItem(tmp.name,
                                tmp.cardnoObj != null ? tmp.cardnoObj.display : tmp.getCardno()));
                    }
                }
            }
            // A label gets the with-comma variant when a later group follows it. Adults take it
            // when there are children or infants; children take it only when there are infants.
            // For example, 2 adults and 1 infant give the plural adults-with-comma label, a hidden
            // child label and the singular infant label.
            if (adult > 0) {
                adultView.setVisibility(View.VISIBLE);
                if (adult == 1) {
                    if (infant > 0 || child > 0) {
                        adultView.setText(buildCountText(adult,
                                getResources().getString(R.string.inter_flight_order_detail_adult_with_comma)));
                    } else {
                        adultView.setText(buildCountText(adult,
                                getResources().getString(R.string.inter_flight_order_detail_adult)));
                    }
                } else {
                    if (infant > 0 || child > 0) {
                        adultView.setText(buildCountText(adult,
                                getResources().getString(R.string.inter_flight_order_detail_adults_with_comma)));
                    } else {
                        adultView.setText(buildCountText(adult,
                                getResources().getString(R.string.inter_flight_order_detail_adults)));
                    }
                }
            } else {
                adultView.setVisibility(View.GONE);
            }

            if (child > 0) {
                childView.setVisibility(View.VISIBLE);
                if (child == 1) {
                    if (infant > 0) {
                        childView.setText(buildCountText(child,
                                getResources().getString(R.string.inter_flight_order_detail_child_with_comma)));
                    } else {
                        childView.setText(buildCountText(child,
                                getResources().getString(R.string.inter_flight_order_detail_child)));
                    }
                } else {
                    if (infant > 0) {
                        childView.setText(buildCountText(child,
                                getResources().getString(R.string.inter_flight_order_detail_children_with_comma)));
                    } else {
                        childView.setText(buildCountText(child,
                                getResources().getString(R.string.inter_flight_order_detail_children)));
                    }
                }
            } else {
                childView.setVisibility(View.GONE);
            }

            // Infants are always last, so their label never uses the comma variant.
            if (infant == 1) {
                infantView.setVisibility(View.VISIBLE);
                infantView.setText(buildCountText(infant,
                        getResources().getString(R.string.inter_flight_order_detail_infant)));
            } else if (infant > 1) {
                infantView.setVisibility(View.VISIBLE);
                infantView.setText(buildCountText(infant,
                        getResources().getString(R.string.inter_flight_order_detail_infants)));
            } else {
                infantView.setVisibility(View.GONE);
            }

            mPassengerView.addView(header);
            mPassengerView.setItems(items);
        }
    }

    /**
     * Returns "count label" with the digits coloured by payment_people_tv and the rest in gray.
     * For example, 12 with "Adults" gives "12 Adults": span 0 to 2 for the digits and 2 to 9 for
     * the label.
     */
    private SpannableStringBuilder buildCountText(int count, String label) {

        String s = count + " " + label;
        SpannableStringBuilder builder = new SpannableStringBuilder(s);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.payment_people_tv));
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.GRAY);

        // The split point is the digit count of the number, so multi-digit counts are coloured as
        // a whole.
        int len = String.valueOf(count).length();
        builder.setSpan(redSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greenSpan, len, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // While mIsLoading is set, the arrow row does nothing. The popup also needs buildView,
        // which fillOrderData may not have created.
        if (v.equals(arrowLayout)) {
            if (mIsLoading) {
                return;
            }
            if (buildView != null) {
                DialogUtils.showPriceDetail(getContext(), buildView);
            }
        } else if (v.equals(payButton)) {
            requestPrePay(false);
        }
    }

    // init当前类prepayparam
    public final void requestPrePay(final boolean noCheck) {
        // Builds the pre-pay request from payData and payCommonInfo. noCheck is false from the pay
        // button; other callers can pass true.
        BaseResultData data = new BaseResultData();
        data.flag = 1;
        FlightPrePayParam param = new FlightPrePayParam();
        // The same flag goes both into the request and onto the payload object.
        param.confirmNoCheck = noCheck;
        payData.EXT_UNIQUE = noCheck;
        // This token is read from payInfo, which applyNewPrepay updates after a price change.
        param.payToken = payData.payInfo.payToken;
        // The phone prefix comes from payCommonInfo, but the phone number comes from payInfo.
        param.contactPrenum = payCommonInfo.prenum;
        param.contactPhone = payData.payInfo.contactPhone;

        param.pvendorid = "28";
        param.extparams = payCommonInfo.extparams;
        param.mainWrapperId = payCommonInfo.mainWrapperId;

        param.payType = "PLUGIN";
        param.bankId = "";
        param.pluginPayType = "pluginwap";

        // from is 1 for a fresh order and 0 for an existing one. For any other payload type,
        // orderInfos and from keep their defaults.
        if (payData instanceof FlightInterOrderSubmitData) {
            param.orderInfos = ((FlightInterOrderSubmitData) payData).genFlightPrePayOrderInfo();
            param.from = 1;
        } else if (payData instanceof FlightOrderDetailResult.FlightOrderDetailData) {
            param.orderInfos = ((FlightOrderDetailResult.FlightOrderDetailData) payData).genFlightPrePayOrderInfo();
            param.from = 0;
        }
        // PrePayCallback handles the reply. The price-change case comes back to handleMessage as
        // what == 4.
        getRemoteSvcProxy().prePay(getContext(), param, new PrePayCallback(this));
    }

    /**
     * Applies an accepted new price: it writes newprice into whichever price object fillOrderData
     * stored for this payload type and replaces the pay token, then redraws.
     */
    public final void applyNewPrepay(FlightTTSPrepayResult.FlightTTsPrePayData requestData) {
        if (payData instanceof FlightInterOrderSubmitData) {
            if (prePayOrderInfo != null) {
                prePayOrderInfo.totalPrice = requestData.newprice;
            }
        } else if (payData instanceof FlightOrderDetailResult.FlightOrderDetailData) {
            if (orderInfo != null) {
                orderInfo.orderPrice = requestData.newprice;
            }
        }

        // requestPrePay reads the token from payInfo, so the next pre-pay request carries this new
        // token.
        payData.payInfo.payToken = requestData.payToken;
        // The redraw does not show the price-change notice again, because isShowPriceChange is
        // already set if it was shown once.
        fillOrderData();
    }

    /**
     * Sends the post-pay request using the order id, mobile, OTA type and pre-auth flag that
     * fillPayCommonInfo copied from the payload. PostPayCallback handles the reply.
     */
    private void requestPostPay() {
        BaseResultData data = new BaseResultData();
        FlightPostPayParam postParam = new FlightPostPayParam();
        postParam.orderNo = payCommonInfo.qOrderId;
        postParam.mobile = payCommonInfo.mobile;
        postParam.otaType = payCommonInfo.otaType;
        postParam.isPreauth = payCommonInfo.isPreauth;
        getRemoteSvcProxy().postPay(getContext(), postParam, new PostPayCallback(this));
    }

    @Override
    protected void handleMessage(Message msg) {
        // what 4 is the price-change reply to a pre-pay, -1 a network error and 0 a pay result
        // whose status text is shown. Any other value is ignored.
        switch (msg.what) {
            case 4:
                FlightTTSPrepayResult prepayResult = (FlightTTSPrepayResult) msg.obj;

                if (prepayResult != null && prepayResult.data != null) {

                    // Both prices are converted to doubles here so they can be passed to the
                    // pay-with-new-price listener.
                    double oldprice = PriceConverter.toDouble(prepayResult.data.oldprice);

                    double newprice = PriceConverter.toDouble(prepayResult.data.newprice);

                    // Payload prices are refreshed from the first returned order info, and only
                    // when the reply carries order infos.
                    if (!ArrayUtils.isEmpty(prepayResult.data.orderInfos)) {
                        if (payData instanceof FlightInterOrderSubmitData) {
                            FlightInterOrderSubmitData tempData = (FlightInterOrderSubmitData) payData;

                            // For a fresh order, the local order record is built from the booking
                            // data rather than looked up.
                            LocalOrderInfo localOrderInfo = OrderDataBinder.buildLocalOrderInfo(tempData.bookingData, tempData);

                            // 更新价格
                            tempData.refreshPriceInfo(getContext(), localOrderInfo,
                                    prepayResult.data.orderInfos.get(0));
                        } else if (payData instanceof FlightOrderDetailResult.FlightOrderDetailData) {
                            FlightOrderDetailResult.FlightOrderDetailData tempData = (FlightOrderDetailResult.FlightOrderDetailData) payData;
                            // For an existing order, the local record is found by the first
                            // order's number, but the refresh is applied to the order at
                            // payOrderIndex.
                            if (!ArrayUtils.isEmpty(tempData.orderInfos) && tempData.orderInfos.get(0) != null
                                    && !TextUtils.isEmpty(tempData.orderInfos.get(0).orderNo)) {
                                LocalOrderInfo localOrderInfo = LocalOrderDao.findByOrderNo(tempData.orderInfos.get(0).orderNo);

                                // 更新价格
                                tempData.orderInfos.get(tempData.payOrderIndex)
                                        .refreshPriceInfo(getContext(), localOrderInfo,
                                                prepayResult.data.orderInfos.get(0));
                            }
                        }
                    }

                    // Copies the refreshed payload values back into payCommonInfo before the user
                    // chooses.
                    fillPayCommonInfo(payCommonInfo);
                    // The list is rebuilt from the new price as a string. For example, a newprice
                    // of 1234.5 is passed as "1234.5". Its first entry then fills the dialog
                    // amount.
                    priceList = PriceListBuilder.buildPriceList(String.valueOf(newprice),
                            payData.payInfo, exchageRate, passengerList);

                    // 返回支付提示框

                    StringBuffer tip = new StringBuffer();
                    // The tip is an HTML string: title, a comma, content text, then the symbol and
                    // formatted total inside an orange font tag.
                    tip.append(getResources().getString(R.string.continue_payment_tip_title)).append
                            (",");
                    tip.append(getResources().getString(R.string.continue_payment_tip_content));

                    // 增加金额文字
                    tip.append("<font color='#ff802b'>").append(moneyType).append(EmailValidator
                            .formatPrice(priceList
                                    .get(0).toString(), exchageRate)).append("</font>");

                    // The negative button is pay later and the positive one is pay with new price.
                    // The first listener gets both prices and the second gets the whole reply.
                    DialogUtils.showPriceChangeDialog(getContext(), tip.toString(), this.getResources().getString(
                            R.string.pay_later), this.getResources().getString(R.string
                            .pay_with_new_price), new PayWithNewPriceListener(this, oldprice,
                            newprice), new PayLaterListener(this, prepayResult));

                }
                break;
            // A network failure only shows a toast; no state changes.
            case -1:
                showToast(getResources().getString(R.string.net_user_error));
                break;
            // Shows the server's status description, if the reply carries one.
            case 0:
                TTSPayResult result = (TTSPayResult) msg.obj;
                if (result != null && result.bstatus != null) {
                    DialogUtils.showMessage(getContext(), result.bstatus.des);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the pay-over and the pay-back result codes from the pay screen lead to the post-pay
        // request. Any other result code is ignored.
        if (resultCode == Params.ResultCode_PayOver) {
            requestPostPay();
        } else if (resultCode == Params.ResultCode_Pay_Back) {
            requestPostPay();
        }
    }

    /**
     * Copies payment fields from the payload's generated common data into the given info. It needs
     * payData to be a FlightBasePayData, or the cast fails. It does not touch payToken.
     */
    private boolean fillPayCommonInfo(TTSPayCommonInfo payCommonInfo) {
        FlightPayCommonData commonData = ((FlightBasePayData) payData).genFlightPayCommonData();
        payCommonInfo.orderNo = commonData.orderNo;
        payCommonInfo.qOrderId = commonData.qOrderId;
        payCommonInfo.wrapperid = commonData.wrapperId;
        // The same amount is stored both as a double order price and as the string guarantee
        // price.
        payCommonInfo.orderPrice = PriceConverter.toDouble(commonData.amount);
        payCommonInfo.guaranteePrice = commonData.amount;
        payCommonInfo.domain = commonData.domain;
        payCommonInfo.extparams = commonData.extparams;
        payCommonInfo.mobile = commonData.mobile;
        payCommonInfo.prenum = commonData.prenum;
        payCommonInfo.otaType = commonData.otaType;
        payCommonInfo.ttsSource = commonData.ttsSource;
        payCommonInfo.isPreauth = commonData.isPreauth;

        payCommonInfo.mainWrapperId = commonData.mainWrapperId;
        payCommonInfo.syscode = commonData.syscode;
        // Both the card-bin wrapper and the verify-code wrapper are set to wrapperid, replacing
        // the verify-code wrapper set in setInitialData.
        payCommonInfo.wrapperIdforCardBin = payCommonInfo.wrapperid;
        payCommonInfo.wrapperIdforVerifyCodeForPay = payCommonInfo.wrapperid;

        return false;
    }

    /**
     * Passes the price list, payload, currency symbol, exchange rate and order number to the
     * result page under result_* keys, with result_pay set to true.
     */
    public final void openPayResult() {
        // 跳转至支付结果页
        Intent intent = new Intent(this, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("result_pay", true);
        bundle.putSerializable("result_pay_price", priceList);
        bundle.putSerializable("result_pay_info", payData);
        bundle.putString("result_pay_money_type", moneyType);
        bundle.putSerializable("result_order_exchange_rate", exchageRate);
        bundle.putString("result_order_no", orderNo);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing here keeps back navigation from returning to a paid order.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Existing orders allow a plain back. Fresh orders ask first with a dialog that can't be
        // cancelled, offering back to home or continue payment.
        if (payData instanceof FlightOrderDetailResult.FlightOrderDetailData) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this).setTitle(getText(R.string.string_notice))
                    .setMessage(getText(R.string.not_finish_payment))
                    .setPositiveButton(R.string.back_to_home, new BackToHomeListener(this))
                    .setNegativeButton(R.string.continue_payment,
                            new ContinuePaymentListener(this)).setCancelable(false).show();
        }
    }

}

/*
 * Shows one flight order and lets the user pay for it or ask for a change or refund. The static
 * launch turns a stored local order into a FlightOrderDetailParam and starts the screen with it.
 * setInitialData either renders a result restored from the bundle or requests the detail remotely,
 * and handleMessage routes each reply by requestor id (2 first load, 0 pull-to-refresh) to
 * showOrderInfo. showOrderInfo fills the status, buttons, route, passengers, contact and prices
 * from the first order only. The fields shared by these steps are flightOrderDetailResult,
 * orderInfo, btnPay and moneyType, and mLocalOrderInfo must be set before loadDetail runs.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;
import com.lantalio.activity.MainActivity;
import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.orderdetail.OrderAction;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.bean.payment.PaymentItem;
import com.lantalio.bean.request.FlightOrderDetailParam;
import com.lantalio.bean.result.FlightOrderDetailResult;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.helper.CashierLauncher;
import com.lantalio.helper.DialogUtils;
import com.lantalio.helper.EmailValidator;
import com.lantalio.helper.FlightInfoFiller;
import com.lantalio.helper.LocalOrderDao;
import com.lantalio.helper.OrderFillViewBuilder;
import com.lantalio.helper.PriceListBuilder;
import com.lantalio.parser.ConfigParser;
import com.lantalio.pay.outer.model.BasePayData;
import com.lantalio.patch.device.DeviceInfo;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.widget.PullToRefreshScrollViewBase;
import com.lantalio.widget.payment.PaymentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 * 
 */

public class OrderDetailActivity extends BaseActivity implements
        View.OnClickListener,
		k<ScrollView> {

    /**
     * Request code passed to CashierLauncher.startCashier when the first order carries a cashier
     * URL.
     */
    private static final int REQUEST_CODE_FOR_TOUCH = 0x01;

	private boolean mIsDetailVisible = false;
	private int mShortHeight;
	/**
	 * Currency symbol derived from mLocalOrderInfo.moneyCode and put in front of every price
	 * string shown on this screen.
	 */
	private String moneyType;
	private int mDetailHeight;
	/**
	 * Parsed again from the result's exchangeRate on each render and passed to the price builder
	 * and to formatPrice.
	 */
	private ExchangeRate exchageRate;

	/**
	 * When true, onClick does not open the flight info dialog, even if buildView is set.
	 */
	private boolean mIsLoading = false;

	/**
	 * Built from the first order on each successful render and null before that, so tapping the
	 * arrow does nothing until data has been shown.
	 */
	private FlightInfoFiller buildView;

	/**
	 * Latest result with status code 0. While it is null, handleMessage treats a network failure
	 * as a full-screen error rather than a toast. onSaveInstanceState also stores it.
	 */
	FlightOrderDetailResult flightOrderDetailResult;
	/**
	 * First order of the latest render. loadDetail copies its extparams into the request so that a
	 * reload sends the values the server last returned.
	 */
	FlightOrderDetailResult.OrderInfo orderInfo;
	/**
	 * Request built by launch or read from the intent. loadDetail reuses it for every reload and
	 * refreshes the user fields each time.
	 */
	private FlightOrderDetailParam flightOrderDetailParam;

	/**
	 * Local copy of the order. Its moneyCode sets both the currency symbol and the moneyCode of
	 * each request.
	 */
	private FlightNewLocalOrderInfoList.LocalOrderInfo mLocalOrderInfo;

	/**
	 * Index into orderInfos whose own payInfo is used for a single, non-joint payment. It starts
	 * at 0, the order that showOrderInfo displays.
	 */
	int curIndex = 0;

	// view
    @ViewInject(R.id.tv_status)
	TextView statusView;

	/**
	 * Taken from the inflated pay bar, so it stays null until an order action adds that bar.
	 */
	TextView priceSymbolView;

	@ViewInject(R.id.ll_arrow)
	LinearLayout arrowLayout;

	@ViewInject(R.id.ll_depart)
	LinearLayout departLayout;

    @ViewInject(R.id.btn_apply_change)
    Button applyChangeButton;

    @ViewInject(R.id.btn_apply_refund)
    Button applyRefundButton;

    @ViewInject(R.id.ll_bottom)
    LinearLayout bottomLayout;

    @ViewInject(R.id.ll_pay)
    LinearLayout payLayout;

    @ViewInject(R.id.ptr_detail_content)
    PullToRefreshScrollViewBase pullToRefreshView;

    /**
     * Also taken from the pay bar. The price code checks it for null before writing the bottom
     * total.
     */
    TextView priceView;
	/**
	 * These passenger header views are looked up again from a freshly inflated header on every
	 * render.
	 */
	TextView adultView;
	TextView childView;
	TextView infantView;
	TextView passengerTitleView;
    @ViewInject(R.id.pivInfo)
    private PaymentItemView mInfoView;
    @ViewInject(R.id.pivPas)
    private PaymentItemView mPassengerView;
    @ViewInject(R.id.pivPrice)
    private PaymentItemView mPriceView;

	// date
	private List<Passenger> passengerList;

	/**
	 * Pay button found inside the pay bar. loadDetail disables it while a request runs and
	 * handleMessage enables it again.
	 */
	private Button btnPay;

    /**
     * Raw pay-info string read from the bundle. It is parsed only when the pay button is tapped.
     */
    private String allPayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
    }

    /**
     * @Description  : 唤醒订单详情页面
     * @param localOrderInfo 订单参数
     * @param context 上下文
     */
	public static void launch(final FlightNewLocalOrderInfoList.LocalOrderInfo localOrderInfo, Context context) {
		// A null order starts nothing.
		if (localOrderInfo != null) {
			FlightOrderDetailParam param = new FlightOrderDetailParam();
			param.contactPrenum = localOrderInfo.getContactPrenum();
			param.orderNo = localOrderInfo.orderNo;
            //根据手机号和区号以及订单联系人一起查询
			param.mobile = localOrderInfo.getPhone();
			param.domain = localOrderInfo.domain;
			param.otaType = localOrderInfo.otaType;
            param.isPreauth = localOrderInfo.isPreauth;
            param.canShare = localOrderInfo.canShare;
            param.shareOrder = localOrderInfo.shareOrder;
            param.fromType = 1;
			// Sends orderPrice when the stored currency code matches the current one or is empty,
			// and allRawPrice otherwise. For example, with a current code of USD and a stored code
			// of EUR, allRawPrice is sent.
			if (EmailValidator.getCurrentCurrencyCode().equals(localOrderInfo.currencyCode) || TextUtils.isEmpty(localOrderInfo.currencyCode)) {
				param.orderPrice = localOrderInfo.orderPrice;
			} else {
				param.orderPrice = localOrderInfo.allRawPrice;
			}
			// Screen size in pixels as "width,height", for example 1080 by 1920 gives "1080,1920".
			param.imgSize = context.getResources().getDisplayMetrics().widthPixels + "," + context.getResources().getDisplayMetrics().heightPixels;
			param.refer = 1;
			param.extparams = localOrderInfo.extparams;
			Bundle args = new Bundle();
			// These keys must match the ones setInitialData and onNewIntent read back.
			args.putSerializable("FlightOrderDetailParam", param);
			args.putSerializable("tag_local_order", localOrderInfo);
			Intent intent = new Intent(context, OrderDetailActivity.class);
			// With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task is brought forward
			// and gets onNewIntent instead of a second copy being created.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtras(args);
			context.startActivity(intent);
		}
	}

	@Override
	protected void setInitialData() {
        flightOrderDetailParam = (FlightOrderDetailParam) myBundle.getSerializable("FlightOrderDetailParam");
		// Without a request there is nothing to load, so the screen closes at once.
		if (flightOrderDetailParam == null) {
			finish();
		} else {
			mTitleBar.setCenterAreaStr(getString(R.string.inter_flight_order_detail_title), null);
            mTitleBar.setCenterTxtColor(R.color.text_color_333333);
			// onSaveInstanceState writes these keys. launch puts in neither, so after a plain
			// launch the result is null and a first load follows.
			allPayInfo = myBundle.getString("allPayInfo");
            flightOrderDetailResult = (FlightOrderDetailResult) myBundle.getSerializable("FlightOrderDetailResult");
			// Prefers the order passed in the intent and falls back to looking it up in
			// LocalOrderDao by order number.
			if (myBundle.getSerializable("tag_local_order") != null) {
				mLocalOrderInfo = (FlightNewLocalOrderInfoList.LocalOrderInfo) myBundle.getSerializable("tag_local_order");
			} else {
				mLocalOrderInfo = LocalOrderDao.getOrder(flightOrderDetailParam.orderNo);
			}
			// Every later step reads mLocalOrderInfo.moneyCode, so without a local order the
			// screen closes.
			if(mLocalOrderInfo == null) {
				finish();
			} else {
				moneyType = EmailValidator.getMoneySymbol(mLocalOrderInfo.moneyCode);
                // A restored result is reused only when its status code is 0 and it has data.
                // Otherwise the detail is fetched again.
                if (flightOrderDetailResult != null && flightOrderDetailResult.bstatus.code == 0 && flightOrderDetailResult.data != null) {
                    if (!ArrayUtils.isEmpty(flightOrderDetailResult.data.orderInfos)) {
                        for (int i = 0; i < flightOrderDetailResult.data.orderInfos.size(); i++) {
                            // Each restored order has its countDown set to null before the
                            // restored result is shown.
                            flightOrderDetailResult.data.orderInfos.get(i).countDown = null;
                        }
                    }
                    exchageRate = EmailValidator.parseExchangeRate(flightOrderDetailResult.data.exchangeRate);
                    showOrderInfo();
                } else {
                    // 首次加载
                    loadDetail(2);
                }
			}
		}
	}

	/**
	 * 加载订单详情
     * @param RequestorId 请求分类（0 下拉刷新，2 首次加载）
	 */
	private void loadDetail(int RequestorId) {
		// User id, name and uuid are read from DeviceInfo again on every request, so a refresh
		// carries the current user.
		if (flightOrderDetailParam != null) {
			flightOrderDetailParam.userId = DeviceInfo.getInstance().getUserId();
			flightOrderDetailParam.userName =  DeviceInfo.getInstance().getUserName();
			flightOrderDetailParam.uuid = DeviceInfo.getInstance().getUuid();
		}
		// On a reload, the request carries the extparams that the server last returned for the
		// first order.
		if (orderInfo != null) {
			flightOrderDetailParam.extparams = orderInfo.extparams;
		}

		// The pay button stays disabled while a request is in flight. handleMessage enables it again
		// on every reply, whether it succeeded or failed.
		if (btnPay != null) {
			btnPay.setEnabled(false);
		}
		// moneyCode always comes from the local order, and isNeedCheck is reset to false on every
		// call.
		flightOrderDetailParam.moneyCode = mLocalOrderInfo.moneyCode;
		flightOrderDetailParam.isNeedCheck = false;
        // handleMessage reads msg.arg1 as this requestor id to tell a first load from a refresh.
        getRemoteSvcProxy().requestFlightOrderDetail(getContext(), flightOrderDetailParam,
                new RemoteSvcHandler(this, RequestorId));
    }

    @Override
    public void onBackPressed() {
        // Back leaves this screen and then opens the trips tab of MainActivity, whichever screen
        // launched this one.
        super.onBackPressed();
        MainActivity.launchTripsTab(getContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused instance takes the new intent's order before it reloads.
        setIntent(intent);
        // The new bundle replaces the old one, so the later state save and reloads use the new
        // order.
        myBundle = intent.getExtras();
        flightOrderDetailParam = (FlightOrderDetailParam) myBundle.getSerializable("FlightOrderDetailParam");
        mLocalOrderInfo = (FlightNewLocalOrderInfoList.LocalOrderInfo) myBundle.getSerializable("tag_local_order");
        allPayInfo = myBundle.getString("allPayInfo");
        // The currency symbol is recomputed because the new order may use another currency.
        moneyType = EmailValidator.getMoneySymbol(mLocalOrderInfo.moneyCode);
        // Clearing orderInfo stops loadDetail from overwriting the new request's extparams with
        // those of the previous order.
        orderInfo = null;
        pullToRefreshView.q();
    }

    @Override
    /**
     * @Description  : 获得数据，根据请求ID判断是在干什么，根据错误码来决定是否显示详情
     */
    protected void handleMessage(Message msg) {
		// The button is enabled again before the reply is examined, so it is usable after any
		// outcome.
		if (btnPay != null) {
			btnPay.setEnabled(true);
		}

		// -1 请求失败，0 请求成功
		if (msg.what == -1) {
            // A failure before anything has rendered shows a full error page whose retry does a
            // first load again. Once content is showing, it stays and only a toast is raised.
            if (flightOrderDetailResult == null) {
                showErrorIndicate(getString(R.string.net_user_error), new OnRetryListener() {
                    @Override
                    public void OnRetry() {
                        loadDetail(2);
                    }
                });
            } else {
                showToast(getResources().getString(R.string.tip_network_failed));
                pullToRefreshView.p();
            }
        } else if (msg.what == 0) {
            FlightOrderDetailResult result = (FlightOrderDetailResult) msg.obj;
			int RequestorId = msg.arg1;
			// A reply with no result or no bstatus changes nothing here, and the indicator is not
			// hidden either.
			if (result != null && result.bstatus != null) {
				if (result.bstatus.code == 0) {
                    // The result is stored before rendering because showOrderInfo reads the field,
                    // not the local variable.
                    flightOrderDetailResult = result;
                    // The whole result is logged as JSON on every successful reply.
                    AppLogger.log(ConfigParser.toJson(flightOrderDetailResult));
					switch (RequestorId) {
						case 2: // 首次加载
							showOrderInfo();
							break;
						case 0: // 下拉刷新
							showOrderInfo();
                            pullToRefreshView.p();
							break;
						default:
							break;
					}
				} else {
					// A server error on the first load shows the error page and a dialog with the
					// server's message that cannot be cancelled; its OK button closes the screen.
					// On a refresh the same message appears only as a toast and the old content
					// stays.
					switch (RequestorId) {
						case 2: // 首次加载
							showErrorIndicate(getString(R.string.tip_network_failed));
                            new AlertDialog.Builder(getContext()).setMessage(result.bstatus.des)
                                    .setNegativeButton(R.string.string_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }).show().setCancelable(false);
							break;
						case 0: // 下拉刷新
                            showToast(result.bstatus.des);
                            pullToRefreshView.p();
							break;
						default:
							break;
					}
				}

				// Runs after both the success and the server-error branches, but not after a
				// network failure.
				hideIndicator();
			}
		}
	}

    /**
     * @Description  : 显示我的订单详情页信息
     */
	private void showOrderInfo() {
		// Nothing is redrawn when the result has no data or no orders, so the previous content
		// stays.
		if (flightOrderDetailResult != null && flightOrderDetailResult.data != null) {
			if (!ArrayUtils.isEmpty(flightOrderDetailResult.data.orderInfos)) {
				exchageRate = EmailValidator.parseExchangeRate(flightOrderDetailResult.data.exchangeRate);
				// Only the first order drives the status, passenger, contact and price display, and
				// the pay notice.
				FlightOrderDetailResult.OrderInfo order = orderInfo = flightOrderDetailResult.data.orderInfos.get(0);
                if (order != null) {

                    if (order != null) {
                        // 按订单状态设置状态颜色和底部按钮
                        switch (order.orderStatus) {
                            // Only status 0 shows the pay bar and hides the bottom buttons. 2, 6
                            // and 42 show both buttons enabled; 1 and 5 enable only refund; 30,
                            // 31, 50 and 93 show both disabled. 12, 62, 91, the other listed codes
                            // and any unknown code hide the bottom bar. Colour differs by group.
                            case 0:
                                applyStatusStyle(R.color.order_status_confirmed, false, false, View.GONE, true);
                                break;
                            case 1:
                            case 5:
                                applyStatusStyle(R.color.order_status_ticket_issued, false, true, View.VISIBLE, false);
                                break;
                            case 2:
                                applyStatusStyle(R.color.order_status_ticket_issued, true, true, View.VISIBLE, false);
                                break;
                            case 6:
                            case 42:
                                applyStatusStyle(R.color.text_color_333333, true, true, View.VISIBLE, false);
                                break;
                            case 12:
                            case 62:
                            case 91:
                                applyStatusStyle(R.color.order_refund_completed, false, false, View.GONE, false);
                                break;
                            case 20:
                            case 39:
                            case 40:
                            case 51:
                            case 95:
                            case 99:
                                applyStatusStyle(R.color.text_color_333333, false, false, View.GONE, false);
                                break;
                            case 30:
                            case 31:
                            case 50:
                            case 93:
                                applyStatusStyle(R.color.text_color_333333, false, false, View.VISIBLE, false);
                                break;
                            default:
                                applyStatusStyle(R.color.text_color_333333, false, false, View.GONE, false);
                                break;
                        }

                        statusView.setText(order.orderStatusStr);
                        // An action with id 1 or 41 overrides the status styling: it shows the pay
                        // bar and hides the bottom bar. removeAllViews stops a second matching
                        // action, or a re-render, from stacking two pay bars, so the last match
                        // supplies btnPay.
                        if(!ArrayUtils.isEmpty(order.actions)){
                            for (OrderAction action : order.actions) {
                                if(action.actId == 1 || action.actId ==41) {
                                    payLayout.removeAllViews();
                                    payLayout.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.GONE);
                                    View view = this.getLayoutInflater().inflate(R.layout.activity_payment_bottom, payLayout, false);
                                    priceView = (TextView) view.findViewById(R.id.tv_price);
                                    priceSymbolView = (TextView) view.findViewById(R.id.tv_price_symbol);
                                    payLayout.addView(view);
                                    // btnPay is looked up again from the new bar, so the listener
                                    // and the enable calls in loadDetail and handleMessage target
                                    // the button currently on screen.
                                    btnPay = (Button) payLayout.findViewById(R.id.btn_pay);
                                    if (btnPay != null) {
                                        btnPay.setOnClickListener(this);
                                    }
                                }
                            }
                        }
                    }

                    //出发到达
                    OrderFillViewBuilder.fillDepartArrive(getContext(), order.dptinfo, order.arrInfo, departLayout);

                    // Replaced on every render so the flight info dialog reflects the current
                    // first order.
                    buildView = new OrderFlightInfoFiller(this, order);
                    statusView.setText(order.orderStatusStr);
                    //乘机人
                    final List<Passenger> passengers = order.passengers;
                    if (!ArrayUtils.isEmpty(passengers)) {
                        // Kept for PriceListBuilder below. If the new order has no passengers, the
                        // previous list stays.
                        this.passengerList = passengers;
                        View view = this.getLayoutInflater().inflate(R.layout.activity_payment_passenger_header, mPassengerView, false);
                        adultView = (TextView) view.findViewById(R.id.tvAdult);
                        childView = (TextView) view.findViewById(R.id.tvChild);
                        infantView = (TextView) view.findViewById(R.id.tvInfant);
                        passengerTitleView = (TextView) view.findViewById(R.id.tv_passenger_title);
                        passengerTitleView.setText(getResources().getString(R.string.payment_passenger));
                        passengerTitleView.setVisibility(View.VISIBLE);
                        List<PaymentItem> items = new ArrayList<PaymentItem>();
                        // Counts are taken from ageType, and passengers with any other ageType are
                        // listed but counted in no group.
                        int adultCount = 0;
                        int childCount = 0;
                        int infantCount = 0;
                        for (Passenger passenger : passengers) {
                            if (passenger != null) {
                                /**
                                 * 乘客类型
                                 * 0-成人
                                 * 1-儿童
                                 * 2-婴儿
                                 */
                                if (passenger.ageType == 0) {
                                    adultCount++;
                                } else if (passenger.ageType == 1) {
                                    childCount++;
                                } else if (passenger.ageType == 2) {
                                    infantCount++;
                                }
                                // The ID shown is cardnoObj.display when that object exists,
                                // otherwise getCardno().
                                PaymentItem item = new PaymentItem(passenger.name, passenger.cardnoObj != null ?
                                        passenger.cardnoObj.display :
                                        passenger.getCardno());
                                items.add(item);
                            }
                        }

                        /**
                         * 根据成人、儿童和婴儿数设置显示值
                         */
                        if (adultCount > 0) {
                            adultView.setVisibility(View.VISIBLE);
                            if (adultCount == 1) {
                                if (infantCount > 0 || childCount > 0) {
                                    adultView.setText(buildCountLabel(adultCount, getResources().getString(R.string.inter_flight_order_detail_adult_with_comma)));
                                } else {
                                    adultView.setText(buildCountLabel(adultCount, getResources().getString(R.string.inter_flight_order_detail_adult)));
                                }
                            } else {
                                if (infantCount > 0 || childCount > 0) {
                                    adultView.setText(buildCountLabel(adultCount, getResources().getString(R.string.inter_flight_order_detail_adults_with_comma)));
                                } else {
                                    adultView.setText(buildCountLabel(adultCount, getResources().getString(R.string.inter_flight_order_detail_adults)));
                                }
                            }
                        } else {
                            adultView.setVisibility(View.GONE);
                        }
                        if (childCount > 0) {
                            childView.setVisibility(View.VISIBLE);
                            if (childCount == 1) {
                                if (infantCount > 0) {
                                    childView.setText(buildCountLabel(childCount, getResources().getString(R.string.inter_flight_order_detail_child_with_comma)));
                                } else {
                                    childView.setText(buildCountLabel(childCount, getResources().getString(R.string.inter_flight_order_detail_child)));
                                }
                            } else {
                                if (infantCount > 0) {
                                    childView.setText(buildCountLabel(childCount, getResources().getString(R.string.inter_flight_order_detail_children_with_comma)));
                                } else {
                                    childView.setText(buildCountLabel(childCount, getResources().getString(R.string.inter_flight_order_detail_children)));
                                }
                            }
                        } else {
                            childView.setVisibility(View.GONE);
                        }
                        // Infants need no comma variant because they are the last group, so only
                        // singular and plural apply.
                        if (infantCount == 1) {
                            infantView.setVisibility(View.VISIBLE);
                            infantView.setText(buildCountLabel(infantCount, getResources().getString(R.string.inter_flight_order_detail_infant)));
                        } else if (infantCount > 1) {
                            infantView.setVisibility(View.VISIBLE);
                            infantView.setText(buildCountLabel(infantCount, getResources().getString(R.string.inter_flight_order_detail_infants)));
                        } else {
                            infantView.setVisibility(View.GONE);
                        }
                        // The header view is removed and added again on each render, so refreshes
                        // do not duplicate it.
                        mPassengerView.removeAllViews();
                        mPassengerView.addView(view);
                        mPassengerView.setItems(items);
                    }

                    //联系人信息
                    if (flightOrderDetailResult.data.contactInfo != null) {
                        // Contact rows are rebuilt only when the reply includes contactInfo,
                        // otherwise the previous rows remain.
                        setSupplierInfo(flightOrderDetailResult.data.contactInfo, order);
                    }

                    if (order != null) {
                        View view = this.getLayoutInflater().inflate(R.layout.activity_payment_price_header, mPassengerView, false);
                        /**
                         * 机票总额明细
                         */
                        mPriceView.removeAllViews();
                        mPriceView.addView(view);
                        // The list's layout depends on its size. With 5 or more entries: 0 is the
                        // total, 1 ticket, 2 service charge, 3 the dollar total, 4 tax. With 4
                        // entries: 0 total, 1 ticket, 2 dollar total, 3 tax, and no service row.
                        List<String> priceList = PriceListBuilder.buildPriceList(order.orderPrice,
                                order.payInfo, exchageRate, passengerList);
                        // For example ["120","100","5","18","15"] shows a total of 120, a ticket
                        // of moneyType+100, tax of moneyType+15, service of moneyType+5 and a
                        // dollar price of 18.
                        if (!ArrayUtils.isEmpty(priceList) && priceList.size() >= 5) {
                            /**
                             * 价格列表包含美元合计及服务费
                             */
                            String tvTotal = priceList.get(0).toString();
                            ((TextView) view.findViewById(R.id.tvTotal)).setText(tvTotal);
                            String dollarPrice = priceList.get(3).toString();
                            ((TextView) view.findViewById(R.id.usd_price)).setText(dollarPrice);

                            List<PaymentItem> items = new ArrayList<PaymentItem>();
                            String price = priceList.get(1);
                            price = moneyType + price;
                            PaymentItem item1 = new PaymentItem(getResources().getString(R.string.ticket_price), price);
                            items.add(item1);
                            String tax = priceList.get(4);
                            tax = moneyType + tax;
                            PaymentItem item2 = new PaymentItem(getResources().getString(R.string.tax_price), tax);
                            items.add(item2);
                            String service = priceList.get(2);
                            service = moneyType + service;
                            PaymentItem item3 = new PaymentItem(getResources().getString(R.string.service_charge), service, true);
                            items.add(item3);
                            mPriceView.setItems(items);

                            /**
                             * 底部栏总价显示
                             */
                            if (priceView != null) {
                                priceView.setText(priceList.get(0).toString());
                                priceSymbolView.setText(moneyType);
                            }
                            view.findViewById(R.id.usd_container).setVisibility(View.VISIBLE);
                        } else if (priceList.size() >= 4) {
                            /**
                             * 价格列表包含美元合计
                             */
                            String tvTotal = priceList.get(0).toString();
                            ((TextView) view.findViewById(R.id.tvTotal)).setText(tvTotal);
                            String dollarPrice = priceList.get(2).toString();
                            ((TextView) view.findViewById(R.id.usd_price)).setText(dollarPrice);

                            List<PaymentItem> items = new ArrayList<PaymentItem>();
                            String price = priceList.get(1);
                            price = moneyType + price;
                            PaymentItem item1 = new PaymentItem(getResources().getString(R.string.ticket_price), price);
                            items.add(item1);
                            String tax = priceList.get(3);
                            tax = moneyType + tax;
                            PaymentItem item2 = new PaymentItem(getResources().getString(R.string.tax_price), tax);
                            items.add(item2);
                            mPriceView.setItems(items);

                            /**
                             * 底部栏总价显示
                             */
                            if (priceView != null) {
                                priceView.setText(priceList.get(0).toString());
                                priceSymbolView.setText(moneyType);
                            }
                            view.findViewById(R.id.usd_container).setVisibility(View.VISIBLE);
                        } else {
                            if (priceView != null && priceSymbolView != null) {
                                priceView.setText(EmailValidator.formatPrice(order.orderPrice, exchageRate));
                                priceSymbolView.setText(moneyType);
                            }

                            ((TextView) view.findViewById(R.id.tvTotal)).setText(EmailValidator.formatPrice(order.orderPrice, exchageRate));
                            view.findViewById(R.id.usd_container).setVisibility(View.GONE);
                        }

                        ((TextView) view.findViewById(R.id.tv_price_symbol)).setText(moneyType);
                    }
                }
                // The change and refund listeners are attached only after a render with at least
                // one order, so before that these buttons do nothing from this class.
                applyChangeButton.setOnClickListener(this);
                applyRefundButton.setOnClickListener(this);
            }
        }

	}

	@Override
	protected void setListener() {
		// The arrow opens the flight info dialog through onClick, and pulls go to a(), which
		// reloads with requestor id 0.
		arrowLayout.setOnClickListener(this);
        pullToRefreshView.setOnRefreshListener(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

    /**
     * @Description : 对订单状态重新布局
     * @param colorId  字体颜色
     * @param left_visible   左边按钮是否可用
     * @param right_visible  右边按钮是否可用
     * @param bottom_visibility  最后一栏的可见性
     * @param bottompay_visibility  底部额外一栏是否显示
     */
	private void applyStatusStyle(int colorId, boolean left_visible, boolean right_visible, int bottom_visibility,
                                  boolean bottompay_visibility) {
		// Colour is applied for every status, even when both bars are hidden.
		statusView.setTextColor(getResources().getColor(colorId));
		// Enabled states change only when the bottom bar is shown. Calls that hide it leave the
		// buttons as they were.
		if(bottom_visibility == View.VISIBLE) {
            applyChangeButton.setEnabled(left_visible);
            applyRefundButton.setEnabled(right_visible);
		}
        payLayout.setVisibility(bottompay_visibility ? View.VISIBLE : View.GONE);
		bottomLayout.setVisibility(bottom_visibility);
	}

	/**
	 * Colours the count with payment_people_tv and the rest, including the space, gray. For
	 * example, count 12 with "Adults" gives "12 Adults" with the first 2 characters coloured.
	 */
	private SpannableStringBuilder buildCountLabel(int count, String label) {
		String result = count + " " + label;
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(result);
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(
				R.color.payment_people_tv));
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.GRAY);
		int leftLength = String.valueOf(count).length();
		spanBuilder.setSpan(colorSpan1, 0, leftLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanBuilder.setSpan(colorSpan2, leftLength, result.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanBuilder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_arrow:
				// Needs a rendered order, since buildView is null before the first successful
				// render.
				if (!mIsLoading && buildView != null) {
					DialogUtils.showFlightInfoDialog(getContext(), buildView);
				}
				break;
            case R.id.btn_apply_change://申请改签
                // Both buttons only show a tip dialog and send no request from here.
                DialogUtils.showTipDialog(this,R.string.change_tip);
				break;
            case R.id.btn_apply_refund://申请退款
                DialogUtils.showTipDialog(this,R.string.refund_tip);
                break;
            case R.id.btn_pay:
                // A cashier URL on the first order takes priority: the cashier starts and the
                // pay-info handling below is skipped.
                if (!TextUtils.isEmpty(flightOrderDetailResult.data.orderInfos.get(0).cashierTouchUrl)) {
                    CashierLauncher.getInstance();
                    CashierLauncher.startCashier(this, flightOrderDetailResult.data.orderInfos.get(0).cashierTouchUrl, getResources().getString(R.string.payment_mode),
                            REQUEST_CODE_FOR_TOUCH);
                    return;
                }
                // An empty or unparsable allPayInfo leaves payInfo null. Each branch below then
                // assigns payInfo again before any payment screen opens.
                if (!TextUtils.isEmpty(allPayInfo)) {
                    try {
                        flightOrderDetailResult.data.payInfo = BasePayData.parsePayInfo(allPayInfo);
                    } catch (Exception e) {
                        flightOrderDetailResult.data.payInfo = null;
                    }
                } else {
                    flightOrderDetailResult.data.payInfo = null;
                }

                // Joint payment is offered only when there is more than one order and the first
                // order has a pay notice. OK pays all orders with jointPayInfo, and Cancel pays
                // only the order at curIndex with its own payInfo.
                if (flightOrderDetailResult.data.orderInfos.size() > 1 && orderInfo != null && !TextUtils.isEmpty(orderInfo.payNotice)) {
					new AlertDialog.Builder(getContext())
							.setTitle(R.string.string_notice)
							.setMessage(orderInfo.payNotice)
							.setPositiveButton(R.string.string_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									flightOrderDetailResult.data.isJointPay = true;
									flightOrderDetailResult.data.payInfo = flightOrderDetailResult.data.jointPayInfo;
                                    Bundle args = new Bundle();
                                    args.putSerializable("info_from_orderfill", flightOrderDetailResult.data);
                                    qStartActivity(PaymentActivity.class, args);
								}
							})
							.setNegativeButton(R.string.string_cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									flightOrderDetailResult.data.isJointPay = false;
									flightOrderDetailResult.data.payOrderIndex = curIndex;
									flightOrderDetailResult.data.payInfo = flightOrderDetailResult.data.orderInfos.get(curIndex).payInfo;
                                    Bundle args = new Bundle();
                                    args.putSerializable("info_from_orderfill", flightOrderDetailResult.data);
                                    qStartActivity(PaymentActivity.class, args);
								}
							})
							.create().show();
				} else {
					flightOrderDetailResult.data.isJointPay = false;
					flightOrderDetailResult.data.payOrderIndex = curIndex;
					// The selected order's own payInfo replaces whatever was parsed from
					// allPayInfo above.
					flightOrderDetailResult.data.payInfo = flightOrderDetailResult.data.orderInfos.get(curIndex).payInfo;
					// With no pay info for that order, only a notice is shown and PaymentActivity
					// is not opened.
					if (flightOrderDetailResult.data.payInfo == null) {
						DialogUtils.showMessageDialog(this, getString(R.string.string_notice), getString(R.string.tts_no_payment));
					} else {
						Bundle args = new Bundle();
						args.putSerializable("info_from_orderfill", flightOrderDetailResult.data);
                        qStartActivity(PaymentActivity.class, args);
					}
				}
				break;
			default:
				break;
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 5 and refund_result true marks the order as refunding and
        // hides the bottom buttons locally, without reloading the detail.
        if (resultCode == RESULT_OK && requestCode == 5) {
            if (data.getBooleanExtra("refund_result", false)) {
                statusView.setText(R.string.order_status_refunding);
				bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones setInitialData reads, so a recreated screen can render the
        // stored result without a new request.
        myBundle.putSerializable("FlightOrderDetailResult", flightOrderDetailResult);
        myBundle.putSerializable("FlightOrderDetailParam", flightOrderDetailParam);
        myBundle.putString("allPayInfo", allPayInfo);
        super.onSaveInstanceState(outState);
    }

	/**
	 * @Description : 联系人及订单号信息
	 */
	private void setSupplierInfo(FlightOrderDetailResult.ContactInfo contactInfo, FlightOrderDetailResult.OrderInfo mOrderInfo){
		// The rows are contact name, email, phone if any, and order number. Email falls back to
		// the plain mail field, and the phone row is left out when phoneObj is missing or its
		// display is empty.
		if(contactInfo != null){
			List<PaymentItem> items = new ArrayList<PaymentItem>();
			String name = contactInfo.name;
			String mail = contactInfo.mailObj != null ? contactInfo.mailObj.display : contactInfo.mail;
			String phone = contactInfo.phoneObj != null ? contactInfo.phoneObj.display : "";
			PaymentItem item2 = new PaymentItem(getResources().getString(R.string.inter_flight_order_detail_contact), name);
			items.add(item2);
			PaymentItem item3 = new PaymentItem(getResources().getString(R.string.contact_email), mail);
			items.add(item3);
			if(!TextUtils.isEmpty(phone)) {
				PaymentItem item4 = new PaymentItem(getResources().getString(R.string.inter_flight_order_detail_phone), phone);
				items.add(item4);
			}
			// The order number comes from the order passed in, which showOrderInfo sets to the
			// first order.
			PaymentItem item5 = new PaymentItem(getResources().getString(R.string.inter_flight_order_detail_order_no), mOrderInfo.orderNo);
			items.add(item5);
			// Existing rows are cleared first so a refresh replaces the contact block instead of
			// appending to it.
			mInfoView.removeAllViews();
			mInfoView.setItems(items);
		}
	}

	/**
	 * Reloads with requestor id 0, which handleMessage handles as a pull-to-refresh reply.
	 */
	@Override
	public final void a(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // 下拉刷新
        loadDetail(0);
    }
}

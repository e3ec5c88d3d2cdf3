/*
 * Drives the flight order form: it loads booking data or takes it from the bundle, shows the
 * flight and the passengers, checks the contact and passengers, prices the order, submits it, and
 * then opens payment or order detail. onCreate copies the bundle into the shared OrderFillModel,
 * and every later method reads and writes that model. Each request is sent with a request code and
 * subscribed with an OrderListSubscriber around this presenter, and handleBookingResponse and
 * handleError branch on those same codes. Autofill forms cached during validateAndSubmit are read
 * back, filtered against the new booking's rules, and merged with locally stored passengers.
 * attachView has to run before onCreate, because onCreate and every later method cast and call
 * view.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lantalio.application.FlightApplication;
import com.lantalio.domain.interactor.BookingController;
import com.lantalio.domain.interactor.DetailController;
import com.lantalio.domain.interactor.InlandOrderRequest;
import com.lantalio.data.bean.Contact;
import com.lantalio.data.bean.FlightUniTTSAVParam;
import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.booking.RoundwaySearchKey;
import com.lantalio.data.bean.orderfill.InlandAutoFillOrderForm;
import com.lantalio.data.bean.orderfill.InterAutoFillOrderForm;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.request.FlightInlandBookingParam;
import com.lantalio.data.bean.request.FlightInlandBookingParam$ContactInfo;
import com.lantalio.data.bean.request.FlightInlandBookingParam$Passenger;
import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.data.bean.request.FlightOtaDetailParam;
import com.lantalio.data.bean.request.OrderSubmitParam;
import com.lantalio.data.bean.request.PassengerNameValidateParam;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.BookingResult$BookingData;
import com.lantalio.data.bean.result.BookingResult$CardType;
import com.lantalio.data.bean.result.BookingResult$Note;
import com.lantalio.data.bean.result.BookingResult$PriceInfo;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.bean.result.InlandBookingResult;
import com.lantalio.data.bean.result.PassengerNameValidateResult;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.mvp.mode.OrderFillModel;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;
import com.lantalio.presentation.ui.activity.flight.OrderDetailActivity;
import com.lantalio.presentation.ui.activity.flight.PassengerAddActivity;
import com.lantalio.presentation.ui.activity.flight.PassengerListActivity;
import com.lantalio.presentation.ui.activity.flight.PaymentActivity;
import com.lantalio.presentation.ui.widget.OrderItemEditListener;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DoubleArithmetic;
import com.lantalio.utils.ListCloneUtils;
import com.lantalio.utils.LocalOrderCache;
import com.lantalio.utils.LocalOrderConverter;
import com.lantalio.utils.OrderDetailParamFactory;
import com.lantalio.utils.OrderResultHandler;
import com.lantalio.utils.PassengerUtils;
import com.lantalio.utils.UserManager;
import com.lantalio.utils.ValidationUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the order fill screen. model.isInter, read from "is_inter", picks one of two
 * paths. The inter path keeps a BookingResult and submits with request code 275. The inland path
 * converts an InlandBookingResult into a BookingResult and submits with code 272, 273 or 274.
 * Request codes 1 and 2 are the booking load and the passenger name check.
 */
public final class OrderFillPresenter extends BasePresenter implements OrderItemEditListener {
    /**
     * Loads the booking data with request code 1. Its isInter flag is copied from the model in
     * onCreate, and onDestroy cancels it and sets it to null.
     */
    private DetailController bookingRequest;
    /**
     * Sends the inter passenger name check with request code 2, from validateAndSubmit.
     */
    private BookingController validateRequest;
    /**
     * Submits both order kinds: the inland order with code 272, 273 or 274, and the inter order
     * with code 275.
     */
    private InlandOrderRequest submitRequest;
    
    /**
     * Package-private state shared by every method here: passengers, booking results, totals,
     * limits and flags. onSaveInstanceState writes part of it and onCreate reads it back.
     */
    OrderFillModel model;
    
    /**
     * OTA list result read from "result_ota_list". It is only looked at in case 1 of
     * handleBookingResponse, and onSaveInstanceState does not write it.
     */
    private FlightOtaDetailResult otaResult;
    /**
     * OTA query read from "param_ota_list". It is only read when the first OTA route has
     * flightType 5 or 6.
     */
    private FlightOtaDetailParam otaParam;
    
    /**
     * Only stores the collaborators. No request starts until onCreate runs.
     */
    public OrderFillPresenter(DetailController bookingRequest, 
            InlandOrderRequest submitRequest, 
            BookingController validateRequest, 
            OrderFillModel model) {
        this.bookingRequest = bookingRequest;
        this.submitRequest = submitRequest;
        this.validateRequest = validateRequest;
        this.model = model;
    }
    
    /**
     * The cast runs once here, but every other method casts view again, so any object that is not
     * an OrderFillView fails at this point with ClassCastException.
     */
    @Override
    public void attachView(Object view) {
        this.view = (OrderFillView) view;
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        // These keys are the same ones onSaveInstanceState writes, so one path serves both a first
        // launch and a recreation.
        model.passengers = (List<Passenger>) bundle.getSerializable("added_passenger");
        // getInt returns 0 when the key is missing. onActivityResult only skips the edit
        // replacement when this value is -1, so a missing key makes an edit result target index 0.
        model.passengerCount = bundle.getInt("edit_passenger_index");
        model.bookingResult = (BookingResult) bundle.getSerializable("orderfill_booking_result");
        model.inlandBooking = (InlandBookingResult) bundle.getSerializable("inland_orderfill_booking_result");
        model.exchangeRate = (ExchangeRate) bundle.getSerializable("orderfill_exchangerate");
        model.currencyCode = bundle.getString("booking_code");
        // Defaults to true, so a bundle without "is_inter" takes the inter path.
        model.isInter = bundle.getBoolean("is_inter", true);
        model.ttsParam = (FlightUniTTSAVParam) bundle.getSerializable("param_uni_tts_av");
        // Gives later size(), clear() and addAll() calls a list to work on even when no passengers
        // were passed in.
        if (model.passengers == null) {
            model.passengers = new ArrayList<Passenger>();
        }
        // This list is sent to the passenger screens as "card_type_filter_list", so it must stay
        // an ArrayList for the casts in openPassengerList and onItemClick.
        model.warnings = new ArrayList<String>();
        // requestBookingData and submitInterOrder both read ttsParam, so without it the screen
        // closes and does nothing else.
        if (model.ttsParam == null) {
            ((OrderFillView) view).finish();
        } else {
            // Both controllers get the path before any request is sent from here.
            bookingRequest.isInter = model.isInter;
            submitRequest.isInter = model.isInter;
            // Taken only in this branch, so a finishing screen never reads the OTA data.
            otaParam = (FlightOtaDetailParam) bundle.getSerializable("param_ota_list");
            otaResult = (FlightOtaDetailResult) bundle.getSerializable("result_ota_list");
            ((OrderFillView) view).setInterMode(model.isInter);
            // Both stored results are needed to skip the network. An inter booking restored from
            // saved state has bookingResult but a null inlandBooking, so it is loaded again.
            if (model.bookingResult == null || model.inlandBooking == null) {
                requestBookingData();
            } else {
                ((OrderFillView) view).showPassengers(model.passengers);
                // Replays the stored result through the code 1 branch as if it had just arrived.
                // That rebuilds totals, restores autofill and shows the flight.
                handleBookingResponse(model.bookingResult, 1);
            }
            // "NI" is also the card type that checkPassengers accepts without an expiry date.
            if (model.isInter) {
                model.warnings.add("NI");
            }
        }
    }
    
    /**
     * Sends the load with code 1, which both handleBookingResponse and handleError know, and
     * subscribes a new OrderListSubscriber that holds this presenter.
     */
    void requestBookingData() {
        ((OrderFillView) view).hideLoading();
        bookingRequest.request(model.ttsParam, 1);
        bookingRequest.subscribe(new OrderListSubscriber(this));
    }
    
    /**
     * Dispatches a server answer by request code: 1 is the booking data, 2 the name check, 272 to
     * 274 the inland order, and 275 the inter order.
     */
    public void handleBookingResponse(BaseResult response, int requestCode) {
        // Stays null when the response is neither booking type. For code 1 the switch then ends
        // early and no dialog is shown.
        BookingResult result = null;
        switch(requestCode) {
        case 1:
            ((OrderFillView) view).showLoading();
            // Each failure branch below clears this flag. Only a true value lets the model take
            // the result and fill the screen.
            boolean validate = true;
            if (response instanceof BookingResult) {
                result = (BookingResult) response;
            } else {
                // Any other type, null included, leaves the switch at this break.
                if (!(response instanceof InlandBookingResult)) {
                    break;
                }
                // The inland result is kept in the model because restoreInlandAutoFill, the
                // payment bundle ("refund_info"), openTgqRules and saveInlandAutoFill read it from
                // there.
                model.inlandBooking = (InlandBookingResult) response;
                InlandBookingResult inland = model.inlandBooking;
                // build an inter booking result from the inland one
                if (inland != null && inland.data != null) {
                    // The single inland flightInfo is wrapped in a one-item list, so
                    // flightInfos.get(0) in showFlightInfo, submitInlandOrder and openTgqRules
                    // finds it.
                    result = new BookingResult();
                    result.bstatus = inland.bstatus;
                    BookingResult$BookingData data = new BookingResult$BookingData();
                    data.curCalender = inland.curCalender;
                    data.bookType = inland.data.bookType;
                    data.flightInfos = new ArrayList<>();
                    data.flightInfos.add(inland.data.flightInfo);
                    data.vendorInfo = inland.data.vendorInfos;
                    data.cabin = inland.data.cabin;
                    data.childNumPerAdult = inland.data.childNumPerAdult;
                    data.cardType = inland.data.cardTypes;
                    // Only the change notice and title are carried over, and only when changeTip
                    // exists. Otherwise note stays empty or null.
                    if (inland.data.noteInfo != null) {
                        data.note = new BookingResult$Note();
                        if (inland.data.noteInfo.changeTip != null) {
                            data.note.changeNotice = inland.data.noteInfo.changeTip.changeNotice;
                            data.note.changeTitle = inland.data.noteInfo.changeTip.changeTitle;
                        }
                    }
                    data.ttsSource = inland.data.ttsSource;
                    data.avInvalidTime = inland.data.avInvalidTime;
                    data.flightType = inland.data.flightType;
                    data.extparams = inland.data.extparams;
                    data.supportInterPhone = inland.data.isSupportInterPhone;
                    // Child tickets are sold only when the inland price has a child entry. A null
                    // child price makes checkPassengers reject any passenger with ageType 1.
                    data.sellChild = false;
                    data.inlandPriceInfo = inland.data.priceInfo;
                    if (inland.data.priceInfo != null && inland.data.priceInfo.child != null) {
                        data.sellChild = true;
                    }
                    // The inland path always shows the RMB label and uses the code "CNY", whatever
                    // the server sends.
                    data.moneyTypeView = FlightApplication.getContext().getResources()
                            .getString(R.string.payment_rmb);
                    data.typeOfMoney = "CNY";
                    data.exchangeRate = inland.data.exchangeRate;
                    result.data = data;
                }
            }
            // The result is accepted when bstatus exists and either the code is non-zero or data
            // is present. For example, code 0 with null data shows the server error dialog. Code 0
            // with data but an empty flightInfos shows the retry dialog. A non-zero code with null
            // data shows bstatus.des.
            if (result != null && result.bstatus != null && (result.bstatus.code != 0 || result.data != null)) {
                if (result.data != null && ArrayUtils.isEmpty(result.data.flightInfos)) {
                    ((OrderFillView) view).onPageShow();
                    ((OrderFillView) view).showDialog(getString(R.string.tip_network_failed),
                            new GoToFlightListRetryListener(this));
                    validate = false;
                } else if (result.bstatus.code != 0) {
                    ((OrderFillView) view).onPageShow();
                    ((OrderFillView) view).showDialog(result.bstatus.des, new GoToFlightListCancelListener(this));
                    validate = false;
                }
            } else {
                ((OrderFillView) view).showDialog(getString(R.string.net_server_error),
                        new DismissClickListener(this));
                validate = false;
            }
            // validate stays true only for a result with data, a non-empty flightInfos and code 0,
            // so every result.data read below is non-null.
            if (validate) {
                if (model.isInter && otaParam != null && otaResult != null && otaResult.data != null
                        && !ArrayUtils.isEmpty(otaResult.data.routes)) {
                    VendorRoute route = otaResult.data.routes.get(0);
                    if (route != null && (route.flightType == 5 || route.flightType == 6)) {
                        RoundwaySearchKey key = new RoundwaySearchKey();
                        key.departCity = otaParam.dep;
                        key.arriveCity = otaParam.arr;
                        key.leaveDate = otaParam.goDate;
                        key.backDate = otaParam.backDate;
                        key.flightType = route.flightType;
                    }
                }
                // The checked rate replaces any rate taken from the bundle. refreshTotalPrice
                // later uses it to format the total.
                model.exchangeRate = CommonUtils.checkExchangeRate(result.data.exchangeRate, getRootView());

                model.bookingResult = result;
                // Caps the party at the cabin's seat count but never above 9. For example,
                // totalCabinNum 4 gives 4, 12 gives 9, and no cabin gives 9. checkPassengers picks
                // its limit message by whether this equals 9.
                model.maxPassengerCount = result.data.cabin != null ? Math.min(result.data.cabin.totalCabinNum,
                        9) : 9;
                // Restoring runs before showPassengers, because it replaces the contents of
                // model.passengers with the filtered autofill passengers.
                if (model.isInter) {
                    restoreInterAutoFill(model.bookingResult);
                } else {
                    restoreInlandAutoFill(model.inlandBooking);
                }
                ((OrderFillView) view).showPassengers(model.passengers);
                ((OrderFillView) view).showFlightInfo(result.data.flightInfos.get(0));
                if (model.bookingResult.data != null && model.bookingResult.data.note != null
                        && !TextUtils.isEmpty(model.bookingResult.data.note.changeNotice)) {
                    ((OrderFillView) view).showChangeNotice(model.bookingResult.data.note.changeNotice);
                }
            }
            break;
        // A null response or one without data still submits. handleError sends a failed check here
        // with null, so a network error on the name check does not block the order.
        case 2:
            PassengerNameValidateResult namevalidate = (PassengerNameValidateResult) response;
            if (namevalidate == null || namevalidate.data == null) {
                submitInterOrder(false);
                return;
            }
            // Code 20 shows the server's pinyinCheckInfo in a confirm dialog. The order goes out
            // from this branch only if that dialog's listener sends it.
            if (namevalidate.bstatus.code == 20) {
                ((OrderFillView) view).showLoading();
                ((OrderFillView) view).showConfirmDialog(namevalidate.data.pinyinCheckInfo,
                        getString(R.string.confirm), getString(R.string.msg_passenger_name_error),
                        new CancelAction(this), null);
            } else {
                submitInterOrder(false);
            }
            break;
        // All inland order codes are handled the same way. The flow goes on only when
        // OrderResultHandler.validateOrderResult accepts the result.
        case 272:
        case 273:
        case 274:
            ((OrderFillView) view).showLoading();
            FlightOrderDetailResult uiResult = (FlightOrderDetailResult) response;
            if (OrderResultHandler.validateOrderResult((OrderFillView) view, this,
                    uiResult)) {
                boolean saveLocal;
                // The order is stored locally when the server sets saveLocal, or when loginStatus
                // is "40", "42" or "43". In those three cases the user is also logged out first.
                if (uiResult.data.submitData != null && uiResult.data.submitData.saveLocal) {
                    saveLocal = true;
                } else if (uiResult.data.submitData != null
                        && ("40".equals(uiResult.data.submitData.loginStatus)
                                || "42".equals(uiResult.data.submitData.loginStatus) || "43"
                                    .equals(uiResult.data.submitData.loginStatus))) {
                    UserManager.getInstance().logout();
                    saveLocal = true;
                } else {
                    saveLocal = false;
                }
                if (saveLocal) {
                    LocalOrderConverter.buildLocalOrder(uiResult);
                }
                // Besides the order data, payment gets the path flag, model.taxTotal and, when
                // present, the inland booking under "refund_info".
                Bundle bundle = new Bundle();
                bundle.putSerializable("info_from_order_fill", uiResult.data);
                bundle.putBoolean("is_inter", model.isInter);
                bundle.putBoolean("is_from_orderfill", true);
                bundle.putDouble("PRICE_TAX", model.taxTotal);
                if (model.inlandBooking != null) {
                    bundle.putSerializable("refund_info", model.inlandBooking);
                }
                ((OrderFillView) view).replaceActivity(PaymentActivity.class, bundle);
            }
            break;
        // The inter order goes on only when OrderResultHandler.handleOrderResult accepts it. A
        // further step needs an order number whose first entry is not null.
        case 275:
            ((OrderFillView) view).showLoading();
            FlightOrderDetailResult result2 = (FlightOrderDetailResult) response;

            if (OrderResultHandler.handleOrderResult((OrderFillView) view, this, result2)) {
                model.orderDetail = result2;
                if (model.orderDetail != null && model.orderDetail.data != null
                        && model.orderDetail.data.submitData != null
                        && model.orderDetail.data.orderDetailData != null
                        && model.orderDetail.data.orderDetailData.orderInfo != null
                        && !ArrayUtils.isEmpty(model.orderDetail.data.orderDetailData.orderInfo.orderNo)
                        && model.orderDetail.data.orderDetailData.orderInfo.orderNo.get(0) != null) {
                    boolean saveLocal;
                    if (model.orderDetail.data.submitData.saveLocal) {
                        saveLocal = true;
                    } else if ("40".equals(model.orderDetail.data.submitData.loginStatus)
                            || "42".equals(model.orderDetail.data.submitData.loginStatus)
                            || "43".equals(model.orderDetail.data.submitData.loginStatus)) {
                        saveLocal = true;
                        UserManager.getInstance().logout();
                    } else {
                        saveLocal = false;
                    }
                    if (saveLocal) {
                        LocalOrderConverter.buildLocalOrder(model.orderDetail);
                    }

                    // Payment opens directly only when the server sent no unConfirmContent and
                    // ticketType is not 1. Otherwise the order detail screen is opened for the
                    // stored local order.
                    if (TextUtils.isEmpty(model.orderDetail.data.submitData.unConfirmContent) && model.bookingResult.data.ticketType != 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info_from_order_fill", model.orderDetail.data);
                        bundle.putBoolean("is_from_orderfill", true);
                        bundle.putBoolean("is_inter", model.isInter);
                        ((OrderFillView) view).replaceActivity(PaymentActivity.class, bundle);
                    } else {
                        // The lookup uses the first order number's mainNo. If the cache has no
                        // entry for it, no screen opens and the form stays.
                        FlightNewLocalOrderInfoList.LocalOrderInfo info = 
                                LocalOrderCache.getLocalOrder(model.orderDetail.data.orderDetailData.orderInfo.orderNo
                                        .get(0).mainNo);
                        if (info != null) {
                            FlightOrderDetailParam param = OrderDetailParamFactory.toOrderDetailParam(info);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FlightOrderDetailParam", param);
                            bundle.putString("money_code", info.moneyCode);
                            ((OrderFillView) view).replaceActivity(OrderDetailActivity.class,
                                    bundle);
                            ((OrderFillView) view).finish();
                        }
                    }
                }
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Mirrors handleBookingResponse's codes for failed requests. The loading call matches the one
     * the success branches make first.
     */
    public void handleError(int requestCode) {
        switch(requestCode) {
        // A failed booking load offers cancel and retry choices, each backed by a listener built
        // around this presenter.
        case 1:
            ((OrderFillView) view).showLoading();
            ((OrderFillView) view).onPageShow();
            ((OrderFillView) view).showConfirmDialog(getString(R.string.net_user_error),
                    getString(R.string.string_cancel), getString(R.string.string_retry),
                    new GoToFlightListClickListener(this), new DismissClickListener(this));
            break;
        case 2:
            // A failed name check is treated like an empty answer, which submits the inter order
            // without confirmation.
            handleBookingResponse(null, 2);
            break;
        case 272:
        case 273:
        case 274:
        // A failed submit only shows a message and leaves the filled form in place, so the user
        // can send it again.
        case 275:
            ((OrderFillView) view).showLoading();
            ((OrderFillView) view).showMessage(getString(R.string.net_user_error));
            break;
        default:
            break;
        }
    }
    
    /**
     * Needs model.ttsParam and model.bookingResult.data to be present, which holds once case 1 has
     * accepted a result. The answer comes back as code 275.
     */
    public void submitInterOrder(boolean confirmNoCheck) {
        OrderSubmitParam param = new OrderSubmitParam();
        param.uuid = UserManager.getInstance().getUserUuid();
        param.uname = UserManager.getInstance().getUserName();
        param.userid = UserManager.getInstance().getUserId();

        param.imgsize = model.ttsParam.imgsize;
        param.flightInfo = model.bookingResult.data.flightInfos;
        param.extparams = model.bookingResult.data.extparams;
        param.ttsSource = model.bookingResult.data.ttsSource;
        param.verifySerial = model.bookingResult.data.verifySerial;
        param.flightType = model.bookingResult.data.flightType;
        param.ignoreParam = model.bookingResult.data.ignoreParam;
        param.ticketType = model.bookingResult.data.ticketType;
        param.confirmNoCheck = false;
        param.oneBillType = model.bookingResult.data.oneBillType;
        param.vendor = model.bookingResult.data.vendorInfo;
        // The request gets the list returned by ListCloneUtils.cloneList, not the model list
        // itself.
        param.passengers = ListCloneUtils.cloneList(model.passengers);
        param.isSelFromPassengerList = false;
        param.isSelFromContactList = true;
        // The caller's value is what is sent. From handleBookingResponse it is always false.
        param.confirmNoCheck = confirmNoCheck;
        // Contact fields are read from the view when the order is sent, not from the autofill
        // form.
        param.contact = new Contact(((OrderFillView) view).getContactName(), 
                ((OrderFillView) view).getContactPrenum(),
                ((OrderFillView) view).getContactPhone(), 
                ((OrderFillView) view).getContactEmail());
        ((OrderFillView) view).showError();
        submitRequest.request(param, 275);
        submitRequest.subscribe(new OrderListSubscriber(this));
    }
    
    /**
     * Builds the inland request from the converted booking and the view's contact fields. It reads
     * flightInfos.get(0), which the inland conversion always fills with one entry.
     */
    public void submitInlandOrder(boolean confirmNoCheck) {
        FlightInlandBookingParam param = new FlightInlandBookingParam();
        param.uname = UserManager.getInstance().getUserName();
        param.userid = UserManager.getInstance().getUserId();
        param.uuid = UserManager.getInstance().getUserUuid();
        param.ttsSource = model.bookingResult.data.ttsSource;
        param.vendorInfos = model.bookingResult.data.vendorInfo;
        param.flightInfo = model.bookingResult.data.flightInfos.get(0);
        param.priceInfo = model.bookingResult.data.inlandPriceInfo;
        param.bookType = model.bookingResult.data.bookType;
        param.extparams = model.bookingResult.data.extparams;
        param.contactInfo = new FlightInlandBookingParam$ContactInfo();
        // Stays null when there are no passengers. validateAndSubmit only calls this after the
        // passenger list was found non-empty.
        List<FlightInlandBookingParam$Passenger> passengers = null;
        if (!ArrayUtils.isEmpty(model.passengers)) {
            passengers = new ArrayList<FlightInlandBookingParam$Passenger>();
            for (Passenger p : model.passengers) {
                FlightInlandBookingParam$Passenger passenger = new FlightInlandBookingParam$Passenger();
                passenger.isChild = p.isChild;
                passenger.name = p.name;
                passenger.cardType = p.cardType;
                passenger.cardNo = p.getCardno();
                passenger.ageType = p.ageType;
                passenger.birthday = p.birthday;
                // Concatenation with an empty string turns gender into the string form the inland
                // request field holds.
                passenger.gender = p.gender + "";
                passenger.goPrice = p.goPrice;
                passenger.backPrice = p.backPrice;
                passenger.specialChild = false;
                passengers.add(passenger);
            }
        }
        param.passengers = passengers;
        param.cat = model.bookingResult.data.cat;
        param.isPack = model.bookingResult.data.isPack;
        param.confirmNoCheck = confirmNoCheck;
        param.contactInfo.name = ((OrderFillView) view).getContactName();
        param.contactInfo.phone = ((OrderFillView) view).getContactPhone();
        param.contactInfo.email = ((OrderFillView) view).getContactEmail();
        param.contactInfo.phonePrenum = ((OrderFillView) view).getContactPrenum();
        // bookType 1 or 5 gives 272, 3 gives 273, and anything else gives 274. All three are
        // handled alike in handleBookingResponse and handleError.
        int ordertype = 274;
        if (param.bookType == 1 || param.bookType == 5) {
            ordertype = 272;
        } else if (param.bookType == 3) {
            ordertype = 273;
        }
        ((OrderFillView) view).showError();
        submitRequest.request(param, ordertype);
        submitRequest.subscribe(new OrderListSubscriber(this));
    }
    
    /**
     * Despite its name, this saves the inland form too when model.isInter is false. Saving needs
     * the matching booking result to be non-null.
     */
    public void saveInterAutoFill() {
        if(model.isInter) {
            if(model.bookingResult != null) { // save inter
                InterAutoFillOrderForm form = new InterAutoFillOrderForm();
                ArrayList<Passenger> passengers = new ArrayList<Passenger>();
                // Null entries are skipped and the others are cloned into the form. The view then
                // fills the rest of the form before it is cached under a key that
                // restoreInterAutoFill reads.
                for(Passenger p : model.passengers) {
                    if(p != null) {
                        passengers.add(p.clone());
                    }
                }
                form.passengers = passengers;
                ((OrderFillView)view).fillInterForm(form);
                CacheUtils.putObject("inter_flight_local_order_auto_fill_info", form);
            }
        } else {
            saveInlandAutoFill();
        }
    }
    
    /**
     * Same as the inter save, under the inland key. It runs only when an inland booking exists.
     */
    private void saveInlandAutoFill() {
        if (model.inlandBooking != null) {
            InlandAutoFillOrderForm form = new InlandAutoFillOrderForm();
            ArrayList<Passenger> passengers = new ArrayList<Passenger>();
            for (Passenger p : model.passengers) {
                if(p != null) {
                    passengers.add(p.clone());
                }
            }
            form.passengers = passengers;
            ((OrderFillView) view).fillInlandForm(form);
            CacheUtils.putObject("inland_flight_local_order_auto_fill_info", form);
        }
    }
    
    /**
     * Filters the cached inter passengers against this booking. It drops a passenger with no card
     * type or number, a child when sellChild is false, an ageType 2 when baby2Man is false, and
     * any card type this booking does not list. Age types are recomputed from the departure date
     * first.
     */
    private void restoreInterAutoFill(BookingResult result) {
        if(result == null || result.data == null) {
            return;
        }
        InterAutoFillOrderForm form = CacheUtils.getObject("inter_flight_local_order_auto_fill_info", InterAutoFillOrderForm.class);
        if(form != null) {
            List<Passenger> passengers = form.passengers;
            if(!ArrayUtils.isEmpty(passengers)) {
                Iterator<Passenger> iter = passengers.iterator();
                while(iter.hasNext()) {
                    Passenger p = iter.next();
                    if (TextUtils.isEmpty(p.cardType) || TextUtils.isEmpty(p.getCardno())) {
                        iter.remove();
                        continue;
                    }
                    // The age type depends on the departure date, so a passenger cached for an
                    // earlier trip can change group before the checks below.
                    p.initAgeType(result.data.getDepDateStr());
                    if (!result.data.sellChild && p.getAgeType() == 1) {
                        iter.remove();
                        continue;
                    }
                    if(!result.data.baby2Man && p.getAgeType() == 2) {
                        iter.remove();
                        continue;
                    }
                    boolean contains = false;
                    if (model.bookingResult != null && model.bookingResult.data != null
                            && !ArrayUtils.isEmpty(model.bookingResult.data.cardType)) {
                        List<BookingResult$CardType> cardTypes = model.bookingResult.data.cardType;
                        int size = cardTypes.size();
                        for (int i = 0; i < size; i++) {
                            // The match ignores case. For example, a cached "pp" is kept when the
                            // booking offers "PP". The inland restore compares with exact case and
                            // would drop it.
                            if (p.cardType.equalsIgnoreCase(cardTypes.get(i).type)) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    // The card fields are cleared and then the passenger is removed, so a cleared
                    // passenger never reaches model.passengers.
                    if (!contains) {
                        p.cardType = "";
                        p.setCardno("");
                        p.invalidday = "";
                        p.cardlssuePlace2Code = "";
                        p.cardlssuePlaceName = "";
                        // remove invalid passenger
                        iter.remove();
                    }
                }
            }
            // Only passengers also found in the local passenger store survive this step.
            passengers = mergeWithLocalPassengers(passengers);
            // Clears and refills the existing list so its instance stays the same, which keeps any
            // reference the view holds to it.
            if (model.passengers != null) {
                model.passengers.clear();
                model.passengers.addAll(passengers);
            }
            // Adds a leading plus when it is missing. For example, "86" becomes "+86" and "+86"
            // stays as it is.
            if(!TextUtils.isEmpty(form.contactPrenum) && !"+".equals(String.valueOf(form.contactPrenum.charAt(0)))) {
                form.contactPrenum = "+" + form.contactPrenum;
            }
            ((OrderFillView)view).restoreInterForm(form);
        }
    }
    
    /**
     * Inland counterpart of restoreInterAutoFill. Child and infant passengers depend on the
     * matching price entries rather than on flags, and a null priceInfo skips restoring entirely.
     */
    private void restoreInlandAutoFill(InlandBookingResult result) {
        if(result == null || result.data == null || result.data.priceInfo == null) {
            return;
        }
        InlandAutoFillOrderForm form = CacheUtils.getObject("inland_flight_local_order_auto_fill_info", InlandAutoFillOrderForm.class);
        if(form != null) {
            List<Passenger> passengers = form.passengers;
            if(!ArrayUtils.isEmpty(passengers)) {
                Iterator<Passenger> iter = passengers.iterator();
                while (iter.hasNext()) {
                    Passenger p = iter.next();
                    if (TextUtils.isEmpty(p.cardType) || TextUtils.isEmpty(p.getCardno())) {
                        iter.remove();
                        continue;
                    }
                    // Here the departure date comes from the inland result itself, not from its
                    // data.
                    p.initAgeType(result.getDepDateStr());
                    if (result.data.priceInfo.child == null && p.getAgeType() == 1) {
                        iter.remove();
                        continue;
                    }
                    if (result.data.priceInfo.baby == null && p.getAgeType() == 2) {
                        iter.remove();
                        continue;
                    }
                    boolean contains = false;
                    if(result.data.cardTypes != null) {
                        for (BookingResult$CardType cardType : result.data.cardTypes) {
                            // Card types are compared with exact case, unlike the inter path.
                            if (p.cardType.equals(cardType.type)) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    if (!contains) {
                        // remove invalid passenger
                        iter.remove();
                    }
                }
            }
            // Same merge and in-place refill as the inter restore.
            passengers = mergeWithLocalPassengers(passengers);
            if(model.passengers != null) {
                model.passengers.clear();
                model.passengers.addAll(passengers);
            }
            // Same plus prefix rule, applied to the inland form's phone prefix field.
            if(!TextUtils.isEmpty(form.contactPhonePrenum) && !"+".equals(String.valueOf(form.contactPhonePrenum.charAt(0)))) {
                form.contactPhonePrenum = "+" + form.contactPhonePrenum;
            }
            ((OrderFillView)view).restoreInlandForm(form);
        }
    }
    
    /**
     * Keeps a cached passenger only if indexOf finds it in PassengerUtils.loadPassengers(), which
     * is an equals-based match. When the stored copy is not fullEqual, the stored copy replaces
     * it. For example, a passenger whose card number was edited in the stored list comes back with
     * that new number.
     */
    private List<Passenger> mergeWithLocalPassengers(List<Passenger> passengers) {
        List<Passenger> localPassengers = PassengerUtils.loadPassengers();
        List<Passenger> newPassengers = new ArrayList<Passenger>();
        boolean changed = false;
        for (Passenger p : passengers) {
            int index = localPassengers.indexOf(p);
            if(index != -1) {
                Passenger other = localPassengers.get(index);
                if (!other.fullEqual(p)) {
                    newPassengers.add(localPassengers.get(index));
                    changed = true;
                } else {
                    newPassengers.add(p);
                }
            }
        }
        // The view is told once, and only when at least one passenger was replaced by its stored
        // copy.
        if (changed) {
            ((OrderFillView) view).notifyPassengersChanged();
        }
        return newPassengers;
    }
    
    /**
     * The first failing check shows its toast and stops. Passing all the common contact checks
     * sets success, and then the inter or inland steps run.
     */
    public void validateAndSubmit() {
        boolean success = false;
        String name = ((OrderFillView)view).getContactName();
        String email = ((OrderFillView)view).getContactEmail();
        String prenum = ((OrderFillView)view).getContactPrenum();
        String phone = ((OrderFillView)view).getContactPhone();
        // An empty passenger list is checked first, so none of the code paths below ever sees zero
        // passengers.
        if(model.passengers.size() == 0) {
            ((OrderFillView)view).showToast(getString(R.string.passenger_tip));
        } else if(TextUtils.isEmpty(name) || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(prenum) || TextUtils.isEmpty(phone)) {
            ((OrderFillView)view).showToast(getString(R.string.contact_info_tip));
        } else if(!CommonUtils.isEmail(email)) {
            ((OrderFillView)view).showToast(getString(R.string.contact_email_tip));
        } else if (checkRepeatPassenger(model.passengers)) {
            ((OrderFillView)view).showToast(getString(R.string.passenger_repeat_tip));
        } else {
            // Codes 1 to 4 from checkNameFormat are all rejected here. Code 1 shows the contact
            // info tip and codes 2 to 4 show the check tip.
            int resultCode = PassengerUtils.checkNameFormat(name);
            if(resultCode == 1) {
                ((OrderFillView)view).showToast(getString(R.string.contact_info_tip));
            } else if(resultCode == 2) {
                ((OrderFillView)view).showToast(getString(R.string.contact_check_tip));
            } else if(resultCode == 3) {
                ((OrderFillView)view).showToast(getString(R.string.contact_check_tip));
            } else if (resultCode == 4) {
                ((OrderFillView)view).showToast(getString(R.string.contact_check_tip));
            } else if(!"86".equals(prenum) && (phone.length() > 15 || phone.length() < 6)) {
                ((OrderFillView)view).showToast(getString(R.string.contact_check_tip));
            } else if(!ValidationUtils.isMobileNumber(phone) && "86".equals(prenum)) {
                ((OrderFillView)view).showToast(getString(R.string.contact_check_tip));
            } else if(email.length() > 50) {
                ((OrderFillView)view).showToast(getString(R.string.email_error));
            } else {
                success = true;
            }
        }
        if(success) {
            if(model.isInter) {
                // The model fields are reused as per-person sums over all price entries.
                // totalGoPrice adds preferPrice when isSupportPrefer is set and adultPrice
                // otherwise. totalBackPrice adds adultTax. The other two add child price and tax
                // only when sellChild is true.
                if(!ArrayUtils.isEmpty(model.bookingResult.data.priceInfo)) {
                    model.totalGoPrice = 0;
                    model.totalBackPrice = 0;
                    model.totalConstructionFee = 0;
                    model.totalFuelFee = 0;
                    for(BookingResult$PriceInfo info : model.bookingResult.data.priceInfo) {
                        if(info != null) {
                            if (info.isSupportPrefer) {
                                // For example, two entries with adultPrice 100 and 150 and
                                // adultTax 20 and 30, without prefer prices, give totalGoPrice 250
                                // and totalBackPrice 50.
                                model.totalGoPrice = DoubleArithmetic.add2(model.totalGoPrice, 
                                        ValidationUtils.parseDoubleOrZero(info.preferPrice));
                            } else {
                                model.totalGoPrice = DoubleArithmetic.add2(model.totalGoPrice, 
                                        ValidationUtils.parseDoubleOrZero(info.adultPrice));
                            }
                            model.totalBackPrice = DoubleArithmetic.add2(model.totalBackPrice, ValidationUtils.parseDoubleOrZero(info.adultTax));
                            if(model.bookingResult.data.sellChild) {
                                model.totalConstructionFee = DoubleArithmetic.add2(model.totalConstructionFee, ValidationUtils.parseDoubleOrZero(info.childPrice));
                                model.totalFuelFee = DoubleArithmetic.add2(model.totalFuelFee, ValidationUtils.parseDoubleOrZero(info.childTax));
                            }
                        }
                    }
                }
                // A familiar-name hit returns before autofill is saved. Because
                // checkFamiliarPassenger fires at most once, the next tap goes through.
                if (checkPassengers()) {
                    if(checkFamiliarPassenger()) {
                        return;
                    }
                    // A child is priced with the summed child price and tax. Everyone else gets
                    // the summed plain adultPrice, preferPrice ignored, plus totalBackPrice. With
                    // the numbers above, an adult gets price 250, tax 50 and total 300.
                    for (Passenger passenger : model.passengers) {
                        double price = 0;
                        if (passenger.ageType == 1) {
                            passenger.passengerPrice = ValidationUtils.stripTrailingZeros(model.totalConstructionFee);
                            passenger.tax = ValidationUtils.stripTrailingZeros(model.totalFuelFee);
                            passenger.priceType = model.bookingResult.data.priceTypeDesc.child.value;
                            passenger.ageTypeDesc = model.bookingResult.data.priceTypeDesc.child.display;
                            price = DoubleArithmetic.add2(model.totalConstructionFee, model.totalFuelFee);
                        } else {
                            double adultPrice = 0;
                            if(!ArrayUtils.isEmpty(model.bookingResult.data.priceInfo)) {
                                for(BookingResult$PriceInfo info : model.bookingResult.data.priceInfo) {
                                    if(info != null) {
                                        adultPrice = DoubleArithmetic.add2(adultPrice, ValidationUtils.parseDoubleOrZero(info.adultPrice));
                                    }
                                }
                            }
                            passenger.passengerPrice = ValidationUtils.stripTrailingZeros(adultPrice);
                            passenger.priceType = model.bookingResult.data.priceTypeDesc.adult.value;
                            passenger.ageTypeDesc = model.bookingResult.data.priceTypeDesc.adult.display;
                            price = DoubleArithmetic.add2(adultPrice, model.totalBackPrice);
                            passenger.tax = ValidationUtils.stripTrailingZeros(model.totalBackPrice);
                        }
                        passenger.totalPrice = ValidationUtils.stripTrailingZeros(price);
                        // The birthday is rewritten in yyyy-MM-dd form before it goes into the
                        // name check and the later order.
                        passenger.birthday = DateTimeUtils.printCalendarByPattern(DateTimeUtils.getCalendar(passenger.birthday),
                                "yyyy-MM-dd");
                    }
                    // The name check answer arrives as code 2, and that branch calls
                    // submitInterOrder.
                    PassengerNameValidateParam param = new PassengerNameValidateParam();
                    param.contactName = ((OrderFillView)view).getContactName();
                    param.passengers = param.convert(model.passengers);
                    ((OrderFillView)view).showError();
                    validateRequest.request(param, 2);
                    validateRequest.subscribe(new OrderListSubscriber(this));
                }
            } else {
                // An inland booking expires avInvalidTime minutes after curCalender. For example,
                // 10:00 plus 20 minutes means a submit after 10:20 shows the expiry dialog and
                // stops.
                boolean error = false;
                if (model.bookingResult.data.curCalender != null && model.bookingResult.data.avInvalidTime > 0) {
                    Calendar calendar = Calendar.getInstance();
                    // Works on a clone so that add() does not move the booking's own calendar.
                    Calendar c = (Calendar) model.bookingResult.data.curCalender.clone();
                    c.add(Calendar.MINUTE, model.bookingResult.data.avInvalidTime);
                    if (calendar.after(c)) {
                        ((OrderFillView) view).showDialog(getString(R.string.order_fill_invalid_time),
                                getString(R.string.string_sure), new GoToFlightListOkListener(this));
                        error = true;
                    }
                }
                if(error || !checkPassengers()) {
                    return;
                }
                // The inland path runs its own contact checks again, with inland-specific
                // messages, on values re-read from the view.
                boolean passed = false;
                name = ((OrderFillView)view).getContactName();
                phone = ((OrderFillView)view).getContactPhone();
                prenum = ((OrderFillView)view).getContactPrenum();
                int resultCode = PassengerUtils.checkNameFormat(name);
                if (resultCode == 1) {
                    ((OrderFillView)view).showToast(getString(R.string.contact_name_tip));
                } else if (resultCode >= 2 && resultCode <= 4) {
                    ((OrderFillView)view).showToast(getString(R.string.contact_name_invalid_tip));
                    passed = true;
                } else if (TextUtils.isEmpty(phone)) {
                    ((OrderFillView)view).showToast(getString(R.string.contact_phone_tip));
                } else if(!"86".equals(prenum) && (phone.length() > 15 || phone.length() < 6)) {
                    ((OrderFillView)view).showToast(getString(R.string.phone_error));
                } else if(!ValidationUtils.isMobileNumber(phone) && "86".equals(prenum)) {
                    ((OrderFillView)view).showToast(getString(R.string.phone_error));
                } else {
                    passed = true;
                }
                if(!passed || checkFamiliarPassenger()) {
                    return;
                }
                // Inland orders skip the name check and are sent straight away.
                submitInlandOrder(false);
            }
            // Reached after an inter path that passed the common checks and did not return on the
            // familiar check, even if checkPassengers failed, and after an inland submit.
            saveInterAutoFill();
        }
    }
    
    
    /**
     * Opens the passenger list with request code 2. Its result replaces model.passengers in
     * onActivityResult.
     */
    public void openPassengerList() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("added_passenger", (Serializable) model.passengers);
        bundle.putString("passenger_depart_date",
                model.bookingResult.data.getDepDateStr());
        bundle.putBoolean("is_sell_child_ticket", model.bookingResult.data.sellChild);
        // This cast relies on onCreate having created warnings as an ArrayList.
        bundle.putStringArrayList("card_type_filter_list", (ArrayList<String>) model.warnings);
        bundle.putBoolean("is_inter", model.isInter);

        ((OrderFillView)view).startActivityForResult(PassengerListActivity.class, bundle, 2);
        ((OrderFillView)view).overridePendingTransition(R.anim.up, R.anim.none);
    }

    /**
     * The inter total sums, over every price entry, each group's price times its head count plus
     * its tax times its head count. The inland total comes from model.calculateFees.
     */
    public void refreshTotalPrice() {
        if (model.passengers != null) {
            if (model.isInter) {
                List<Passenger> passengers = model.passengers;
                double total = 0;
                if (!ArrayUtils.isEmpty(model.bookingResult.data.priceInfo)) {
                    int size = model.bookingResult.data.priceInfo.size();
                    double convertedTotal = 0;
                    double priceTotal = 0;
                    double taxTotal = 0;
                    for (int i = 0; i < size; i++) {
                        BookingResult$PriceInfo info = model.bookingResult.data.priceInfo.get(i);
                        int adultTaxCount = 0;
                        int adultCount = 0;
                        int childCount = 0;
                        // Age types are recomputed against the departure date on every entry. Only
                        // ageType 1 counts as a child and everyone else counts at the adult rate,
                        // so adultTaxCount always equals adultCount.
                        for (Passenger passenger : passengers) {
                            passenger.initAgeType(model.bookingResult.data.getDepDateStr());
                            if (passenger.ageType == 1) {
                                childCount++;
                                continue;
                            }
                            adultTaxCount++;
                            adultCount++;
                        }
                        double adultTax = ValidationUtils.parseDoubleOrZero(info.adultTax);
                        double childTax = ValidationUtils.parseDoubleOrZero(info.childTax);
                        double adultPrice = ValidationUtils.parseDoubleOrZero(info.adultPrice);
                        double childPrice = ValidationUtils.parseDoubleOrZero(info.childPrice);
                        // For example, 2 adults and 1 child on one entry with adultPrice 100,
                        // childPrice 60, adultTax 20 and childTax 10 give prices 200 + 60 = 260,
                        // tax 40 + 10 = 50, and a total of 310.
                        double[] prices = {DoubleArithmetic.multiply2(adultPrice, adultCount),
                                DoubleArithmetic.multiply2(childPrice, childCount)};
                        // Summing through BigDecimal built from strings avoids binary rounding in
                        // the addition. Zero parts are skipped, which does not change the sum.
                        BigDecimal sum = new BigDecimal(Double.toString(0.0));
                        for (int j = 0; j < 2; j++) {
                            if (prices[j] != 0.0) {
                                sum = sum.add(new BigDecimal(Double.toString(prices[j])));
                            }
                        }
                        priceTotal = DoubleArithmetic.add2(priceTotal, sum.doubleValue());
                        convertedTotal = DoubleArithmetic.add2(convertedTotal,
                                DoubleArithmetic.add2(DoubleArithmetic.multiplyString(info.convertAdultPrice, adultCount),
                                DoubleArithmetic.multiplyString(info.convertChildPrice, childCount)));
                        taxTotal = DoubleArithmetic.add2(taxTotal,
                                DoubleArithmetic.add2(DoubleArithmetic.multiply2(adultTax, adultTaxCount),
                                DoubleArithmetic.multiply2(childTax, childCount)));
                    }
                    total = DoubleArithmetic.add2(priceTotal, taxTotal);
                }
                // The total is shown even when passengers is null, using the last stored
                // totalPrice formatted with the current exchange rate.
                model.totalPrice = total;
            } else {
                model.totalPrice = model.calculateFees(model.passengers);
            }
        }
        ((OrderFillView)view).showTotalPrice(CommonUtils.formatPrice(String.valueOf(model.totalPrice),
                model.exchangeRate));
    }
    
    /**
     * Compares every ordered pair with i not equal to j, so each pair is tested in both
     * directions. A pair is tested only when the second passenger has a card number, a name and a
     * birthday. The first isRepeat hit returns true.
     */
    private boolean checkRepeatPassenger(List<Passenger> passengers) {
        if (!ArrayUtils.isEmpty(passengers)) {
            int size = passengers.size();
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (i != j) {
                        Passenger p = passengers.get(i);
                        Passenger other = passengers.get(j);
                        if (p != null && other != null && other.getCardno() != null
                                && other.name != null && other.birthday != null
                                && p.isRepeat(other)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Runs the checks in order and stops at the first failure: party size, document expiry, age
     * type, then the cabin counts.
     */
    private boolean checkPassengers() {
        if (model.passengers.size() <= model.maxPassengerCount) {
            Calendar depCalendar = null;
            if (model.bookingResult != null && model.bookingResult.data != null
                    && !TextUtils.isEmpty(model.bookingResult.data.getDepDateStr())) {
                depCalendar = DateTimeUtils.getCalendar(model.bookingResult.data.getDepDateStr());
            }
            boolean valid = false;
            for (Passenger p : model.passengers) {
                // A document must stay valid on or after the departure date. For example, an
                // invalidday one day before departure fails. With no expiry date or no departure
                // date, only card type "NI" passes.
                if (p != null && !TextUtils.isEmpty(p.invalidday) && depCalendar != null) {
                    Calendar calendar = DateTimeUtils.getCalendar(p.invalidday);
                    valid = calendar.compareTo(depCalendar) >= 0;
                } else if (p != null && "NI".equals(p.cardType)) {
                    valid = true;
                } else {
                    valid = false;
                }
                // A null passenger is never valid, so the method returns here before
                // p.getAgeType() is called. The counting loop below therefore sees no nulls.
                if (!valid) {
                    ((OrderFillView) view).showToast(getString(R.string.document_date_invalid));
                    return false;
                }
                if (p.getAgeType() == 1 && !model.bookingResult.data.sellChild) {
                    ((OrderFillView) view).showToast(getString(R.string.child_ticket_not_support));
                    return false;
                }
                // Age types 2 and 3 are always rejected, so the counting loop only meets 0 and 1.
                if (p.getAgeType() == 2 || p.getAgeType() == 3) {
                    ((OrderFillView) view).showToast(getString(R.string.baby_ticket_not_support));
                    return false;
                }
            }
            int adultNum = 0;
            int babyNum = 0;
            int passengerNum = 0;
            int childNum = 0;
            for (Passenger p : model.passengers) {
                // The counters keep the names as they stand. Age type 0 adds to passengerNum and
                // childNum, and age type 1 adds to adultNum and babyNum.
                if (p.getAgeType() == 0) {
                    passengerNum++;
                    childNum++;
                } else if (p.getAgeType() == 1) {
                    adultNum++;
                    babyNum++;
                } else {
                    Logger.log("passenger ageType error");
                    continue;
                }
            }
            if (model.bookingResult.data.cabin != null) {
                if (passengerNum > model.bookingResult.data.cabin.adultCabinNum) {
                    ((OrderFillView) view).showToast(getString(R.string.order_fill_adult_cabin_unenable));
                    return false;
                }
                if (adultNum > model.bookingResult.data.cabin.childCabinNum) {
                    ((OrderFillView) view).showToast(getString(R.string.order_fill_child_cabin_unenable));
                    return false;
                }
                // For example, with childNumPerAdult 2, one ageType 0 passenger and three ageType
                // 1 passengers give 2 × 1 = 2, which is less than 3, so the order is rejected with
                // the limit in the message.
                if (model.bookingResult.data.childNumPerAdult * childNum < adultNum) {
                    ((OrderFillView) view).showToast(getString(R.string.order_fill_infant_cabin_unenable)
                            + model.bookingResult.data.childNumPerAdult
                            + getString(R.string.order_fill_infant_cabin_unenable_end));
                    return false;
                }
            }
            return true;
        } else {
            // A limit of 9 means the cabin allowed at least 9 seats, so the general party limit
            // message is shown. A smaller limit means the cabin ran short.
            if (model.maxPassengerCount == 9) {
                ((OrderFillView) view).showToast(getString(R.string.msg_passenger_num_limit));
            } else {
                ((OrderFillView) view).showToast(getString(R.string.msg_cabin_lack));
            }
            return false;
        }
    }
    
    /**
     * Runs at most once per presenter. The first time a "PP" passenger's lastName followed by
     * firstName is similar to the contact name, it sets ticketCheckDone, shows a tip and returns
     * true so the caller stops. Later calls always return false.
     */
    private boolean checkFamiliarPassenger() {
        if (!model.ticketCheckDone) {
            boolean familiar = false;
            if (!ArrayUtils.isEmpty(model.passengers)) {
                StringBuilder sb = new StringBuilder();
                String contactName = ((OrderFillView) view).getContactName();
                for (Passenger p : model.passengers) {
                    sb.setLength(0);
                    if (p != null && "PP".equals(p.cardType)) {
                        sb.append(p.lastName).append(p.firstName);
                        if (CommonUtils.isSimilarString(sb.toString(), contactName)) {
                            familiar = true;
                            break;
                        }
                    }
                }
            }
            if (familiar) {
                model.ticketCheckDone = true;
                ((OrderFillView) view).showToast(getString(R.string.familiar_tip));
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onDestroy() {
        // view is cleared first. Any handler that runs after this and casts view would meet null.
        view = null;
        // Each controller is cancelled and dropped, so no answer is delivered to the handlers
        // after destruction.
        if(bookingRequest != null) {
            bookingRequest.cancel();
            bookingRequest = null;
        }
        if(validateRequest != null) {
            validateRequest.cancel();
            validateRequest = null;
        }
        if(submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Cancelled screens change nothing.
        if(resultCode == -1) {
            if(requestCode == 2) {
                // Only passengers marked isChecked are kept, and the model gets a new list
                // instance.
                List<Passenger> list = (List<Passenger>) intent.getSerializableExtra("passengerlist");
                List<Passenger> checked = new ArrayList<Passenger>();
                for (Passenger passenger : list) {
                    if (passenger.isChecked) {
                        checked.add(passenger);
                    }
                }
                model.passengers = checked;
                ((OrderFillView)view).showPassengers(model.passengers);
            } else if(requestCode == 3) {
                Passenger passenger = (Passenger) intent.getSerializableExtra("passengeradd");
                // Replaces the passenger at the index stored in onItemClick. An index of -1, when
                // indexOf did not find the passenger, leaves the list as it was.
                if (model.passengerCount != -1) {
                    PassengerUtils.replacePassenger(model.passengers.get(model.passengerCount),
                            passenger);
                    model.passengers.set(model.passengerCount, passenger);
                }
                ((OrderFillView)view).showPassengers(model.passengers);
            } else if(requestCode == 4) {
                // A prefix is applied only when the picker returned a non-empty value.
                CountryPrenumInfo info = (CountryPrenumInfo) intent.getSerializableExtra("tag_index");
                if(info != null && !TextUtils.isEmpty(info.prenum)) {
                    ((OrderFillView)view).setPrenum(info.prenum);
                }
            } else if(requestCode == 5) {
                ((OrderFillView)view).clearContactInfo();
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads. The OTA data and the warnings list are not saved,
        // and onCreate rebuilds the warnings.
        outState.putSerializable("param_uni_tts_av", 
                model.ttsParam);
        outState.putSerializable("added_passenger", (Serializable) model.passengers);
        outState.putInt("edit_passenger_index", model.passengerCount);
        outState.putSerializable("orderfill_booking_result", model.bookingResult);
        outState.putSerializable("inland_orderfill_booking_result", model.inlandBooking);
        outState.putSerializable("orderfill_exchangerate", model.exchangeRate);
        outState.putString("booking_code", model.currencyCode);
        outState.putBoolean("is_inter", model.isInter);
    }
    
    /**
     * Inter bookings pass null rules, because only the inland result supplies merged rules.
     */
    public void openTgqRules() {
        ((OrderFillView) view).showTgqRules(
                model.inlandBooking != null && model.inlandBooking.data != null
                        ? model.inlandBooking.data.getMergedTgqRules() : null,
                ((OrderFillView)view).getFlightTitle(model.bookingResult.data.flightInfos.get(0)));
    }

    public void onBackPressed() {
        // the currency was switched since the booking, so the flight list has to be reloaded
        if (!TextUtils.isEmpty(model.currencyCode) && !CommonUtils.getCurrencyCode().equals(model.currencyCode)) {
            ((OrderFillView)view).startActivity2(FlightListActivity.class);
            return;
        }
        // The normal case goes back with "direct_return" set to true instead of starting the
        // flight list again.
        Bundle bundle = new Bundle();
        bundle.putBoolean("direct_return", true);
        ((OrderFillView)view).openActivity(FlightListActivity.class, bundle);
    }

    @Override
    public void onItemClick(Object o) {
        // Stores the index of the tapped passenger so the edit result with code 3 can replace it
        // in place.
        Passenger p = (Passenger) o;
        ((OrderFillView)view).refresh();
        Bundle bundle = new Bundle();
        // indexOf uses equals, so with two equal passengers the first one's index is the one
        // stored.
        model.passengerCount = model.passengers.indexOf(p);
        bundle.putSerializable("edit_passenger", p);
        bundle.putString("passenger_depart_date",
                model.bookingResult.data.getDepDateStr());
        bundle.putString("passenger_add_from", "OrderFill");
        bundle.putStringArrayList("card_type_filter_list", (ArrayList<String>) model.warnings);
        ((OrderFillView)view).startActivityForResultWithFlag(PassengerAddActivity.class, bundle, 3, true);
    }

    @Override
    public void onItemLongClick(Object o) {
        // Offers a single delete entry. The removal is left to the RemovePassengerClickListener
        // that holds this presenter and the passenger.
        final Passenger p = (Passenger) o;
        ((OrderFillView)view).refresh();
        ((OrderFillView)view).showItemMenu(new String[] {getString(R.string.delete)}, 
                new RemovePassengerClickListener(this, p));
    }    
    
}

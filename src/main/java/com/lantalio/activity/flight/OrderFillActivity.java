/*
 * Fills and submits an international flight order, driven by the BookingResult and the passenger
 * list kept in the base class. setInitialData reads the search parameter from the intent. It then
 * either requests a booking or replays a restored one. handleMessage case 1 stores that result,
 * builds route views and shows the price. onSubmitValid checks passengers against cabin limits,
 * fills the per-passenger prices from its sums and asks for a name check, which case 2 handles
 * before submitOrder sends the order. Case 3 handles the submit reply, and handleSubmitResult
 * sends the user to the cashier, payment or order detail.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.bean.Contact;
import com.lantalio.bean.FInfos;
import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.FlightUniTTSAVParam;
import com.lantalio.bean.VendorRoute;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.booking.RoundwaySearchKey;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList.LocalOrderInfo;
import com.lantalio.bean.request.FlightOtaDetailParam;
import com.lantalio.bean.request.OrderSubmitParam;
import com.lantalio.bean.request.PassengerNameValidateParam;
import com.lantalio.bean.result.BookingResult;
import com.lantalio.bean.result.FlightInterOrderSubmitResult;
import com.lantalio.bean.result.FlightOtaDetailResult;
import com.lantalio.bean.result.PassengerNameValidateResult;
import com.lantalio.framework.db.response.CountryPreNum;
import com.lantalio.patch.model.response.BaseResult;
import com.lantalio.patch.util.NumberUtils;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.utils.CashierLauncher;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.EmailValidator;
import com.lantalio.utils.FlightInfoFiller;
import com.lantalio.utils.FlightInfoMerger;
import com.lantalio.utils.LocalOrderDao;
import com.lantalio.utils.OrderDataBinder;
import com.lantalio.utils.OrderFillViewBuilder;
import com.lantalio.utils.PassengerConverter;
import com.lantalio.utils.PriceCalculator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Order fill page for an international flight booking. The booking result drives route views,
 * prices, passenger limits and the submitted order, and server replies arrive through handleMessage
 * by message code.
 */
public class OrderFillActivity extends OrderFillActivityBase implements FlightInfoFiller {

	/**
	 * Upper bound for the passenger list, set in onSubmitValid as the smaller of the cabin's total
	 * seat count and 9; if the booking has no cabin it keeps its previous value, initially 0.
	 */
	private int passengersMaxCount;
	/**
	 * Search parameter read from the intent in setInitialData; it feeds the booking request and
	 * the image size in submitOrder, so both need it to be non-null.
	 */
	FlightUniTTSAVParam uniTtsAvParam;
	/**
	 * Set only by handleMessage case 1 or restored in onCreate; most methods below dereference its
	 * data without checking, so they rely on case 1 having succeeded.
	 */
	BookingResult bookingResult;
	/**
	 * Set in handleMessage case 3 and read by handleSubmitResult.
	 */
	FlightInterOrderSubmitResult submitResult;
	private Contact contact;
	private CountryPreNum country;
	/**
	 * When true, the displayed total and each passenger's foreign total come from the converted
	 * price fields instead of the local fare and tax sums.
	 */
	private boolean isForeignOrder = false;
	/**
	 * Built from the booking's exchange rate in case 1 and used to format the displayed price;
	 * saved with the page state so a restored page formats prices the same way.
	 */
	private ExchangeRate mExchangeRate;

	/**
	 * Writes into myBundle, the bundle onCreate reads back, under the same keys; the search
	 * parameter is copied straight from the intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		myBundle.putSerializable("param_uni_tts_av", getIntent().getSerializableExtra("param_uni_tts_av"));
		myBundle.putSerializable("added_passenger", (Serializable) passengers);
		myBundle.putInt("edit_passenger_index", editingPassengerIndex);
		myBundle.putSerializable("orderfill_booking_result", bookingResult);
		myBundle.putSerializable("orderfill_exchangerate", mExchangeRate);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// Back always returns to the OTA list page rather than simply finishing.
		qBackToActivity(OtaListActivity.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoration is gated on the passenger list key alone: when it is absent, the booking
		// result and exchange rate are not read either, and setInitialData then fetches a fresh
		// booking.
		if (myBundle != null) {
			if (myBundle.getSerializable("added_passenger") != null) {
				passengers = (List<Passenger>) myBundle.getSerializable("added_passenger");
				editingPassengerIndex = myBundle.getInt("edit_passenger_index");
				bookingResult = (BookingResult) myBundle.getSerializable("orderfill_booking_result");
				mExchangeRate = (ExchangeRate) myBundle.getSerializable("orderfill_exchangerate");
			}
		}
		setContentView(R.layout.inter_flight_order_fill);
	}

	@Override
	protected void handleMessage(Message msg) {
		int i = msg.what;
		switch (i) {
		case 5:
			// Posted 500 ms after setInitialData so the tip text has had time to lay out;
			// getLineCount reports 0 before layout. A tip that spans more than one line is
			// collapsed to one line with an ellipsis, the expand icon is shown, and the layout
			// becomes clickable.
			if (applyTicketWarmTipText.getLineCount() > 1) {
				applyTicketWarmTipText.setMaxLines(1);
				applyTicketWarmTipText.setEllipsize(TextUtils.TruncateAt.END);
				expandingWarmTipImage.setVisibility(View.VISIBLE);
				topWarmTipLayout.setOnClickListener(this);
			}
			break;
		case 1:
			BookingResult book = (BookingResult) msg.obj;
			boolean isBookingDataValid = true;
			hideLoadingDialog();
			hideErrorIndicate();
			hideIndicator();
			// A null reply or a reply without data is treated as a server error and offers a
			// retry; a reply with a non-zero status shows its description and returns before
			// anything is stored.
			if (book == null) {
				isBookingDataValid = false;
			} else if (book.data == null) {
				isBookingDataValid = false;
			}
			if (!isBookingDataValid) {
				showErrorIndicate(getString(R.string.net_server_error), new RetryOnErrorListener(this));
			} else {
				if (book.bstatus.code != 0) {
					showErrorIndicate(getString(R.string.tip_network_failed));
					int code = book.bstatus.code;
					String des = book.bstatus.des;
					DialogUtils.showAlert(getContext(), des, new ErrorDialogListener(this, code));
					return;
				}

				// For round-trip route types 5 and 6 from the OTA list, the original departure and
				// arrival cities and both dates are copied into a RoundwaySearchKey on the booking
				// data. Any exception here is only logged, so the page still loads without the
				// key.
				FlightOtaDetailParam param = (FlightOtaDetailParam) getIntent().getSerializableExtra("param_ota_list");
				FlightOtaDetailResult result = (FlightOtaDetailResult) getIntent().getSerializableExtra(
						"result_ota_list");
				if (param != null && result != null) {
					try {
						if (result.data != null && !ArrayUtils.isEmpty(result.data.routes)) {
							VendorRoute route = result.data.routes.get(0);
							switch (route.flightType) {
							case 5:
							case 6:
								RoundwaySearchKey key = new RoundwaySearchKey();
								key.departCity = param.dep;
								key.arriveCity = param.arr;
								key.leaveDate = param.goDate;
								key.backDate = param.backDate;
								key.flightType = route.flightType;
								book.data.setRoundwaySearchKey(key);
								break;
							}
						}
					} catch (Exception e) {
						AppLogger.logException(e);
					}
				}
				mExchangeRate = EmailValidator.toExchangeRate(book.data.exchangeRate);

				// Stored before the flight-info check so that the later price, submit and dialog
				// code can read it even when the route views are not built.
				bookingResult = book;

				// Without flight infos the route views and price are not built and an alert is
				// shown instead; otherwise only the first FInfos entry supplies the outbound and
				// return legs.
				if (ArrayUtils.isEmpty(bookingResult.data.flightInfos)) {
					showErrorIndicate(getString(R.string.tip_network_failed));
					DialogUtils.showAlert(getContext(), getString(R.string.tip_network_failed),
							new RetryNameValidateListener(this));
				} else {
					FInfos infos = bookingResult.data.flightInfos.get(0);
					if (infos == null) {
						AppLogger.log("route is null in buildOrdeFillItemView");
					} else {
						OrderFillViewBuilder.buildRouteViews(getContext(), infos.goInfos, infos.backInfos,
								passengerItemLayout);
					}
					currencySymbolText.setText(EmailValidator.getCurrencySymbol());
					onPassengerListChanged();
				}
				// A change notice from the server is shown as a separate dialog after the page is
				// built.
				if (bookingResult.data != null && bookingResult.data.note != null
						&& !TextUtils.isEmpty(bookingResult.data.note.changeNotice)) {
					DialogUtils.showNotice(this, bookingResult.data.note.changeTitle,
							bookingResult.data.note.changeNotice);
				}
			}
			break;
		case 2:
			PassengerNameValidateResult result1 = (PassengerNameValidateResult) msg.obj;
			// The confirm dialog appears only for status 20 with data, showing the server's pinyin
			// check text. Any other reply, including null, goes straight to submitOrder without a
			// second check, and the loading dialog stays up because submitOrder shows it again.
			if (result1 == null || result1.data == null || result1.bstatus.code != 20) {
				submitOrder(false);
			} else {
				hideLoadingDialog();
				DialogUtils.showConfirm(getContext(), result1.data.pinyinCheckInfo,
						getString(R.string.msg_passenger_name_error), getString(R.string.confirm), null,
						new PinyinConfirmListener(this));
			}
			break;
		case 3:
			boolean isSuccess = true;

			submitResult = (FlightInterOrderSubmitResult) msg.obj;
			hideErrorIndicate();
			hideLoadingDialog();
			// Only status 0 reaches handleSubmitResult. Codes 2, 3, 4, 6 and 9 to 13 each open a
			// non-cancelable dialog with the server description and their own listeners: code 2
			// offers retry or cancel, codes 3 and 4 an OK button only, and the rest OK and cancel.
			// Any other non-zero code shows a plain message.
			BaseResult bResult = submitResult;
			if (bResult.bstatus.code == 2) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_retry, new RetrySubmitListener(this))
						.setNegativeButton(R.string.string_cancel, null).setCancelable(false).show();
			} else if (bResult.bstatus.code == 3) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des).setPositiveButton(R.string.string_ok, new OkCodeThreeListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 4) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeFourListener(this)).setCancelable(false)
						.show();
			} else if (bResult.bstatus.code == 6) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeSixListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeSixListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 9) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeNineListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeNineListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 10) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeTenListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeTenListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 11) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeElevenListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeElevenListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 12) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeTwelveListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeTwelveListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code == 13) {
				isSuccess = false;
				new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
						.setMessage(bResult.bstatus.des)
						.setPositiveButton(R.string.string_ok, new OkCodeThirteenListener(this))
						.setNegativeButton(R.string.string_cancel, new CancelCodeThirteenListener(this))
						.setCancelable(false).show();
			} else if (bResult.bstatus.code != 0) {
				isSuccess = false;
				DialogUtils.showMessage(getContext(), bResult.bstatus.des);
			}
			if (isSuccess) {
				handleSubmitResult();
			}

			break;
		}
	}

	/**
	 * Builds the order from the stored booking data, the current passengers and the trimmed
	 * contact fields, then shows the loading dialog and sends the request. Passes confirmNoCheck
	 * through unchanged; the name-check path in case 2 passes false.
	 */
	private void submitOrder(boolean confirmNoCheck) {
		OrderSubmitParam param = new OrderSubmitParam();

		param.uuid = "";
		param.uname = "";
		param.userid = "";
		param.imgsize = uniTtsAvParam.imgsize;
		param.flightInfo = bookingResult.data.flightInfos;
		param.extparams = bookingResult.data.extparams;
		param.ttsSource = bookingResult.data.ttsSource;
		param.verifySerial = bookingResult.data.verifySerial;
		param.flightType = bookingResult.data.flightType;
		param.ignoreParam = bookingResult.data.ignoreParam;
		param.ticketType = bookingResult.data.ticketType;
		param.confirmNoCheck = confirmNoCheck;
		param.oneBillType = bookingResult.data.oneBillType;
		param.vendor = bookingResult.data.vendorInfo;
		param.passengers = PassengerConverter.convert(passengers);
		// The single-person supplement is sent only when the booking includes a hotel package.
		if (bookingResult.data.hotelPackage != null) {
			param.singlePersonSupplement = bookingResult.data.hotelPackage.singlePersonSupplement;
		}

		param.isSelFromPassengerList = false;
		param.isSelFromContactList = true;

		param.contact = new Contact(contactNameEditText.getText().toString().trim(),
				contactPhonePrefixEditText.getText().toString().trim(), contactPhoneEditText.getText().toString()
						.trim(), contactEmailEditText.getText().toString().trim());

		showLoadingDialog();
		getRemoteSvcProxy().submitOrder(this, param, new SubmitOrderCallback(this));
	}

	/**
	 * Both overrides read the stored booking data, so they are only valid after case 1 has stored
	 * a booking.
	 */
	@Override
	protected final boolean isSellChildTicket() {
		return bookingResult.data.sellChild;
	}

	@Override
	protected final String getDepartDate() {
		return bookingResult.data.getDepDateStr();
	}

	@Override
	protected final void onPassengerListChanged() {
		// Recomputes the displayed total from every price segment. Inside this block the local
		// orderPrice shadows the field. Lines after the block read and show the field, so with a
		// null passenger list the previous total stays on screen.
		if (passengers != null) {
			List<Passenger> passengers = OrderFillActivity.this.passengers;
			double orderPrice = 0.0;

			if (!ArrayUtils.isEmpty(bookingResult.data.priceInfo)) {
				int size = bookingResult.data.priceInfo.size();
				double convertPriceSum = 0.0;
				double fareSum = 0.0;
				double taxSum = 0.0;

				// Worked example: two segments with adult price 100, child price 60, adult tax 20
				// and child tax 10, and two adults plus one seatless child, give 260 fare and 50
				// tax per segment, so fareSum 520, taxSum 100 and an order price of 620.
				for (int i = 0; i < size; i++) {
					BookingResult.PriceInfo priceInfo = bookingResult.data.priceInfo.get(i);
					int adultCount = 0;
					int childCount = 0;
					// Age types are recomputed from the departure date on every segment. A child
					// is counted at child rates only when not marked isChild2Man; every other
					// passenger, of any age type, is counted as an adult.
					for (Passenger passenger : passengers) {
						passenger.initAgeType(bookingResult.data.getDepDateStr());
						if (passenger.ageType == 1 && !passenger.isChild2Man) {
							childCount++;
						} else {
							adultCount++;
						}
					}
					double curadultTax = NumberUtils.parseDouble(priceInfo.adultTax);
					double curchildTax = NumberUtils.parseDouble(priceInfo.childTax);
					double curadultPre = NumberUtils.parseDouble(priceInfo.adultPrice);
					double curchildPre = NumberUtils.parseDouble(priceInfo.childPrice);
					double mAdultPreSum = PriceCalculator.multiply(curadultPre,adultCount);
					double mChildPreSum = PriceCalculator.multiply(curchildPre,childCount);
					// non-zero parts are summed exactly
					double[] preSums = {mAdultPreSum, mChildPreSum};
					// Each part is converted through Double.toString before BigDecimal addition,
					// so the binary error of the doubles does not enter the sum.
					BigDecimal preSum = new BigDecimal(Double.toString(0.0));
					for (int j = 0; j < 2; j++) {
						if (preSums[j] != 0.0) {
							preSum = preSum.add(new BigDecimal(Double.toString(preSums[j])));
						}
					}
					// fareSum collects both adult and child fares for every
					// price segment.
					fareSum = PriceCalculator.add(fareSum,preSum.doubleValue());
					convertPriceSum = PriceCalculator.add(convertPriceSum,
							PriceCalculator.add(PriceCalculator.multiplyPrice(priceInfo.convertAdultPrice, adultCount),
									PriceCalculator.multiplyPrice(priceInfo.convertChildPrice, childCount)));
					double mAdultTaxSum = PriceCalculator.multiply(curadultTax,adultCount);
					double mChildTaxSum = PriceCalculator.multiply(curchildTax,childCount);
					// taxSum likewise includes child taxes.
					taxSum = PriceCalculator.add(taxSum,PriceCalculator.add(mAdultTaxSum,mChildTaxSum));
				}
				
				orderPrice = PriceCalculator.add(fareSum,taxSum);
			}

			this.orderPrice = orderPrice;
		}
		// Overwrites the field with the foreign fare and tax totals, so a foreign order shows that
		// sum instead of the local total computed above.
		if(isForeignOrder)
			orderPrice = PriceCalculator.sum(new Object[]{ticketTotalPriceForeign, taxTotalPriceForeign});
		
		priceText.setText(EmailValidator.formatPrice(String.valueOf(orderPrice),mExchangeRate));
	}

	@Override
	protected final void onArrowClicked() {
		// The dialog calls back into fillFlightInfoViews, which reads the first flight-info entry,
		// so it is opened only when that entry exists.
		if (bookingResult != null && bookingResult.data != null && !ArrayUtils.isEmpty(bookingResult.data.flightInfos)) {
			DialogUtils.showFlightInfo(getContext(), this);
		}
	}

	/**
	 * Per-passenger totals over all price segments, filled by onSubmitValid and read by
	 * fillPassengerPrices; the convert fields are only filled for foreign orders.
	 */
	double adultPriceSum = 0,adultTaxSum = 0,childPriceSum = 0,childTaxSum = 0;
	private double orderPrice;
	private double ticketTotalPriceForeign = 0, taxTotalPriceForeign = 0,orderToalPrice = 0;
	double convertChildPriceSum = 0;
	double convertChildTaxSum = 0;
	double convertAdultPriceSum = 0;
	double convertAdultTaxSum = 0;
	
	@Override
	protected final void onSubmitValid() {

		boolean valid = true;
		// Sums one passenger's fare and tax across all segments. Worked example: adult prices 100
		// and 80, with the first segment supporting a prefer price of 90, give an adultPriceSum of
		// 170. Child sums are filled only when the booking sells child tickets.
		if (!ArrayUtils.isEmpty(bookingResult.data.priceInfo))
		{
			adultPriceSum = 0;
			adultTaxSum = 0;
			childPriceSum = 0;
			childTaxSum = 0;
			convertAdultPriceSum = 0;
			convertAdultTaxSum = 0;
			convertChildPriceSum = 0;
			convertChildTaxSum = 0;

			int size = bookingResult.data.priceInfo.size();
			for (int i = 0; i < size; i++)
			{
				BookingResult.PriceInfo priceInfo = bookingResult.data.priceInfo.get(i);

				if (priceInfo != null)
				{
					if(priceInfo.isSupportPrefer){
						adultPriceSum = PriceCalculator.add(adultPriceSum,NumberUtils.parseDouble(priceInfo.preferPrice));
					}else{
						adultPriceSum = PriceCalculator.add(adultPriceSum,NumberUtils.parseDouble(priceInfo.adultPrice));
					}
					adultTaxSum = PriceCalculator.add(adultTaxSum,NumberUtils.parseDouble(priceInfo.adultTax));
					if (bookingResult.data.sellChild)
					{
						childPriceSum = PriceCalculator.add(childPriceSum,NumberUtils.parseDouble(priceInfo.childPrice));
						childTaxSum = PriceCalculator.add(childTaxSum,NumberUtils.parseDouble(priceInfo.childTax));
					}
					if(isForeignOrder){
						convertAdultPriceSum = PriceCalculator.add(convertAdultPriceSum,NumberUtils.parseDouble(priceInfo.convertAdultPrice));
						convertAdultTaxSum = PriceCalculator.add(convertAdultTaxSum,NumberUtils.parseDouble(priceInfo.convertAdultTax));
						if (bookingResult.data.sellChild) {
							convertChildPriceSum = PriceCalculator.add(convertChildPriceSum,NumberUtils.parseDouble(priceInfo.convertChildPrice));
							convertChildTaxSum = PriceCalculator.add(convertChildTaxSum,NumberUtils.parseDouble(priceInfo.convertChildTax));
						}
					}
				}
			}
		}
		if (bookingResult.data.cabin != null) {
			// The cap of 9 also picks the message below: a list above the cap of 9 reports the
			// passenger limit, while a smaller seat count reports a cabin shortage.
			passengersMaxCount = Math.min(bookingResult.data.cabin.totalCabinNum, 9);
		}

		if (passengers.size() <= passengersMaxCount) {
			Calendar departDate = null;
			if (bookingResult != null && bookingResult.data != null
					&& !TextUtils.isEmpty(bookingResult.data.getDepDateStr())) {
				departDate = DateTimeUtils.getCalendar(bookingResult.data.getDepDateStr());
			}
			// Every passenger needs a document expiry date on or after the departure date; a null
			// passenger, a missing date or an unknown departure date fails here, before the age
			// checks dereference the passenger. The first failure shows one message and stops the
			// loop.
			for (Passenger passenger : passengers) {
				if (passenger != null
						&& (!TextUtils.isEmpty(passenger.invalidday) && departDate != null && DateTimeUtils
								.getCalendar(passenger.invalidday).compareTo(departDate) >= 0)) {
				} else {
					valid = false;
					DialogUtils.showMessageById(getContext(), R.string.document_date_invalid);
					break;
				}
				// Age type 1 is rejected when the booking does not sell child tickets, and types 2
				// and 3 are always rejected.
				if (passenger.getAgeType() == 1 && !bookingResult.data.sellChild) {
					valid = false;
					DialogUtils.showMessage(getContext(), getString(R.string.child_ticket_not_support));
					break;
				} else if (passenger.getAgeType() == 2 || passenger.getAgeType() == 3) {
					valid = false;
					DialogUtils.showMessage(getContext(), getString(R.string.baby_ticket_not_support));
					break;
				}
			}

			if (valid) {
				int childcount = 0;
				int noSeatChildCount = 0;
				int adultcount = 0;
				int adultcountall = 0;
				// Age type 0 counts as adult. Type 1 counts as a child, and as seatless too when
				// not marked isChild2Man. Other types are only logged, since the loop above has
				// already rejected them.
				for (Passenger passenger : passengers) {
					if (passenger.getAgeType() == 0) {
						adultcountall++;
						adultcount++;
					} else if(passenger.getAgeType() == 1) {
						childcount++;
						if (!passenger.isChild2Man) {
							noSeatChildCount++;
						}
					}else{
						AppLogger.log("passenger ageType error");
					}
				}

				if (bookingResult.data.cabin != null) {

					// Seat checks run in order, and only the first failure is reported. Worked
					// example: childNumPerAdult 2 with one adult and three children gives 2 < 3,
					// so the message is built with the number 2 between its two parts.
					if (adultcountall > bookingResult.data.cabin.adultCabinNum) {
						valid = false;
						DialogUtils.showMessage(getContext(),
								this.getResources().getString(R.string.order_fill_adult_cabin_unenable));
					} else if (noSeatChildCount > bookingResult.data.cabin.childCabinNum) {
						valid = false;
						DialogUtils.showMessage(getContext(),
								this.getResources().getString(R.string.order_fill_child_cabin_unenable));
					} else if (bookingResult.data.childNumPerAdult * adultcount < childcount) {
						valid = false;
						StringBuilder sb = new StringBuilder();
						String hintMsg = this.getResources().getString(R.string.order_fill_infant_cabin_unenable);
						String hintMsg1 = this.getResources().getString(R.string.order_fill_infant_cabin_unenable_end);
						sb.append(hintMsg).append(bookingResult.data.childNumPerAdult).append(hintMsg1);
						hintMsg = sb.toString();
						DialogUtils.showMessage(getContext(), hintMsg);
					}
				}

			}
		} else if(passengersMaxCount == 9) {
			valid = false;
			DialogUtils.showMessageById(getContext(), R.string.msg_passenger_num_limit);
		} else{
			valid = false;
			DialogUtils.showMessageById(getContext(), R.string.msg_cabin_lack);
		}
		

		// Prices must be written onto the passengers before they are converted for the name check,
		// since the same list is later sent with the order.
		if (valid) {
			fillPassengerPrices();

			PassengerNameValidateParam param = new PassengerNameValidateParam();

			param.contactName = contactNameEditText.getText().toString().trim();
			param.passengers = param.convert(passengers);

			showLoadingDialog();
			getRemoteSvcProxy().validatePassengerNames(this, param, new NameValidateCallback(this));
		}
	}

	/**
	 * 生成成人、儿童、婴幼儿的价格和税费
	 */
	private void fillPassengerPrices() {
		// Seatless children get the child sums. Non-child, non-infant passengers with free tickets
		// get a total of 0 and keep whatever price and tax they already had. Everyone else is
		// priced as an adult.
		for (Passenger passenger : passengers) {
			double totalPrice = 0;
			if (passenger.ageType == 1 && !passenger.isChild2Man) {
				passenger.passengerPrice = NumberUtils.formatDouble(childPriceSum);
				passenger.tax = NumberUtils.formatDouble(childTaxSum);
				passenger.priceType = bookingResult.data.priceTypeDesc.child.value;
				passenger.ageTypeDesc = bookingResult.data.priceTypeDesc.child.display;
				totalPrice = PriceCalculator.add(childPriceSum,childTaxSum);
				if(isForeignOrder)
					passenger.totalForeginPrice = NumberUtils.formatDouble(PriceCalculator.add(convertChildPriceSum, convertChildTaxSum));
			} else if (passenger.ageType != 1 && passenger.ageType != 2 && passenger.freeTicketCount > 0) {
				totalPrice = 0;
			} else {
				// everyone else, including children taking an adult seat, pays the adult fare
				double ticketTotalPrice =0;
				// passengerPrice is summed from each segment's adultPrice, without the preferPrice
				// substitution that adultPriceSum applies; totalPrice adds adultTaxSum to this
				// sum.
				if (!ArrayUtils.isEmpty(bookingResult.data.priceInfo)) {
					int size = bookingResult.data.priceInfo.size();
					for (int i = 0; i < size; i++) {
						BookingResult.PriceInfo priceInfo = bookingResult.data.priceInfo.get(i);
						if (priceInfo != null) {
							ticketTotalPrice = PriceCalculator.add(ticketTotalPrice,NumberUtils.parseDouble(priceInfo.adultPrice));
						}
					}
				}
				passenger.passengerPrice = NumberUtils.formatDouble(ticketTotalPrice);
				passenger.priceType = bookingResult.data.priceTypeDesc.adult.value;
				passenger.ageTypeDesc = bookingResult.data.priceTypeDesc.adult.display;
				totalPrice=PriceCalculator.add(ticketTotalPrice,adultTaxSum);
				if(isForeignOrder)
					passenger.totalForeginPrice =NumberUtils.formatDouble(PriceCalculator.add( convertAdultPriceSum, convertAdultTaxSum));
				passenger.tax = NumberUtils.formatDouble(adultTaxSum);
			}
			passenger.totalPrice = NumberUtils.formatDouble(totalPrice);

			// The birthday is normalised to yyyy-MM-dd before it is sent.
			Calendar birthday = DateTimeUtils.getCalendar(passenger.birthday);
			passenger.birthday = DateTimeUtils.printCalendarByPattern(birthday, "yyyy-MM-dd");
		}
	}

	private void handleSubmitResult() {
		if (submitResult != null) {
			if (bookingResult != null && bookingResult.data != null) {

				// The submit result carries the booking data forward so that the payment page
				// receives both.
				submitResult.data.bookingData = bookingResult.data;

			}
			if (!ArrayUtils.isEmpty(bookingResult.data.flightInfos)) {
				if (!(ArrayUtils.isEmpty(submitResult.data.goFInfo))) {
					List<FlightInfo> goInfos = bookingResult.data.flightInfos.get(0).goInfos;
					ArrayList<FlightInfo> FInfos = submitResult.data.goFInfo;
					// Returned flight details are merged index by index into the booking's first
					// entry only when both lists have the same length; otherwise the booking's
					// legs stay as they were.
					if(goInfos.size() == FInfos.size()){
						for (int i = 0; i < FInfos.size(); i++) {
							FlightInfoMerger.merge(goInfos.get(i), FInfos.get(i));
						}
					}
				}

				if (!(ArrayUtils.isEmpty(submitResult.data.backFInfo))) {
					List<FlightInfo> backInfos = bookingResult.data.flightInfos.get(0).backInfos;
					ArrayList<FlightInfo> backFInfos = submitResult.data.backFInfo;
					if(backInfos.size() == backFInfos.size()){
						for (int i = 0; i < backFInfos.size(); i++) {
							FlightInfoMerger.merge(backInfos.get(i), backFInfos.get(i));
						}
					}
				}
			}
			OrderDataBinder.bind(bookingResult, submitResult);
			

			// A cashier URL takes precedence and opens the cashier with request code 18. Without
			// one, an order with no unconfirmed content and a ticket type other than 1 goes to
			// payment. Any other order opens its locally stored detail page, and the page stays
			// open when no local record matches the order number.
			if (!TextUtils.isEmpty(submitResult.data.cashierTouchUrl)) {
				CashierLauncher.prepare();
				CashierLauncher.launch(this, submitResult.data.cashierTouchUrl,
						this.getResources().getString(R.string.payment_mode), 18);
			} else if (TextUtils.isEmpty(submitResult.data.unConfirmContent)
					&& bookingResult.data.ticketType != 1) {
				// No payment types means no payment page: the dialog offers trying later or
				// booking again, and is skipped while the activity is finishing.
				if (submitResult.data.payInfo == null || ArrayUtils.isEmpty(submitResult.data.payInfo.payTypeList)) {
					if (!isFinishing()) {
						new AlertDialog.Builder(getContext()).setTitle(R.string.string_notice)
								.setMessage(this.getResources().getString(R.string.no_payment_mode))
								.setPositiveButton(this.getResources().getString(R.string.try_again_later), new TryLaterListener(this))
								.setNegativeButton(this.getResources().getString(R.string.book_again), new TryBookAgainListener(this))
								.setCancelable(false).show();
					}
				} else if (submitResult.data.hasPangolinNotice()) {
					new AlertDialog.Builder(this).setTitle(R.string.string_notice)
							.setMessage(submitResult.data.pangolinNotice.desc)
							.setPositiveButton(R.string.string_done, new PangolinDoneListener(this))
							.setCancelable(false).show();
				} else {
					Bundle b = new Bundle();
					b.putSerializable("info_from_orderfill", submitResult.data);
					qStartActivity(PaymentActivity.class, b);
				}
			} else {
				LocalOrderInfo orderInfo = LocalOrderDao.findByOrderNo(submitResult.data.orderNo);
				if (orderInfo == null) {
				} else {
					OrderDetailActivity.launch(orderInfo, getContext());
					finish();
				}
			}
		}
	}

	@Override
	public final void fillFlightInfoViews(ViewGroup itemLayout) {
		// Uses the first flight-info entry, which onArrowClicked checks exists before opening the
		// dialog.
		OrderFillViewBuilder.buildFlightViews(getContext(), bookingResult.data.flightInfos.get(0), itemLayout);
	}

	@Override
	protected void loadDataAsync(boolean showIndicator) {
		if (showIndicator) {
			showPageIndicator();
		}
		// The BookingResult that handleMessage case 1 reads is the reply to this request.
		getRemoteSvcProxy().requestBooking(this, uniTtsAvParam, new BookingResultCallback(this));
	}

	@Override
	protected void setInitialData() {
		super.setInitialData();
		// The search parameter always comes from the intent, even on a restored page.
		uniTtsAvParam = (FlightUniTTSAVParam) getIntent().getSerializableExtra("param_uni_tts_av");

		// Without the search parameter only a log line is written, and neither a booking request
		// nor the tip timer is started.
		if (uniTtsAvParam == null) {
			AppLogger.log("request null in OrderFillActivity");
		} else {
			mHandler.sendEmptyMessageDelayed(5, 500);
			// A booking restored in onCreate is replayed through sendData with code 1 instead of a
			// new request, after the restored passenger views are refreshed.
			if (bookingResult == null) {
				loadDataAsync(true);
			} else {
				refreshPassengerViews();
				sendData(bookingResult, 1);
			}
		}
	}
}

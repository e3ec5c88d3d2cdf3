/*
 * Shows the vendor offers for one flight query and lets the user pick one to book. setInitialData
 * reads the query from the intent, builds the title from its cities and return date, and starts an
 * OTA_DETAIL request whose reply arrives in handleMessage; that reply is stored in result and
 * drawn as the last route's flight info plus up to two vendor bars. A tap on a vendor bar opens
 * OrderFillActivity with a parameter built from that vendor, unless the time of the last reply
 * counts as outdated, in which case a reload prompt shows instead. Changing the currency updates
 * the title text and reloads.
 */
package com.lantalio.activity.flight;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.bean.FlightUniTTSAVParam;
import com.lantalio.bean.Vendor;
import com.lantalio.bean.VendorRoute;
import com.lantalio.bean.request.FlightOtaDetailParam;
import com.lantalio.bean.result.FlightOtaDetailResult;
import com.lantalio.network.ServiceType;
import com.lantalio.patch.model.param.BaseCommonParam;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.utils.CacheStore;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.EmailValidator;
import com.lantalio.utils.OrderFillViewBuilder;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.widget.OtaBottomView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OtaListActivity extends OtaListActivityBase {
    /**
     * Stays -1 until a vendor bar is tapped; it is set before buildUniTtsParam runs, because that
     * method writes it into feedLog.
     */
    private int selectedAgentPos = -1;
    private FlightOtaDetailParam request;
    private FlightOtaDetailResult result;
    @Override
    protected void setInitialData() {
        // The query that the title and every request read; it is also passed on unchanged to
        // OrderFillActivity.
        request = (FlightOtaDetailParam)getIntent().getSerializableExtra("param_ota_list");
        
        View centerTitleView = (View)getLayoutInflater().inflate(R.layout.inter_flight_ota_center_area, null, false);
        Locale language = EmailValidator.getLocale();
        // Chinese shows request.dep and request.arr, English shows the city codes; any other
        // locale leaves both views with their layout text and only logs.
        if (Locale.CHINESE.equals(language)) {
            ((TextView) centerTitleView.findViewById(R.id.tv_depart)).setText(request.dep);
            ((TextView) centerTitleView.findViewById(R.id.tv_arrive)).setText(request.arr);
        } else if (Locale.ENGLISH.equals(language)) {
            ((TextView) centerTitleView.findViewById(R.id.tv_depart)).setText(request.depCityCode);
            ((TextView) centerTitleView.findViewById(R.id.tv_arrive)).setText(request.arrCityCode);
        } else {
            AppLogger.log("loacle error");
        }
        TextView seperatorText = (TextView) centerTitleView.findViewById(R.id.tv_seperator);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "iconfont/arrow.ttf");
        seperatorText.setTypeface(typeFace);
        seperatorText.setIncludeFontPadding(false);
        String text = null;
        // No return date gives the single-arrow string, otherwise the double arrow, drawn in the
        // arrow icon font loaded above.
        if (null == request.backDate) {
            text = getString(R.string.inter_flight_single_arrow);
        } else {
            text = getString(R.string.inter_flight_double_arrow);
        }
        seperatorText.setText(text);
        mTitleBar.setCenterAreaView(centerTitleView, null);

        rightAreaText = (TextView) getLayoutInflater().inflate(
                R.layout.inter_flight_list_right_area, null);
        updateCurrencyText();
        mTitleBar.setRightAreaView(rightAreaText, null);
        loadDataAsync(true);
    }
    
    
    
    private void updateCurrencyText() {
        rightAreaText.setText(EmailValidator.getCurrencyCode());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_currency) {
            qStartActivityForResult(CurrencyActivity.class, null, 1);
        } else if(view.getId() == R.id.llt_content){
            // The time saved with the last reply, in milliseconds, is checked by
            // DateTimeUtils.isRefersh, and a missing entry counts as 0; when that check returns
            // true the user gets a reload prompt instead of the order page.
            Object cachedTime = CacheStore.get("ota_datatime");
            boolean needUpdate = DateTimeUtils.isRefersh((Long) (cachedTime == null ? Long.valueOf(0L) : cachedTime));
            if(needUpdate){
                DialogUtils.showAlert(getContext(), getString(R.string.msg_outdate), new ReloadDialogListener(this));
            }else{
                List<VendorRoute> routes = null;
                int size = 0;
                // Only the last route is used, the same one handleMessage draws.
                if (!ArrayUtils.isEmpty(result.data.routes)) {
                    size = result.data.routes.size();
                }
                if (size != 0) {
                    routes = result.data.routes;
                    VendorRoute route = routes.get(size - 1);
                    
                    FlightUniTTSAVParam param = null;
                    // The tag holds the vendor position; 0 and 1 select the first or second vendor
                    // of that route and record the choice in selectedAgentPos.
                    int index = ((Integer)view.getTag()).intValue();
                    if(index == 0) {
                        selectedAgentPos = 0;
                        param = (FlightUniTTSAVParam) buildUniTtsParam(route.vendors.get(0));
                    } else if(index == 1) {
                        selectedAgentPos = 1;
                        param = (FlightUniTTSAVParam) buildUniTtsParam(route.vendors.get(1));
                    }
                    // OrderFillActivity gets the built parameter together with the original query
                    // and the whole reply.
                    Bundle data = new Bundle();
                    data.putSerializable("param_uni_tts_av", param);
                    data.putSerializable("param_ota_list", request);
                    data.putSerializable("result_ota_list", result);
                    
                    qStartActivity(OrderFillActivity.class, data);
                }
            }
        }
    }

    @Override
    protected void loadDataAsync(boolean fresh) {
        // Only a fresh load shows the page indicator.
        if (fresh) {
            showPageIndicator();
        }
        // The reply arrives in handleMessage as msg.what 1.
        remote.sendRequest(request, ServiceType.OTA_DETAIL,
                FlightOtaDetailResult.class, 1);
    }
    
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean result = false;
        int size = 0;
        switch (msg.what) {
            case 1:
                // The fetch time is stored for every reply, failed ones included, before any
                // check; onClick compares against it.
                CacheStore.put(Long.valueOf(new Date().getTime()),"ota_datatime");
                hideIndicator();
                hideErrorIndicate();
                this.result = (FlightOtaDetailResult) msg.obj;
                // Three failure cases are checked in order: no result, a nonzero status code
                // (whose description is shown), and no routes; each shows an error view and an
                // alert.
                if (this.result == null) {
                    showErrorIndicate(getString(R.string.tip_network_failed));
                    DialogUtils.showAlert(getContext(), getString(R.string.net_server_error), new ServerErrorDialogListener(this));
                } else if (this.result.bstatus.code != 0) {
                    showErrorIndicate(getString(R.string.tip_network_failed));
                    DialogUtils.showAlert(getContext(), this.result.bstatus.des, new StatusErrorDialogListener(this));
                } else if (ArrayUtils.isEmpty(this.result.data.routes)) {
                    showErrorIndicate(getString(R.string.ota_vendor_error));
                    DialogUtils.showAlert(getContext(), getString(R.string.tip_network_failed), new VendorErrorDialogListener(this));
                }  else {
                    // The exchange rate is normalized once here, before convertPrice applies it to
                    // each vendor price.
                    this.result.data.exchangeRate = EmailValidator.normalizeExchangeRate(this.result.data.exchangeRate);
                    result = true;
                }
                
                if (result) {
                    List<VendorRoute> routes = this.result.data.routes;
                    if (!ArrayUtils.isEmpty(routes)) {
                        size = routes.size();
                    }
                    if (size != 0) {
                        // The page is rebuilt from the last route: its first flight info, a
                        // 30-pixel spacer, then the vendor bars.
                        VendorRoute route = routes.get(size - 1);
                        otaContainer.removeAllViews();
                        OrderFillViewBuilder.addFlightInfoView(this, route.finfos.get(0), otaContainer);
                        
                        // add_split
                        View splitView = new View(this);
                        splitView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
                        otaContainer.addView(splitView);
                        
                        List<Vendor> vendors = route.vendors;
                        // The first bar needs a non-null first vendor, and a second bar is added
                        // only when a non-null second vendor exists, so zero, one or two bars
                        // show; the boolean and the 0 or 1 passed mark the first or the second
                        // bar.
                        if(!ArrayUtils.isEmpty(vendors) && vendors.get(0) != null) {
                            View bottom;
                            bottomContainer.removeAllViews();
                            Vendor vendor = vendors.get(0);
                            bottom = new OtaBottomView(getContext(), true, 0,
                                    EmailValidator.convertPrice(vendor.price, this.result.data.exchangeRate), 
                                    EmailValidator.getCurrencySymbol(), vendor.cabinDes);
                            bottomContainer.addView(bottom);
                            if(vendors.size() > 1 && vendors.get(1) != null){
                                Vendor vendor2 = vendors.get(1);
                                bottom = new OtaBottomView(getContext(), false, 1, 
                                        EmailValidator.convertPrice(vendor2.price, this.result.data.exchangeRate),
                                        EmailValidator.getCurrencySymbol(), vendor2.cabinDes);
                                bottomContainer.addView(bottom);
                            }
                            updateCurrencyText();
                        }
                    } else {
                        AppLogger.log("routes size 0");
                    }
                }
                break;
            default:
                break;
        }
    }
    
    private BaseCommonParam buildUniTtsParam(Vendor vendor) {
        FlightUniTTSAVParam param = new FlightUniTTSAVParam();
        // Writes the vendor position chosen in onClick, e.g. "1" for the second vendor.
        param.feedLog =String.valueOf(selectedAgentPos);
        // Screen size as "width,height", e.g. "1080,1920".
        param.imgsize = ScreenUtils.screenWidth + "," + ScreenUtils.screenHeight;
        // These fields come from the last route, the same one as the flight shown.
        VendorRoute lastRoute = result.data.routes.get(result.data.routes.size() - 1);
        param.finfos = lastRoute.finfos;
        param.vendor = vendor;
        param.isInter = lastRoute.isInter;
        param.ttsSource = lastRoute.flightType;
        param.priceType = request.priceType;
        return param;
    }
    
    @Override
    public void onBackPressed() {
        qBackToActivity(FlightListActivity.class);
    }
    
    protected final void reloadData() {
        // Drops any queued what-1 message, so an older reply still in the handler queue is not
        // drawn after the new request is sent.
        mHandler.removeMessages(1);
        loadDataAsync(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only when the currency shown in the title no longer matches the current currency
        // code.
        if (!rightAreaText.getText().toString().equals(
                EmailValidator.getCurrencyCode())) {
            reloadData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request code 1 is the currency screen opened from the title; its result refreshes the
        // title text and then reloads the prices.
        if (requestCode == 1) {
            updateCurrencyText();
            reloadData();
        }
    }
}

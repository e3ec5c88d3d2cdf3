/*
 * Drives a screen that lists the vendors offering one flight. onCreate reads the request
 * parameters from the bundle and either closes the screen or starts the detail request.
 * FlightOtaDetailCallback feeds the reply to onOtaDetailResult, which stores it in the model and
 * preselects the cheapest vendor. A vendor tap passes a staleness check and a login check in
 * selectVendorIndex, and then showVendorDetail builds the bundle for the booking screen. A price
 * tap starts a rule request whose replies come back through FlightTgqInfoCallback into
 * onTgqInfoResult, which may ask again.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lantalio.data.bean.FlightUniTTSAVParam;
import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.request.FlightOtaDetailParam;
import com.lantalio.data.bean.request.FlightTgqInfoParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.domain.interactor.FlightOtaDetailRequester;
import com.lantalio.domain.interactor.FlightTgqRequester;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.contract.FlightOtaDetailView;
import com.lantalio.presentation.mvp.mode.FlightOtaDetailModel;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;
import com.lantalio.presentation.ui.widget.OtaInfoBottomView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.UserManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public final class FlightOtaDetailPresenter
    extends BasePresenter
{
    /**
     * Fetches the vendor list. onDestroy cancels it and sets it to null.
     */
    FlightOtaDetailRequester detailRequester;
    
    FlightTgqRequester tgqRequester;
    
    /**
     * Created in onCreate. Every other method reads it, so none of them may run before onCreate.
     */
    private FlightOtaDetailModel model;

    @Override
    public final void attachView(Object o)
    {
        this.view = (FlightOtaDetailView) o;
    }
    
    public FlightOtaDetailPresenter(FlightOtaDetailRequester requester, FlightTgqRequester requester2)
    {
        this.detailRequester = requester;
        this.tgqRequester = requester2;
    }
    
    @Override
    public final void onCreate(Bundle paramBundle)
    {
        this.model = new FlightOtaDetailModel();

        FlightOtaDetailModel localFlightOtaDetailModel = this.model;
        localFlightOtaDetailModel.otaDetailParam = ((FlightOtaDetailParam)paramBundle.getSerializable("param_ota_list"));
        localFlightOtaDetailModel.searchRecord = ((SearchRecord)paramBundle.getSerializable("search_record"));
        // Copies the param's localFromSource, or uses 0 when there is no param. showVendorDetail
        // later sends this value as from_source.
        localFlightOtaDetailModel.segmentIndex =  (localFlightOtaDetailModel.otaDetailParam != null ? localFlightOtaDetailModel.otaDetailParam.localFromSource : 0);
        localFlightOtaDetailModel.useLastRoute = paramBundle.getBoolean("is_inter");
        localFlightOtaDetailModel.cacheKey = paramBundle.getString("booking_code");

        // Without request parameters nothing can be fetched, so the screen closes and no request
        // is sent.
        if(this.model.otaDetailParam == null) {
            ((FlightOtaDetailView) view).finish();
            return;
        }

        ((FlightOtaDetailView) view).showPage();
        this.requestOtaDetail();
    }
    
    @Override
    public final void onDestroy()
    {
        if(this.view != null) {
            view = null;
        }
        if (detailRequester != null)
        {
            // Each requester is cancelled first and only then released.
            detailRequester.cancel();
            detailRequester = null;
        }
        if (tgqRequester != null) {
            tgqRequester.cancel();
            tgqRequester = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {}
    
    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        FlightOtaDetailModel localFlightOtaDetailModel = this.model;
        // Only these two keys are written. onCreate also reads search_record and booking_code,
        // which this bundle does not carry.
        bundle.putSerializable("param_ota_list", localFlightOtaDetailModel.otaDetailParam);
        bundle.putBoolean("is_inter", localFlightOtaDetailModel.useLastRoute);
    }

    @Override
    public final void onStart()
    {
        ((FlightOtaDetailView) this.view).showContent();
        ((FlightOtaDetailView) this.view).hideError();
    }

    public final void showPriceDetail(View clickedView)
    {
        // The tapped view's parent LinearLayout must carry an Integer tag holding the vendor
        // position. That position drives both the rule request and the dialog.
        this.model.vendorIndex = (Integer)((LinearLayout)clickedView.getParent()).getTag();
        // The rule request uses code 3 and starts before the dialog is built. Its reply arrives
        // later, through FlightTgqInfoCallback, in onTgqInfoResult.
        this.tgqRequester.request(this.model.buildTgqParam(), 3);
        this.tgqRequester.subscribe(new FlightTgqInfoCallback(this));
        ExchangeRate localExchangeRate = this.model.otaDetailResult.data.exchangeRate;
        boolean useLastRoute = this.model.useLastRoute;
        List<Vendor> vendors = this.model.selectedRoute().vendors;
        // Before indexing by vendorIndex, only two things are checked: the list is non-empty and
        // its first entry is non-null.
        if (!ArrayUtils.isEmpty(vendors) && vendors.get(0) != null)
        {
            Vendor vendor = vendors.get(this.model.vendorIndex);
            if (vendor != null)
            {
                String desc;
                // When useLastRoute is set, the dialog shows the cabin description. Otherwise it
                // shows the price description.
                if (useLastRoute) {
                    desc = vendor.cabinDes;
                } else {
                    desc = vendor.priceDesc;
                }
                OtaInfoBottomView infoView = ((FlightOtaDetailView) this.view).createInfoView(this.model.vendorIndex,
                        CommonUtils.formatPrice(vendor.price, localExchangeRate),
                        CommonUtils.getCurrencySymbol(), desc);
                ((FlightOtaDetailView) this.view).showInfoDialog(infoView);
            }
        }
    }

    public final void onTgqInfoResult(FlightTgqInfoResult tgqInfoResult)
    {
        boolean ok;
        // Uses the same status triage as onOtaDetailResult, but errors go to the rule area through
        // showTgqError instead of a toast plus a message.
        if ((tgqInfoResult == null) || (tgqInfoResult.bstatus == null) || ((tgqInfoResult.bstatus.code == 0) && (tgqInfoResult.data == null)))
        {
            ((FlightOtaDetailView)this.view).showTgqError(getString(R.string.net_server_error));
            ok = false;
        } else {
            if (tgqInfoResult.bstatus.code != 0) {
                ((FlightOtaDetailView)this.view).showTgqError(tgqInfoResult.bstatus.des);
                ok = false;
            } else {
                ok = true;
            }
        }
        if(ok) {
            // When the server marks the data as not final, a follow-up request is sent with the
            // returned key and a new callback. The partial info is still shown below, so the view
            // may receive showTgqInfo more than once.
            if (tgqInfoResult.data.queryAgain)
            {
                FlightTgqInfoParam tgqInfoParam = this.model.buildTgqParam();
                tgqInfoParam.key = tgqInfoResult.data.key;
                this.tgqRequester.request(tgqInfoParam, 3);
                this.tgqRequester.subscribe(new FlightTgqInfoCallback(this));
            }
            ((FlightOtaDetailView)this.view).showTgqInfo(tgqInfoResult);
        }
    }

    public final void onOtaDetailResult(FlightOtaDetailResult otaDetailResult)
    {
        boolean hasResult = false;
        // The fetch time is stored before validation, so even a failed response resets the
        // timestamp that selectVendorIndex checks.
        CacheUtils.putLong("ota_datatime", new Date().getTime());
        if ((otaDetailResult == null) || (otaDetailResult.bstatus == null) || ((otaDetailResult.bstatus.code == 0) && (otaDetailResult.data == null)))
        {
            ((FlightOtaDetailView)this.view).showToast(getString(R.string.tip_network_failed));
            ((FlightOtaDetailView)this.view).showMessage(getString(R.string.net_server_error));
        } else {
            if (otaDetailResult.bstatus.code != 0)
            {
                ((FlightOtaDetailView)this.view).showToast(getString(R.string.tip_network_failed));
                ((FlightOtaDetailView)this.view).showMessage(otaDetailResult.bstatus.des);
            } else {
                // A good status with an empty or missing route list counts as a vendor error.
                if (ArrayUtils.isEmpty(otaDetailResult.data.routes))
                {
                    ((FlightOtaDetailView)this.view).showToast(getString(R.string.ota_vendor_error));
                    ((FlightOtaDetailView)this.view).showMessage(getString(R.string.tip_network_failed));
                } else {
                    // The rate returned by checkExchangeRate replaces the response's rate before
                    // the result is stored. showVendors and showPriceDetail then format prices
                    // with it.
                    otaDetailResult.data.exchangeRate = CommonUtils.checkExchangeRate(otaDetailResult.data.exchangeRate, this.getRootView());
                    hasResult = true;
                }
            }
        }
        if(hasResult) {
            ((FlightOtaDetailView)this.view).hideLoading();
            // The result must be stored before the cheapest vendor is preselected, because
            // cheapestVendorIndex reads it from the model; a vendor is opened only when picked.
            this.model.otaDetailResult = otaDetailResult;
            this.model.vendorIndex = cheapestVendorIndex();
            ((FlightOtaDetailView) this.view).showVendors(this.model.selectedRoute(), otaDetailResult.data.exchangeRate,
                    this.model.vendorIndex);
        }
    }

    /**
     * Both callbacks call this from onError, passing their subscriber's requestCode.
     */
    public final void showPosition(int paramInt)
    {
        ((FlightOtaDetailView)this.view).showPosition(paramInt);
    }

    public final void onVendorClick(View paramView)
    {
        // Each vendor row carries its position as an Integer tag. Any other tag type throws
        // ClassCastException here.
        int i = ((Integer)paramView.getTag()).intValue();
        this.selectVendorIndex(i);
    }

    private void selectVendorIndex(int index)
    {
        boolean showRefresh = false;
        // Cached detail data has expired: ask for a refresh instead of opening the vendor
        if (DateTimeUtils.isRefersh(Long.valueOf(CacheUtils.getLong("ota_datatime")).longValue()))
        {
            ((FlightOtaDetailView)this.view).showRefreshing();
            showRefresh = true;
        }

        if(!showRefresh)
        {
            this.model.vendorIndex = index;
            // A logged-out user is asked to log in until the dialog is closed once or skipped
            // (showVendorDetail clears need_log_in; logging out removes it).
            if (UserManager.getInstance().isLoggedIn() || !CacheUtils.getBoolean("need_log_in", true)) {
                this.showVendorDetail();
            } else {
                ((FlightOtaDetailView) this.view).showLoginDialog();
            }
        }
    }

    public final void showVendorDetail()
    {
        // The flag is cleared before the route check, so even when no routes exist and nothing
        // opens, selectVendorIndex will not ask for login again.
        CacheUtils.putBoolean("need_log_in", false);

        List<VendorRoute> routes = model.otaDetailResult.data.routes;
        int routeSize = ArrayUtils.isEmpty(routes)?0:routes.size();
        if (routeSize == 0) return;

        // Picks the first route normally and the last when useLastRoute is set. For example, three
        // routes with useLastRoute set gives index 2.
        int routeIndex = model.useLastRoute ? routeSize - 1 : 0;
        VendorRoute route = routes.get(routeIndex);

        Bundle extras = new Bundle();
        extras.putBoolean("is_inter", model.useLastRoute);
        extras.putInt("from_source", model.segmentIndex);

        Vendor vendor = route.vendors.get(model.vendorIndex);
        // Holds the same index as routeIndex. feedLog carries it as text, for example "2" for the
        // last of three routes.
        int i = model.useLastRoute?routeSize - 1:0;

        FlightUniTTSAVParam param = new FlightUniTTSAVParam();
        param.feedLog = String.valueOf(i);
        // Screen size is sent as "width,height", for example "1080,1920".
        param.imgsize = ScreenUtils.screenWidth + "," + ScreenUtils.screenHeight;
        param.finfos = model.otaDetailResult.data.routes.get(i).finfos;
        param.vendor = vendor;
        param.isInter = model.otaDetailResult.data.routes.get(i).isInter;
        param.ttsSource = model.otaDetailResult.data.routes.get(i).flightType;
        param.priceType = model.otaDetailParam.priceType;

        extras.putSerializable("param_uni_tts_av", param);
        extras.putSerializable("param_ota_list", model.otaDetailParam);
        extras.putSerializable("result_ota_list", model.otaDetailResult);
        // Sends the current currency code under booking_code. When this screen is opened with that
        // key, it becomes cacheKey, which goToFlightList compares against the current code.
        extras.putSerializable("booking_code", CommonUtils.getCurrencyCode());

        ((FlightOtaDetailView) this.view).showDetail(extras);
        String cabinDes = route.vendors.get(model.vendorIndex).cabinDes;
        ((FlightOtaDetailView) this.view).showCabinDes(cabinDes);
    }

    public final void goToFlightList()
    {
        // The list is started plainly when tickets were already marked as loaded, or when the
        // currency has changed since cacheKey was stored. For example, cacheKey "USD" with current
        // code "EUR" takes this branch. An empty cacheKey with nothing loaded falls to the
        // direct_return branch.
        if ((model.ticketsLoaded) || (!TextUtils.isEmpty(model.cacheKey)
                && !model.cacheKey.equals(CommonUtils.getCurrencyCode())))
        {
            ((FlightOtaDetailView) view).startActivity2(FlightListActivity.class);
        }
        else
        {
            Bundle data = new Bundle();
            data.putBoolean("direct_return", true);
            ((FlightOtaDetailView) view).openActivity(FlightListActivity.class, data);
        }
    }

    public final void markReturned() {
        // From now on, goToFlightList always takes its first branch.
        model.ticketsLoaded = true;
    }

    public final void requestOtaDetail() {
        ((FlightOtaDetailView) this.view).showLoading();
        ((FlightOtaDetailView) this.view).hideError();
        FlightOtaDetailRequester requester = this.detailRequester;
        FlightOtaDetailParam param = this.model.otaDetailParam;
        // The detail fetch uses code 1, while rule requests use 3. A new callback is subscribed on
        // every call.
        requester.request(param, 1);
        requester.subscribe(new FlightOtaDetailCallback(this));
    }

    /**
     * Returns the position of the strictly cheapest vendor in the selected route, or 0 when there
     * is no model, no route or no vendors. Ties keep the earlier vendor. For example, prices 300,
     * 200, 200 give 1.
     */
    private int cheapestVendorIndex() {
        int index = 0;
        if ((model != null) && (model.selectedRoute() != null)
                && (!ArrayUtils.isEmpty(model.selectedRoute().vendors))
                ) {
                List<Vendor> localObject = model.selectedRoute().vendors;
                boolean needCheck = false;
                // Prices are compared as BigDecimal, and compareTo ignores scale, so 200 and
                // 200.00 count as equal and do not move the index.
                BigDecimal priceLowest = new BigDecimal(((Vendor) localObject.get(0)).price);
                for (int i = 1; i < localObject.size(); i = i + 1) {
                    BigDecimal priceCur = new BigDecimal(((Vendor) localObject.get(i)).price);
                    if (priceLowest.compareTo(priceCur) > 0) {
                        needCheck = true;
                        priceLowest = priceCur;
                        index = i;
                    }
                }
                // needCheck is set only when some later vendor was cheaper than the first.
                // Otherwise index is still 0, which the final return also yields.
                if (needCheck) {
                    return index;
                }
            }
        return 0;
    }
}

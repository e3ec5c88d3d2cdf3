package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;
import com.lantalio.presentation.mvp.view.OrderDetailView;

/**
 * The order detail page as FlightOrderDetailPresenter drives it.
 */
public interface FlightOrderDetailView extends OrderDetailView {

    void showOrderDetail(FlightOrderDetailResult$FlightOrderDetailDataNew detailData);

    /**
     * Updates only the status text.
     */
    void updateStatus(FlightOrderDetailResult$FlightOrderDetailDataNew detailData);

    void showRules(MergedTgqRulesStruct rulesStr);

    void setStatusText(String text);

    void hideBottomBar();

    void disablePayButton();

    void onRefreshComplete();

    void showContent();

    /**
     * Closes the page once dismissed.
     */
    void showErrorDialog(String message);

    /**
     * Back to the order list, or home when the page was opened elsewhere.
     */
    void navigateAfterAction(boolean fromOrderList);
}

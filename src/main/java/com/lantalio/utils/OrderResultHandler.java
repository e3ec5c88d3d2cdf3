/*
 * Turns the status code of a FlightOrderDetailResult into the screen's next step. Both methods
 * return true only for status 0 with data present. Every other result goes back through the
 * OrderFillView as a page error state, a dialog, a confirm dialog or a toast, and the method
 * returns false. Each dialog button gets a small listener that holds the view or the presenter,
 * dismisses the dialog and then navigates or submits again. The page-error retry calls
 * submitInterOrder in handleOrderResult and submitInlandOrder in validateOrderResult.
 */
package com.lantalio.utils;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;
import com.lantalio.qua.R;

public final class OrderResultHandler {
    /**
     * 处理订单结果
     */
    public static boolean handleOrderResult( OrderFillView view, OrderFillPresenter presenter, FlightOrderDetailResult result ) {
        // Stays false on every path except status 0 with data.
        boolean retVal = false;
        // result is tested before bstatus and bstatus before its code, so the short-circuit avoids
        // dereferencing null; status 0 without data counts as a server error, and its retry goes
        // through OrderSubmitFailCallback to submitInterOrder(false).
        if( result == null || result.bstatus == null || ( result.bstatus.code == 0 && result.data == null ) ) {
            view.showPageState(
                FlightApplication.getContext().getString( R.string.net_server_error ),
                new OrderSubmitFailCallback( presenter ) );
        } else if( result.bstatus.code == 0 ) {
            // Status 0 reaching here has data, because the empty case was caught by the first
            // branch.
            retVal = true;
        } else if( result.bstatus.code == 2 ) {
            // Code 2 retries through view.refresh(). Codes 3, 4, 13 and -1 lead to
            // FlightListActivity. Unknown codes only show a toast.
            view.showDialog( result.bstatus.des,
                FlightApplication.getContext().getString( R.string.string_retry ), new RetryListener( view ) );
        } else if( result.bstatus.code == 3 ) {
            view.showDialog( result.bstatus.des,
                FlightApplication.getContext().getString( R.string.string_ok ),
                new FlightListRedirect3Listener( view ) );
        } else if( result.bstatus.code == 4 ) {
            view.showDialog(
                result.bstatus.des,
                FlightApplication.getContext().getString(
                    R.string.string_ok ), new FlightListRedirect4Listener( view ) );
        } else if( result.bstatus.code == 6 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new StatusCode6Listener( view ) );
        } else if( result.bstatus.code == 9 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new StatusCode9Listener( view ) );
        } else if( result.bstatus.code == 10 ) {
            // Code 10 gives its button to the presenter through ContinueSubmitListener, not to the
            // view.
            view.showDialog(
                result.bstatus.des,
                FlightApplication.getContext().getString( R.string.continue_submit ),
                new ContinueSubmitListener( presenter ) );
        } else if( result.bstatus.code == 11 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new StatusCode11Listener( view ) );
        } else if( result.bstatus.code == 12 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new StatusCode12Listener( view ) );
        } else if( result.bstatus.code == 13 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new FlightListRedirect13Listener( view ) );
        } else if( result.bstatus.code == -1 ) {
            view.showDialog(
                result.bstatus.des, FlightApplication.getContext().getString( R.string.string_ok ),
                new FlightListRedirectNeg1Listener( view ) );
        } else {
            view.showToast( result.bstatus.des );
        }
        // Callers should go on with the order only when this is true; on false the user has
        // already been shown a message.
        return retVal;
    }

    /**
     * 校验订单
     */
    public static boolean validateOrderResult( OrderFillView view, OrderFillPresenter presenter, FlightOrderDetailResult result ) {
        boolean retVal = false;
        // Same server-error test as handleOrderResult, but the page retry goes through
        // OrderReloadFailCallback to submitInlandOrder(false).
        if( result == null || result.bstatus == null || ( result.bstatus.code == 0 && result.data == null ) ) {
            view.showPageState( FlightApplication.getContext().getString(
                R.string.net_server_error ), new OrderReloadFailCallback( presenter ) );
        } else if( result.bstatus.code == 10 ) {
            // 提示异常，继续提交，取消去订单列表
            if( !view.isFinishing() ) {
                // Shown only while the view is not finishing; otherwise nothing appears and false
                // is returned. The continue button calls submitInlandOrder(true), unlike the
                // page-error retry, which passes false.
                view.showConfirmDialog( result.bstatus.des,
                    FlightApplication.getContext().getString( R.string.continue_submit_order ),
                    FlightApplication.getContext().getString( R.string.string_cancel ),
                    new SubmitRetryListener( presenter ), new OrderListRedirectOnSubmitListener( view ) );
            }
        } else if( result.bstatus.code == 3 || result.bstatus.code == -2 || result.bstatus.code == 52 || result.bstatus.code == 20 ) {
            // Code 3 goes to FlightListActivity here as in handleOrderResult, but codes 4 and 11
            // lead to different places in the two methods.
            view.showDialog( result.bstatus.des,
                FlightApplication.getContext().getString( R.string.string_sure ),
                new FlightListRedirect2Listener( view ) );
        } else if( result.bstatus.code == 4 || result.bstatus.code == 11 || result.bstatus.code == 25 || result.bstatus.code == 36 ) {
            // These codes show the order list as a fragment through startFragment instead of going
            // back to the flight list.
            view.showDialog( result.bstatus.des,
                FlightApplication.getContext().getString( R.string.string_sure ),
                new OrderListRedirectListener( view ) );
        } else if( result.bstatus.code == 28 || result.bstatus.code == 403 || result.bstatus.code == 22 || result.bstatus.code == 23 || result.bstatus.code == 24 || result.bstatus.code == 26 || result.bstatus.code == 27 ) {
            // These seven codes go to FlightListActivity too, through their own listener class.
            view.showDialog( result.bstatus.des,
                FlightApplication.getContext().getString( R.string.string_sure ),
                new FlightListRedirect22Listener( view ) );
        } else if( result.bstatus.code == 0 ) {
            // Checked after the error codes; because status 0 without data was caught first, data
            // is present here.
            retVal = true;
        } else {
            // 其他状态，提示信息并留在页面
            view.showToast( result.bstatus.des );
        }
        return retVal;
    }

}

/*
 * Error callback for network tasks: it hands the listener to BaseTaskCallback and supplies the tip
 * shown on failure.
 */
package com.lantalio.data.net;

import com.lantalio.application.FlightApplication;
import com.lantalio.libtask.BaseTaskCallback;
import com.lantalio.libtask.TaskListener;
import com.lantalio.qua.R;
import com.lantalio.utils.NetworkUtils;

/**
 * 网络异常
 */
public final class NetworkErrorTask extends BaseTaskCallback {

    public NetworkErrorTask(TaskListener callBack) {
        super(callBack);
    }

    /**
     * 提示信息
     */
    @Override
    public final int getErrorTipResId() {
        // Both branches return R.string.tip_network_error, so the tip is the same whether or not a
        // network is available.
        if (!NetworkUtils.isNetworkAvailable(FlightApplication.getContext())) {
            return R.string.tip_network_error;
        }
        return R.string.tip_network_error;
    }
}

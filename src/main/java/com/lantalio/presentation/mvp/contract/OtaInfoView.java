/*
 * View contract for a screen of info entries. The view builds one bottom view per entry from an
 * index, text and time range, sets the count, restores saved state and shows Tgq info. It also
 * toggles tip, status, hint, empty, retry and dialog displays.
 */
package com.lantalio.presentation.mvp.contract;

import android.os.Bundle;
import android.view.View;

import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.presentation.mvp.MvpView;
import com.lantalio.presentation.ui.widget.OtaInfoBottomView;

public interface OtaInfoView extends MvpView{
    OtaInfoBottomView createInfoView(int index, String text, String startTime, String endTime);

    void setCount(int count);

    void restoreState(final Bundle savedInstanceState);

    void showTgqInfo(FlightTgqInfoResult tgqInfo);

    void showTip(String msg);

    void showStatus(String msg);

    void showHint(String msg);

    void showEmpty();

    void hideEmpty();

    void showRetry();

    void hideRetry();

    void showInfoDialog(View contentView);
}

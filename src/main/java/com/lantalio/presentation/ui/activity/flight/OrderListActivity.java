package com.lantalio.presentation.ui.activity.flight;

import android.content.Intent;
import android.os.Bundle;

import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.ui.fragment.OrderListFragment;
import com.lantalio.qua.R;

/**
 * My trips: hosts the order list fragment, which shows its loading and error views through this
 * MVPActivity; the fragment's own presenter does the work.
 */
public class OrderListActivity extends MVPActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initParams() {
        presenter = new BasePresenter() {
            @Override
            public void attachView(Object view) {
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onActivityResult(int requestCode, int result, Intent data) {
            }
        };
    }

    @Override
    protected void initViews() {
        // A recreated activity gets its fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new OrderListFragment()).commit();
        }
    }
}

package com.lantalio.presentation.ui.activity.flight;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.fragment.OrderListFragment;
import com.lantalio.qua.R;

/**
 * My trips: hosts the order list fragment.
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.fl_content);
        setContentView(content);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new OrderListFragment()).commit();
        }
    }
}

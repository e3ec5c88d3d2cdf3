/*
 * Shows a full-screen splash layout for one second, then opens MainActivity when the delayed
 * message 3 reaches handleMessage. Back is swallowed so the splash cannot be left early.
 */
package com.lantalio.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.qua.R;

public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate and setContentView, since
        // features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // 设置启动页
        setContentView(R.layout.activity_start);
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected final void initView() {
        // The 1-second delay is how long the splash stays; handleMessage acts only on what 3.
        handler.sendEmptyMessageDelayed(3, 1000L);
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null && msg.what == 3) {
            // 跳转到主页面
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Full-screen and no-limits flags are cleared from this window before moving on to
            // MainActivity.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Intent intent = new Intent();
            intent.setClass(StartActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 启动页不响应后退
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so back never closes the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

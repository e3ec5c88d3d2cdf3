/*
 * Splash screen. It opens full screen with no title and shows activity_start. After 1000 ms,
 * handler message 3 clears the full-screen flags, opens MainActivity with CLEAR_TOP and finishes
 * this activity. The back key is consumed, so the splash cannot be closed during the wait.
 */
package com.lantalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.qua.R;

/**
 * 项目启动页
 */

public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 取消状态栏
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before super.onCreate, together with the no-title request, because window features
        // must be requested before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The base title bar is hidden once the layout is in place.
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setInitialData() {
        // Message 3, handled in handleMessage, moves on to MainActivity after 1000 ms.
        mHandler.sendEmptyMessageDelayed(3, 1000);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null) {
            switch (msg.what) {
                case 3:
                    WindowManager.LayoutParams params = StartActivity.this
                            .getWindow().getAttributes();
                    // Clears the full-screen bit and, below, the no-limits flag, so the status bar
                    // returns on this window before MainActivity opens.
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    StartActivity.this.getWindow().setAttributes(params);
                    StartActivity.this.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    Intent intent = new Intent();
                    intent.setClass(StartActivity.this, MainActivity.class);
                    // CLEAR_TOP removes activities above an existing MainActivity, so the user
                    // lands on that instance.
                    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    intent.setFlags(flags);
                    startActivity(intent);
                    finish();

                    finish();
                    break;

                default:
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the splash cannot be left before message 3
        // fires; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

}

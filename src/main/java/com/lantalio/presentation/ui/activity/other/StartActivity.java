/*
 * Full-screen splash that shows a WaveView and a ParticleView with listeners attached. It leaves
 * for MainActivity when handleMessage receives a message whose what is 3. The back key is
 * swallowed while the splash is shown.
 */
package com.lantalio.presentation.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.ani.ParticleView;
import com.lantalio.presentation.ui.ani.WaveView;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;

public class StartActivity extends BaseActivity {
    @InjectView(R.id.vv_start)
    WaveView waveView;
    @InjectView(R.id.pv_start)
    ParticleView particleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flags are set before super.onCreate and
        // setContentView, because requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        waveView.setmWaveListener(new StartAnimationVisibilityListener(this));
        toolbar.setVisibility(View.GONE);
        particleView.setOnParticleAnimListener(new StartAnimationCallback(this));
    }

    @Override
    protected final void onInitViews() {

    }

    protected final void loadData() {

    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null message or any what other than 3 is left to the base handler called above.
        if (msg != null && msg.what == 3) {
            android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears the full-screen flags set in onCreate from this window before MainActivity
            // opens.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            goToMain();
            finish();
        }
    }

    public final void goToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so the
        // home screen ends up on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so pressing back does not close the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

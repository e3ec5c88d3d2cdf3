/*
 * onCreate picks the state bundle and builds a handler that forwards to handleMessage;
 * onSaveInstanceState writes the bundle back, and onDestroy clears pending messages. Subclasses
 * must implement initData, while the other hooks do nothing by default. The start helpers build an
 * explicit Intent from a class and an optional bundle, and may play the up transition.
 */
package com.lantalio.presentation.ui.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.inject.ViewInjector;

/**
 * Base of the app's fragments. stateBundle survives recreation; once the host activity exists the
 * views are injected and the hooks run in order: injectComponent, setupViews, bindListeners,
 * initData. Messages sent to fragmentHandler reach handleMessage.
 */
public abstract class BaseFragment extends Fragment {
    protected Bundle stateBundle;
    protected Handler fragmentHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, like the extras of BaseActivity.
        stateBundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
        // Built on the looper of the thread creating the fragment.
        fragmentHandler = new Handler(new FragmentMessageHandler(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectComponent();
        // injectComponent runs before view injection, so injected fields can be used from
        // setupViews on.
        ViewInjector.inject(this, getView());
        setupViews();
        bindListeners();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Whatever was put into stateBundle goes into outState, so the next onCreate receives it
        // as savedInstanceState.
        outState.putAll(stateBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Null removes every pending callback and message, so handleMessage isn't called after
        // destroy.
        fragmentHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void handleMessage(Message msg) {
    }

    protected void injectComponent() {
    }

    protected void setupViews() {
    }

    protected void bindListeners() {
    }

    protected abstract void initData();

    public void showToast(String msg) {
        DialogUtils.showDialog(getActivity(), msg);
    }

    public final void startActivityWithFlag(Class<? extends Activity> cls, Bundle bundle, boolean hasAnim) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target in the task and
        // finishes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (hasAnim) {
            // The transition has to follow startActivity to apply to this start, and getActivity()
            // must not be null here.
            getActivity().overridePendingTransition(R.anim.up, R.anim.none);
        }
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public final void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        startActivityForResultWithFlag(cls, bundle, requestCode, false);
    }

    public final void startActivityForResultWithFlag(Class<? extends Activity> cls, Bundle bundle, int requestCode, boolean hasAnim) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Calls the Fragment overload taking an Intent; unlike startActivityWithFlag, no intent
        // flags are set.
        startActivityForResult(intent, requestCode);
        if (hasAnim) {
            getActivity().overridePendingTransition(R.anim.up, R.anim.none);
        }
    }
}

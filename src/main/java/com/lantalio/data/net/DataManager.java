package com.lantalio.data.net;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.presentation.mvp.RequestCallback;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * The page's data loader; it reports through the page's MessageSender until released.
 */
public final class DataManager {

    private Context context;
    private MessageSender sender;
    private final RequestManager requestManager;

    public DataManager(Context context, MessageSender sender) {
        this.context = context;
        this.sender = sender;
        this.requestManager = new RequestManager(context, new JsonProcessorBasedFastJson());
    }

    /**
     * Posts param under the method key. The parsed reply goes to the sender under code, or a
     * failure message when the request fails or times out.
     */
    public <R extends BaseResult> void request(BaseParam param, String method, Class<R> clazz, final int code) {
        requestManager.sendRequest(param, method, requestManager.createHandler(new RequestCallback<R>() {
            @Override
            public void onSuccess(R response) {
                if (sender != null) {
                    sender.sendMessage(response, code);
                }
            }

            @Override
            public void onNetError() {
                onFailure();
            }

            @Override
            public void onFailure() {
                if (sender != null) {
                    sender.sendFailureMessage(code);
                }
            }

            @Override
            public void onFinish() {
                // Comes after onSuccess: the reply has already been sent.
            }
        }, clazz, code));
    }

    public void release() {
        requestManager.refresh();
        context = null;
        sender = null;
    }
}

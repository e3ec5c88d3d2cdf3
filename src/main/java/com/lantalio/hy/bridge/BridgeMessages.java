/*
 * Builds the fastjson objects exchanged with the page's script bridge: a request carrying
 * handlerName with optional callbackId and data, and success or error responses that wrap a result
 * under responseData keyed by responseId. The builders are static and keep no state, so they work
 * with or without the shared instance that getInstance creates lazily under a lock.
 */
package com.lantalio.hy.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public final class BridgeMessages {

    private static BridgeMessages instance = null;
    private static Object lock = new Object();

    /**
     * 创建或获得BridgeMessages的实例对象
     * @return
     */
    public static BridgeMessages getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a second
        // thread that waited on the lock from creating another one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BridgeMessages();
                }
            }
        }

        return instance;
    }

    /**
     * 构建发送到js的请求消息
     *
     * @param handlerName
     * @param callbackId
     * @param data
     * @return
     */
    public static JSONObject buildRequest(String handlerName, String callbackId, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            // A null or empty callbackId is left out, so buildRequest("x", "", null) yields an
            // object holding only handlerName "x"; data is likewise skipped when null.
            if (!TextUtils.isEmpty(callbackId)) {
                json.put("callbackId", callbackId);
            }
            if(data!=null){
                json.put("data", data);
            }
            json.put("handlerName", handlerName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static JSONObject buildSuccessResponse(String responseId, JSONObject data) {
        JSONObject json = new JSONObject();
        JSONObject responseData = new JSONObject();
        try {
            // A success response has only ret true and data inside responseData, with no errcode
            // or errmsg.
            responseData.put("ret", true);
            responseData.put("data", data);
            json.put("responseData", responseData);
            json.put("responseId", responseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject buildErrorResponse(String responseId, int code, String reason, JSONObject data) {
        JSONObject json = new JSONObject();
        JSONObject responseData = new JSONObject();
        try {
            // An error response sets ret false and adds errcode and errmsg beside data, all nested
            // under responseData.
            responseData.put("ret", false);
            responseData.put("errcode", code);
            responseData.put("errmsg", reason);
            responseData.put("data", data);

            json.put("responseData", responseData);
            json.put("responseId", responseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}

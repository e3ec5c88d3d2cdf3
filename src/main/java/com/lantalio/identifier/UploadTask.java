/*
 * Uploads the full device report in the background. doInBackground builds a form-encoded body from
 * pid plus the device, phone and extra fields that Identifier appends, then posts it to the
 * store's URL with the store's headers. onPostExecute runs on the main thread and maps the
 * response to handleUploadSuccess or handleUploadFail. Success needs HTTP 200 and a JSON body
 * whose "status" is 0. A null response, any other code, a parse error or a nonzero status all lead
 * to handleUploadFail.
 */
package com.lantalio.identifier;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lantalio.identifier.data.QueryBuilder;

import org.json.JSONObject;

import qunar.lego.utils.Pitcher;
import qunar.lego.utils.PitcherResponse;

/**
 * 设备信息大包上传时的task
 */
final class UploadTask extends AsyncTask<Void, Void, PitcherResponse> {

    final Identifier identifier;

    final String pid;
    /**
     * The only constructor sets oid to null, so the oid parameter is skipped in sendRequest.
     */
    final String oid;
    /**
     * Used only to log the elapsed milliseconds on success.
     */
    final long startTime;

    UploadTask(Identifier identifier, String pid, long startTime) {
        this.identifier = identifier;
        this.pid = pid;
        this.oid = null;
        this.startTime = startTime;
    }

    @Override
    protected final PitcherResponse doInBackground(Void... params) {
        return sendRequest();
    }

    @Override
    protected final void onPostExecute(PitcherResponse response) {
        if (response != null && response.httpCode == 200) { //正常返回的情况
            try {
                // Decoded with the platform default charset.
                String strData = new String(response.content);
                JSONObject body = new JSONObject(strData);
                int statusCode = body.getInt("status");
                if (statusCode != 0) { //同时不是标准的状态码
                    Logger.log("bstatus code is : %d", statusCode);
                    identifier.handleUploadFail();
                } else {
                    Logger.log("upload large data success! , waste %d ms", System.currentTimeMillis() - startTime);
                    identifier.handleUploadSuccess();
                }
            } catch(Throwable t) {
                identifier.handleUploadFail();
                Logger.log(t, "on post execute");
            }
        } else { //后台处理失败
            identifier.handleUploadFail();
            // Integer.MIN_VALUE is logged when there was no response at all, which keeps it apart
            // from real HTTP codes.
            Logger.log("response error , httpcode : %d", response != null ? response.httpCode : Integer.MIN_VALUE);
        }
    }

    /**
     * 真正上传设备信息
     */
    private PitcherResponse sendRequest() {
        // Stays null if building or sending throws, and onPostExecute then treats the upload as
        // failed.
        PitcherResponse response = null;

        try {
            QueryBuilder qb = new QueryBuilder();
            qb.addParam("pid", pid);
            if(!TextUtils.isEmpty(oid)) {
                qb.addParam("oid", oid);
            }
            identifier.addDeviceInfo(qb);
            identifier.addPhoneInfo(qb);
            identifier.addExtraInfo(qb);


            // With pid "p1" the body starts "pid=p1&…", followed by the pairs the three add calls
            // appended.
            String requestStr = qb.buffer.toString();

            Logger.log("request : %s", requestStr);
            byte[] body = requestStr.getBytes();
            Logger.log("request size (%d)", body.length);

            Pitcher pitcher = new Pitcher(identifier.context, identifier.store.getUrl(), body);
            pitcher.setHeader(identifier.store.getHeader());
            response = pitcher.request();
        } catch (Throwable t) {
            Logger.log(t, "pitcher request error, fatal error");
        }

        return response;
    }
}

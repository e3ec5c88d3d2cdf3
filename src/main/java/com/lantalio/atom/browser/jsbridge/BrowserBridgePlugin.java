/*
 * Serves a fixed set of page actions called from web content by matching the action name passed to
 * handle against six names. Each branch reads the request's params and web view, then does one of
 * two things. It either forwards the action with a JSON payload to the web view's base context
 * through onResult, or answers from window-manager state. It then reports back through the
 * responder's success or error. Some branches forward without answering, and an unmatched name
 * gets no reply at all.
 */
package com.lantalio.atom.browser.jsbridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebWindowManager;
import com.lantalio.atom.browser.PageRecord;
import com.lantalio.atom.browser.model.PageInfo;
import com.lantalio.hy.plugin.PluginApi;
import com.lantalio.hy.plugin.PluginHandler;
import com.lantalio.hy.plugin.PluginRequest;
import com.lantalio.hy.plugin.PluginResponder;
import com.lantalio.hy.util.HybridLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * load and unload are empty, so the plugin keeps no state between calls. Each call works only from
 * the responder's request and the window manager singleton.
 */
public class BrowserBridgePlugin implements PluginHandler {
    private static final String interfaceName = PluginHandler.class.getName();

    public BrowserBridgePlugin()
    {
    }

    @Override
    public final void load()
    {
    }

    @Override
    public final void unload()
    {
    }

    /**
     * The annotation lists, separated by '|', the same six action names that the branches below
     * test.
     */
    @Override
    @PluginApi(
        names = "webview.open|webview.back|navigation.refresh|webview.getInitData|view.list|webview.hideLoadView"
    )
    public final void handle(PluginResponder pluginresponder, String s)
    {
        // The request carries both the params object and the web view used by each forwarding
        // branch.
        PluginRequest pluginrequest = pluginresponder.getRequest();

        if("webview.open".equals(s))
        {
            // With null params this branch sends neither success nor error. With a non-empty url,
            // the whole params object, not just the url, goes to onResult before success is
            // reported.
            if(pluginrequest.params != null)
            {
                if(!TextUtils.isEmpty(pluginrequest.params.getString("url")))
                {
                    pluginrequest.webView.getBaseContext().onResult("webview.open", pluginrequest.params);
                    pluginresponder.success(null);
                }
                else
                {
                    pluginresponder.error(10004, "URL\u4E0D\u80FD\u4E3A\u7A7A");
                }
            }
        }
        else if("webview.back".equals(s))
        {
            // Null params produce error 10003, yet the dispatch after the if still runs with null
            // as its payload.
            if(pluginrequest.params == null)
            {
                pluginresponder.error(10003, "\u53C2\u6570\u4E0D\u80FD\u4E3A\u7A7A");
            }
            else
            {
                String name = pluginrequest.params.getString("name");
                // A name with no matching record yields error 20401. When a record is found, no
                // success is sent, only the dispatch below.
                if(HyWebWindowManager.getInstance().findRecordByPageName(name) == null)
                    pluginresponder.error(20401, "\u6307\u5B9A\u9875\u9762\u4E0D\u5B58\u5728");
            }
            // The back action is dispatched even after an error was reported.
            HybridLog.logDebug("webview.back");
            pluginrequest.webView.getBaseContext().onResult("webview.back", pluginrequest.params);
        }
        else if("navigation.refresh".equals(s))
        {
            // The params are nested under a "data" key, so {"id":1} arrives as {"data":{"id":1}}.
            // Success is never sent here, only error 20403 if putting or forwarding throws.
            JSONObject jsonobject = new JSONObject();
            try
            {
                jsonobject.put("data", pluginrequest.params);
                pluginrequest.webView.getBaseContext().onResult("navigation.refresh", jsonobject);
            }
            catch(Exception exception1)
            {
                HybridLog.logException("\u5237\u65B0\u5BFC\u822A\u6761\u5F02\u5E38", exception1);
                pluginresponder.error(20403, "\u5237\u65B0\u5BFC\u822A\u6761\u5F02\u5E38");
            }
            HybridLog.logDebug("navigation.refresh");
        }
        else if("webview.getInitData".equals(s))
        {
            JSONObject initdata;
            try
            {
                // A parse failure, or a top-level JSON value that is not an object and so fails
                // the cast, falls to the catch and ends as error 10005. A null parse result also
                // ends as error 10005.
                initdata = (JSONObject)JSONObject.parse(pluginrequest.webView.getInitData());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                initdata = null;
            }
            if(initdata != null)
            {
                pluginresponder.success(initdata);
            }
            else
            {
                pluginresponder.error(10005, "\u6570\u636E\u83B7\u53D6\u5931\u8D25");
            }
        }
        else
        {
            if("view.list".equals(s))
            {
                // Flattens the page infos of every record into one list, in record order.
                List pagerecords = HyWebWindowManager.getInstance().getPageRecords();
                JSONArray jsonarray = new JSONArray();
                for(int i = 0; i < pagerecords.size(); i++)
                {
                    PageRecord pagerecord = (PageRecord)pagerecords.get(i);
                    // A null record ends the whole scan, not just that record, so any later
                    // records are left out.
                    if(pagerecord == null)
                        break;
                    for(int j = 0; j < pagerecord.pageInfos.size(); j++)
                    {
                        PageInfo pageinfo = pagerecord.pageInfos.get(j);
                        // A null page info stops only the current record's pages; the outer loop
                        // moves on to the next record.
                        if(pageinfo == null)
                            break;
                        JSONObject jsonobject1 = new JSONObject();
                        // Empty fields are omitted, so a page with none of them set becomes an
                        // empty object in the list.
                        if(!TextUtils.isEmpty(pageinfo.hybridId))
                            jsonobject1.put("hybridid", pageinfo.hybridId);
                        if(!TextUtils.isEmpty(pageinfo.name))
                            jsonobject1.put("name", pageinfo.name);
                        if(!TextUtils.isEmpty(pageinfo.url))
                            try
                            {
                                // The url is form-encoded, so "a b?x=1" becomes "a+b%3Fx%3D1" and
                                // the receiver gets it in encoded form.
                                jsonobject1.put("url", URLEncoder.encode(pageinfo.url, "UTF-8"));
                            }
                            catch(UnsupportedEncodingException exception2)
                            {
                                // If encoding throws, the entry is still added, just without a url
                                // key.
                                exception2.printStackTrace();
                            }
                        jsonarray.add(jsonobject1);
                    }
                }
                JSONObject result = new JSONObject();
                // The reply has the shape {"list":[{"hybridid":...,"name":...,"url":...},...]}.
                result.put("list", jsonarray);
                pluginresponder.success(result);
                return;
            }
            if("webview.hideLoadView".equals(s))
            {
                // The forward carries no payload. Success replies with an empty object rather than
                // null, unlike webview.open.
                pluginrequest.webView.getBaseContext().onResult("webview.hideLoadView", null);
                pluginresponder.success(new JSONObject());
            }
        }
    }
}

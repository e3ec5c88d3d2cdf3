/*
 * Opens a page described by the query parameters of a uri. open keeps the uri and reads its "url"
 * parameter. If that url's host is whitelisted, or is allowed by the debug settings, the JSON
 * array in the "plugins" parameter is added to the hybrid session whose id comes from the url. Any
 * other url is started as a browsable intent. The getters read further parameters from the uri
 * stored by the last open call. Before any open call they return "" and the url is "".
 */
package com.lantalio.atom.browser.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.HybridManager;
import com.lantalio.hy.HybridSession;
import com.lantalio.hy.domain.DomainWhitelist;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.HybridUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据uri参数打开页面
 */
public class UrlLauncher {

    private Activity activity;

    private String url = "";
    private Uri uri=null;

    public UrlLauncher(Activity topActivity) {
        this.activity = topActivity;
    }

    /**
     * Returns 0 only when plugins were added to a session. An empty url or an intent launch
     * returns -1, even when the launch succeeds.
     */
    public final int open(Uri mUri){
        int code=-1;
        this.uri=mUri;
        url=getQueryParam("url");
        // getQueryParameter returns null for a missing key, and TextUtils.isEmpty treats null as
        // empty, so a uri with no "url" returns -1.
        if(!TextUtils.isEmpty(url)){
            if(isQunarHost(url)){
                String sessionId= HybridUrlUtils.getHybridId(url);
                HybridSession session= HybridManager.getInstance().getSession(sessionId);
                // A missing or malformed "plugins" value gives a null array, which still adds an
                // empty plugin list to the session.
                JSONArray array=parsePlugins(getQueryParam("plugins"));
                List<String> plugins=new ArrayList<String>();
                if(array!=null){
                    int N=array.size();
                    for (int i=0;i<N;i++){
                        plugins.add(array.getString(i));
                    }
                }
                session.addPlugins(plugins);
                code=0;
            }else{
                try{
                    Intent intent = Intent.parseUri(url,0);
                    // The parsed intent gets the browsable category, and its explicit component
                    // and selector are removed, so only the intent's own action and data decide
                    // which activity handles it.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return code;
    }

    /**
     * 是否是qunar域名
     */
    private boolean isQunarHost(String url) {
        // Whitelisted hosts are accepted without the debug checks below.
        boolean isQunarHost=true;
        //非qunar域名时,若打开了debug域名支持,则放行其它域名
        String host=Uri.parse(url).getHost();
        if (!DomainWhitelist.isWhitelistedDomain(host)){
            try {
                // A host that is not whitelisted is accepted only in a non-release build with the
                // debug panel on and isDomenOff false, and a toast then shows the url.
                isQunarHost=!UserManager.getInstance().isRelease() && DebugPanel.isDebugEnabled() && !DebugPanel.isDomenOff();
                if(isQunarHost){
                    Toast.makeText(activity,"调试支持的非qunar域url:" + url,Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                UrlLauncher.class.getName();
                HybridLog.logException("debug工具qunar域支持异常,请依赖正确的hy分支",e);
                // Any exception from the debug checks is logged and the host is rejected.
                isQunarHost=false;
            }
        }
        return isQunarHost;
    }

    //页面导航栏实现方式
    public final String getNavigation() {
        return getQueryParam("navigation");
    }

    //页面类型
    public final String getType() {
        return getQueryParam("type");
    }

    //获取页面url
    public final String getUrl() {
        return url;
    }

    //页面名称
    public final String getName() {
        return getQueryParam("name");
    }

    private String getQueryParam(String key){
        // "" is returned only when no uri has been set, and otherwise a missing key gives null.
        return uri==null?"":uri.getQueryParameter(key);
    }

    /**
     * Parse failures are swallowed, and null is returned in their place.
     */
    private static JSONArray parsePlugins(String plugins){
        JSONArray array=null;
        try{
            array= JSONArray.parseArray(plugins);
        }catch (Exception e){
            e.printStackTrace();
        }
        return array;
    }
}

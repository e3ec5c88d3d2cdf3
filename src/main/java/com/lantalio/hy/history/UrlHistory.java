/*
 * Lazily created singleton that keeps a list of loaded URLs. On creation it registers a
 * UrlLogSource with CrashReporter so the most recent URL can be reported.
 */
package com.lantalio.hy.history;

import com.lantalio.crash.CrashReporter;
import com.lantalio.crash.LogSource;

import java.util.LinkedList;

/**
 * 历史Url日志栈
 */
public final class UrlHistory {
    private static UrlHistory instance=null;
    
    private UrlHistory(){
        logSource=new UrlLogSource(this);
        CrashReporter.getInstance().addLogSource(logSource);
        urls=new LinkedList<String>();
    }
    
    
    private LogSource logSource=null;
    
    //url容器
    LinkedList<String> urls=null;
    
    
    public static UrlHistory getInstance(){
        if(instance==null){
            instance=new UrlHistory();
        }
        
        return instance;
    }
    
    //添加Url
    public final void addUrl(String url){
        urls.add(url);
    }
    
    //移除url
    public final void removeUrl(String url){
        // Removes only the first matching entry, so a URL added twice remains once.
        urls.remove(url);
    }
    
}

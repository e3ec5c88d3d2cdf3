/*
 * Builds one Apache HttpClient lazily and gives the same instance to every caller. It speaks plain
 * http on port 80 and https on port 443 through a connection manager that also gets the
 * NetworkClient singleton.
 */
package com.lantalio.network;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The shared HttpClient for plain downloads (images), connected through ProxyConnManager.
 */
public final class NetworkManager {

    private static final NetworkManager instance = new NetworkManager();

    private HttpClient httpClient;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls build only one client; once it is built, later
     * calls return it as is.
     */
    public synchronized HttpClient getHttpClient(Context context) {
        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            // The connect timeout is 15000 ms and the socket read timeout is 30000 ms, the same
            // limits NetworkClient uses.
            HttpConnectionParams.setConnectionTimeout(params, 15000);
            HttpConnectionParams.setSoTimeout(params, 30000);
            SchemeRegistry schemes = new SchemeRegistry();
            schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            SSLSocketFactory ssl;
            try {
                ssl = new IssuerCheckingSSLSocketFactory();
            } catch (Exception e) {
                ssl = SSLSocketFactory.getSocketFactory();
            }
            schemes.register(new Scheme("https", ssl, 443));
            httpClient = new DefaultHttpClient(new ProxyConnManager(NetworkClient.getInstance(), params, schemes), params);
        }
        return httpClient;
    }
}

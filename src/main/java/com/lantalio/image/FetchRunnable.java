/*
 * Performs one image download on a pool thread. It turns the fetch state's Uri into a
 * java.net.URI, sends an HTTP GET through the client that NetworkManager builds from the
 * FrescoManager application context, and passes the response stream to the Fresco callback. Any
 * URI that cannot be parsed twice, and any error during the request or callback, goes to
 * onFailure; the stream is closed afterwards in every case where it was opened.
 */
package com.lantalio.image;

import android.net.Uri;

import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.lantalio.network.NetworkManager;

import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

final class FetchRunnable implements Runnable {

    private final FetchState state;
    private final NetworkFetcher.Callback callback;

    @Override
    public final void run() {
        Uri uri = this.state.getUri();
        String url=uri.toString();
        URI quri=null;
        try {
            quri=URI.create(url);
        } catch (IllegalArgumentException ex) {
             // not a valid URI as a whole: retry with scheme, host and path only
             try {
                 quri=URI.create(uri.getScheme()+"://"+uri.getHost()+uri.getPath());
             } catch (IllegalArgumentException ex2) {
                 this.callback.onFailure(ex2);
                 return;
             }
        }
        InputStream responseData = null;
        try {
            // Requires FrescoManager.getInstance to have run, since getAppContext supplies the
            // context for the HTTP client.
            HttpResponse httpResponse = NetworkManager.getInstance().getHttpClient(FrescoManager.getAppContext()).execute(new HttpGet(quri));
            responseData = httpResponse.getEntity().getContent();
            NetworkFetcher.Callback callback = this.callback;
            // -1 tells Fresco the response length is unknown, so it reads until the stream ends.
            callback.onResponse(responseData, -1);
        } catch (Throwable e) {
            // Catching Throwable also routes failures thrown by onResponse itself to onFailure.
            this.callback.onFailure(e);
        } finally {
            // The callback must finish reading inside onResponse, because the stream is closed
            // here right after it returns.
            if (responseData != null) {
                try {
                    responseData.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }

    FetchRunnable(FrescoNetworkFetcher fetcher, FetchState fetchState,
                 NetworkFetcher.Callback callback) {
        this.state = fetchState;
        this.callback = callback;
    }
}

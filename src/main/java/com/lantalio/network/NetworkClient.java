package com.lantalio.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Does the HTTP exchange of every task: posts the body (or GETs when there is none) and returns
 * the reply bytes; a reply outside 2xx is an IOException.
 */
public final class NetworkClient {

    private static final NetworkClient instance = new NetworkClient();

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    /**
     * The address to connect to for host; hosts are used as they are.
     */
    static String resolveHost(NetworkClient client, String host) {
        return host;
    }

    static void onHostFailed(NetworkClient client, String host) {
    }

    public byte[] exchange(String url, Map<String, String> headers, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                data.write(buffer, 0, n);
            }
            in.close();
            return data.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}

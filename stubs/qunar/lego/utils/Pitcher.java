// Stand-in for the lego SDK's Pitcher: POSTs a body to a URL with the given headers.
package qunar.lego.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class Pitcher {
    private final String url;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public Pitcher(Context context, String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    public void setHeader(Map<String, String> header) {
        headers.clear();
        if (header != null) {
            headers.putAll(header);
        }
    }

    public PitcherResponse request() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    content.write(buffer, 0, n);
                }
                in.close();
            }
            return new PitcherResponse(code, content.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}

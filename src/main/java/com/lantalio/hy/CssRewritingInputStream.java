/*
 * Wraps a CSS byte stream and, on the first read(), decodes all of it with the given charset. For
 * each listed url found in a line, it swaps the url's host for the replacement host and appends a
 * query parameter naming the original host. It then re-encodes the result and serves it one byte
 * at a time. The source is read fully in that first pass, so later reads never touch it; only
 * close() and available() still go to the source.
 */
package com.lantalio.hy;

import android.text.TextUtils;

import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.UrlUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理css：把css中的资源链接的域名替换为启动页的域名，并附上原域名参数
 */
public final class CssRewritingInputStream extends InputStream {
    //资源字节流编码
    private String charset = "utf-8";
    //css路径域名替换
    private String replacementHost;
    //字节流
    private InputStream source;
    //是否已读取并改写
    private boolean loaded = false;
    //字节流的buffer
    private StringBuilder buffer = new StringBuilder();
    //需要替换的URL
    private List<String> rewriteUrls = new ArrayList<>();
    //字节流字节内容
    private byte[] content;
    //字节流读入位置
    private int readPos = 0;
    //字节流内容的每行String
    private List<String> lines = new ArrayList<>();

    /**
     * A null or empty charset keeps utf-8 and a null list keeps the empty list, so read() needs no
     * null checks on either; replacementHost is stored as given.
     */
    public CssRewritingInputStream(InputStream source, String charset,
                                   List<String> rewriteUrls, String replacementHost) {
        this.source = source;
        if (!TextUtils.isEmpty(charset)) {
            this.charset = charset;
        }
        if (rewriteUrls != null) {
            this.rewriteUrls = rewriteUrls;
        }
        this.replacementHost = replacementHost;
    }

    @Override
    public final int available() throws IOException {

        // Delegates to the wrapped stream, not to the rewritten bytes held in content after the
        // first read().
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    /**
     * Only the one-byte read is overridden, so the array reads inherited from InputStream come
     * back through here one byte at a time.
     */
    @Override
    public final int read() throws IOException {
        if (!loaded) {
            try {
                BufferedReader r = new BufferedReader(new InputStreamReader(source, charset));
                String line;
                while ((line = r.readLine()) != null) {
                    lines.add(line);
                    // Every listed url is tried against the line in turn, so a line holding
                    // several of them gets each one rewritten.
                    for (String url : rewriteUrls) { // 原css url 覆写工作
                        if (line.contains(url)) {
                            String replacedUrl = url;
                            String[] splitUrls = url.split("\\/+");
                            replacedUrl = replacedUrl.replace(splitUrls[1], replacementHost);

                            if (!replacedUrl.contains("?")) {
                                replacedUrl = replacedUrl + "?";
                            }
                            replacedUrl = replacedUrl + "Hy_origin_host_domain=" + UrlUtil.getHost(url);
                            line = line.replace(url, replacedUrl);
                        }
                    }
                    // readLine strips both \n and \r\n, so every line, including the last, is
                    // rejoined with a bare \n.
                    buffer.append(line).append("\n");
                }
                lines = null;
                // Re-encoded with the same charset used to decode, so content.length can differ
                // from the source's byte count once lines are rewritten.
                content = buffer.toString().getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                HybridLog.logException("", e);
                // Failures are logged and rethrown before loaded is set, so a later read() starts
                // over on whatever the source has left.
                throw e;
            } catch (IOException e) {
                HybridLog.logException("", e);
                throw e;
            }
            loaded = true;
        }

        if (readPos >= content.length) {
            return -1;
        }

        // Masking with 0xff keeps the result in 0..255, so a byte 0xFF returns 255 rather than -1,
        // which callers would read as end of stream.
        return (int) content[readPos++] & 0xff;
    }
}

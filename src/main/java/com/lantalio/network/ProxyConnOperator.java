/*
 * Connection operator that, before opening or upgrading a connection, swaps the target's host name
 * for the one NetworkClient.resolveHost returns while keeping the port and scheme. If the connect
 * or TLS upgrade throws an IOException, the original host name is passed to
 * NetworkClient.onHostFailed before the exception is rethrown.
 */
package com.lantalio.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.DefaultClientConnectionOperator;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

final class ProxyConnOperator extends DefaultClientConnectionOperator {
    final ProxyConnManager manager;

    ProxyConnOperator(ProxyConnManager connManager, SchemeRegistry schemes) {
        super(schemes);
        manager = connManager;
    }

    public final void openConnection(OperatedClientConnection conn, HttpHost target, InetAddress local,
            HttpContext context, HttpParams params) throws IOException {

        String host = target.getHostName();
        // For example, a target of host h, port 443 and scheme https becomes the resolved name,
        // port 443, https.
        String oldProxy = NetworkClient.resolveHost(manager.client, host);
        HttpHost proxy = new HttpHost(oldProxy, target.getPort(), target.getSchemeName());

        // Connect to the resolved host; on I/O errors the original host is reported as failed.
        try {
            super.openConnection(conn, proxy, local, context, params);
        } catch (IOException e) {
            // Reports the requested name, not the resolved one, then rethrows so the caller still
            // sees the failure.
            NetworkClient.onHostFailed(manager.client, host);
            throw e;
        }
    }

    public final void updateSecureConnection(OperatedClientConnection conn, HttpHost target, HttpContext context,
            HttpParams params) throws IOException {

        String host = target.getHostName();
        // Resolved again because this call receives the original target, not the host used when
        // the connection was opened.
        String oldProxy = NetworkClient.resolveHost(manager.client, host);
        HttpHost proxy = new HttpHost(oldProxy, target.getPort(), target.getSchemeName());

        try {
            super.updateSecureConnection(conn, proxy, context, params);
        } catch (IOException e) {
            NetworkClient.onHostFailed(manager.client, host);
            throw e;
        }
    }

    protected final void prepareSocket(Socket socket, HttpContext context, HttpParams params) throws IOException {
        // Adds nothing to the superclass's socket setup.
        super.prepareSocket(socket, context, params);
    }
}

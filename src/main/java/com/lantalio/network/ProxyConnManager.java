/*
 * Thread-safe connection manager that replaces the default connection operator with a
 * ProxyConnOperator. The operator keeps a reference to this manager rather than to the client, so
 * it reads client when connecting.
 */
package com.lantalio.network;

import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

final class ProxyConnManager extends ThreadSafeClientConnManager {
    final NetworkClient client;

    ProxyConnManager(NetworkClient networkClient, HttpParams params, SchemeRegistry schemes) {
        super(params, schemes);
        client = networkClient;
    }

    protected final ClientConnectionOperator createConnectionOperator(SchemeRegistry schemeRegistry) {
        // Hands over this manager so the operator can reach the owning NetworkClient.
        return new ProxyConnOperator(this, schemeRegistry);
    }
}

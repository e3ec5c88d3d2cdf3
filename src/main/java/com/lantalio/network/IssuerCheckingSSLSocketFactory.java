/*
 * Builds a TLS socket factory for the Apache HTTP client whose sockets come from its own
 * SSLContext rather than from the superclass. The constructor takes the platform's default trust
 * manager, wraps it in an IssuerCheckingTrustManager and installs only that wrapper in the
 * context. As a result, every server chain seen by these sockets goes through the wrapper's
 * checks. Both createSocket overrides draw from that same context, so it must be initialized
 * before any socket is made.
 */
package com.lantalio.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class IssuerCheckingSSLSocketFactory extends SSLSocketFactory {
    /**
     * Created during field initialization but unusable until the constructor's init call, which
     * the createSocket methods rely on having run.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public IssuerCheckingSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
                                          UnrecoverableKeyException {
        super((KeyStore)null);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory load the platform's default trusted certificates.
        tmf.init((KeyStore)null);
        TrustManager[] tms = tmf.getTrustManagers();
        // Guards the tms[0] access below; an empty result is reported as a missing algorithm.
        if (tms.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        } // tms.length == 0
        // Only the first manager is kept, and the cast assumes it is an X509 one.
        X509TrustManager origTm = (X509TrustManager)tms[0];
        IssuerCheckingTrustManager checkingTm = new IssuerCheckingTrustManager(this, origTm);
        sslContext.init(null, new TrustManager[] { checkingTm }, new SecureRandom());
    } // IssuerCheckingSSLSocketFactory()

    /* SSLSocketFactory methods */
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        SSLSocket sslSocket = (SSLSocket)sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        // Checks the requested host name against the layered socket with the superclass's
        // verifier; if that throws, the socket is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    } // createSocket(Socket, String, int, boolean)

    /* SocketFactory methods */
    public final Socket createSocket() throws IOException {
        // An unconnected socket has no host yet, so no host name check is done here.
        return sslContext.getSocketFactory().createSocket();
    } // createSocket()

} // class IssuerCheckingSSLSocketFactory

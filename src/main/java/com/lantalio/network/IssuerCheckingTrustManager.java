/*
 * Trust manager that passes client checks and issuer lists to the wrapped manager unchanged but
 * handles server chains itself when they hold exactly one certificate. A null chain, or one of any
 * other length, goes to the wrapped manager.
 */
package com.lantalio.network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

final class IssuerCheckingTrustManager implements X509TrustManager {
    final IssuerCheckingSSLSocketFactory factory;
    final X509TrustManager delegate;

    IssuerCheckingTrustManager(IssuerCheckingSSLSocketFactory factory, X509TrustManager delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    } // checkClientTrusted(X509Certificate[] chain, String authType)

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // For example, a two-certificate chain takes the first branch, and a one-certificate chain
        // takes the issuer-name test.
        if ((chain == null) || (chain.length != 1)) {
            delegate.checkServerTrusted(chain, authType);
        } else {
            X500Principal principal = chain[0].getIssuerX500Principal();
            // getName gives the RFC 2253 form, and the contains test below matches the pattern
            // anywhere inside that string.
            String name = principal.getName();
            if ((name == null) || name.contains("*.travel-service.example")) {
                // Throws if the current time lies outside the certificate's validity dates;
                // otherwise the chain is accepted.
                chain[0].checkValidity();
            } else {
                // Any other issuer name rejects the single-certificate chain.
                throw new CertificateException("host can not be trusted");
            } // name == null || name.contains("*.travel-service.example")
        } // chain == null || chain.length != 1
    } // checkServerTrusted(X509Certificate[] chain, String authType)

    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    } // getAcceptedIssuers()

} // class IssuerCheckingTrustManager

// Stand-in for the TrustTunnel library's platform certificate check: it verifies a server's chain against the
// system's trusted roots and checks the host name.
package com.torlanex.trusttunnel;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class CertificateVerificator {
    public CertificateVerificator() {
    }

    public boolean verify(byte[][] chain, String hostname) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            X509Certificate[] certificates = new X509Certificate[chain.length];
            for (int i = 0; i < chain.length; i++) {
                certificates[i] = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(chain[i]));
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init((KeyStore) null);
            for (TrustManager manager : trust.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(certificates,
                            "EC".equals(certificates[0].getPublicKey().getAlgorithm()) ? "ECDHE_ECDSA" : "ECDHE_RSA");
                    return OkHostnameVerifier.INSTANCE.verify(hostname, certificates[0]);
                }
            }
            return false;
        } catch (Exception e) {
            Logger.log(Logger.ERROR, "Certificate verification failed: " + e.getMessage());
            return false;
        }
    }
}

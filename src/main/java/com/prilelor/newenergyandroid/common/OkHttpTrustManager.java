/*
 * Configures an OkHttp builder with a TLS socket factory and a hostname verifier that both defer
 * to the platform defaults. createSSLSocketFactory builds the trust manager, stores it in the
 * shared static field and wraps it in a TLS context. sslTrustAllClient then hands the factory and
 * that stored trust manager to the builder together.
 */
package com.prilelor.newenergyandroid.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpTrustManager {
    /**
     * Written by createSSLSocketFactory and read by sslTrustAllClient; it holds the trust manager
     * from the most recent call.
     */
    private static SSLTrustManager mSSLTrustManager;

    // Delegates all certificate checks to the platform's default trust store
    private static class SSLTrustManager implements X509TrustManager {
        private final X509TrustManager defaultTrustManager;

        SSLTrustManager() throws GeneralSecurityException {
            // Initialising the factory with a null KeyStore loads the system's default trusted
            // certificates. The first X509TrustManager found is used, and finding none aborts
            // construction.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (found == null) {
                throw new KeyStoreException("No default X509TrustManager");
            }
            defaultTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager.getAcceptedIssuers();
        }
    }

    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Fetches the platform's default verifier on every call and returns its verdict for
            // the host name and session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    public static void sslTrustAllClient(OkHttpClient.Builder mBuilder) {
        // Java evaluates arguments left to right, so createSSLSocketFactory runs and assigns
        // mSSLTrustManager before that field is read as the second argument.
        mBuilder.sslSocketFactory(createSSLSocketFactory(), mSSLTrustManager).hostnameVerifier(new DefaultHostnameVerifier());
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;

        try {
            mSSLTrustManager = new SSLTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{mSSLTrustManager}, new SecureRandom());
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, including one from the trust manager constructor, is only printed, and
            // null is returned to the caller.
            e.printStackTrace();
        }

        return sSLSocketFactory;
    }
}

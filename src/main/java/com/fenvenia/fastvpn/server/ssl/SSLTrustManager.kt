/*
 * Exposes one shared X509TrustManager whose client and server checks are forwarded to the platform
 * default trust manager, which is built lazily on the first check.
 */
package com.fenvenia.fastvpn.server.ssl

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLTrustManager {
    companion object {
        // Platform trust manager backed by the system's trusted CA store
        private val defaultTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory offers no X509TrustManager, and
            // that surfaces at the first check.
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        @JvmField
        val X509TrustManager: X509TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(certificates: Array<X509Certificate>, authType: String) {
                defaultTrustManager.checkClientTrusted(certificates, authType)
            }
            // The delegate throws CertificateException for an untrusted chain, and returning
            // normally means it was accepted.
            override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
                defaultTrustManager.checkServerTrusted(certificates, authType)
            }
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
    }
}

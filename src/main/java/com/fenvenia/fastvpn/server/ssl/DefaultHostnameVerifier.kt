/*
 * Delegates every hostname check to HttpsURLConnection's default verifier, read on each call, so a
 * change to that default takes effect at once.
 */
package com.fenvenia.fastvpn.server.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object DefaultHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}

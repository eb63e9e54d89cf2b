/*
 * Builds a Retrofit instance from the base url, tag and optional interceptor set on the builder
 * before createRetrofit is called. Each call makes a new OkHttp client with the app's trust
 * manager and hostname verifier, and converts bodies with the shared Gson instance.
 */
package com.fenvenia.fastvpn.server

import com.fenvenia.fastvpn.server.ssl.SSLTrustManager
import com.fenvenia.fastvpn.server.ssl.DefaultHostnameVerifier
import com.fenvenia.fastvpn.utils.gson
import com.fenvenia.fastvpn.utils.logger
import javax.net.ssl.SSLContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder {
    var baseUrl = ""
    var tag = ""
    var interceptor: Interceptor? = null

    fun createRetrofit(): Retrofit {
        // The setting "fastvpn.admin.url" points the app at another admin server, such as one on this machine
        val url = System.getProperty(ADMIN_URL_PROPERTY) ?: baseUrl
        logger.log(tag, "create retrofit, base url: $url")
        val trustManager = SSLTrustManager.X509TrustManager
        // The context uses the same trust manager that is handed to OkHttp, which expects the two
        // to match.
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        val client = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(DefaultHostnameVerifier)
            .apply { interceptor?.let { addInterceptor(it) } }
            .build()
        // Retrofit rejects a base url that does not end in "/", so an override set through the
        // property must end in one too.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    companion object {
        const val ADMIN_URL_PROPERTY = "fastvpn.admin.url"
    }
}

package com.fenvenia.fastvpn.server

import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.api.HeartServer

object ServerManager {
    // Created and cached by the first admin request
    var adminServer: AdminServer? = null

    /**
     * Built on first use without the admin interceptor, and reused afterwards.
     */
    private var heartServer: HeartServer? = null

    // Heartbeats are sent to the full url of the connected host
    fun fetchHeartServer(): HeartServer = heartServer ?: RetrofitBuilder().apply {
        baseUrl = "https://api.admin-service.example/"
        tag = "CloudHeart"
    }.createRetrofit().create(HeartServer::class.java).also { heartServer = it }
}

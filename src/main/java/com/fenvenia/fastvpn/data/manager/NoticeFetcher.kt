/*
 * Requests the admin server's notice once, building and caching the shared admin service first if
 * none exists. The answer is not read here, and runCatching absorbs every failure, so the
 * launching scope sees no exception.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.intercptor.AdminInterceptor
import kotlinx.coroutines.CoroutineScope

class NoticeFetcher : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val adminServer = ServerManager.adminServer ?: RetrofitBuilder().apply {
                baseUrl = "https://api.admin-service.example/"
                tag = "CloudAdmin"
                interceptor = AdminInterceptor()
            }.createRetrofit().create(AdminServer::class.java).also { ServerManager.adminServer = it }
            adminServer.notice()
        }
    }
}

/*
 * Requests upgrade information from the admin server once, building and caching the shared admin
 * service when it is missing. A failure is caught and its stack trace printed, so the exception
 * does not reach the launching scope.
 */
package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.intercptor.AdminInterceptor
import kotlinx.coroutines.CoroutineScope

class UpgradeFetcher(private val data: UpdateData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = kotlin.runCatching {
            // 管理后台接口未创建时先创建并缓存
            val adminServer = ServerManager.adminServer ?: RetrofitBuilder().apply {
                baseUrl = "https://api.admin-service.example/"
                tag = "CloudAdmin"
                interceptor = AdminInterceptor()
            }.createRetrofit().create(AdminServer::class.java).also { ServerManager.adminServer = it }
            adminServer.upgrade()
        }
        result.exceptionOrNull()?.let {
            it.printStackTrace()
        }
    }
}

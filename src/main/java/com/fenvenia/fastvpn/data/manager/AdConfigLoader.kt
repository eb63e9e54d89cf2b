/*
 * Loads the ad configuration and applies it to the shared ad store, with at most two emissions per
 * run. A flow first emits a locally saved config, taken from the cached cloud copy or else from
 * the bundled ad.json asset, both stored as Base64 JSON. It then fetches the config from the admin
 * server, reports success or failure to analytics, caches the new config and emits it. The
 * collector replaces the store's config on each emission and maps every known position to its
 * entry, so the server's answer overrides the local one when it arrives.
 */
package com.fenvenia.fastvpn.data.manager

import android.util.Base64
import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.IdConfigPriorityComparator
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.data.bean.AdConfig
import com.fenvenia.fastvpn.data.bean.AdConfigWrapper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.server.ServerManager
import com.fenvenia.fastvpn.server.api.AdminServer
import com.fenvenia.fastvpn.server.intercptor.AdminInterceptor
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.gson
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * 广告配置
 */
class AdConfigLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is cold and is collected below in this same coroutine, so the local config is
        // applied before the remote one.
        val configs = flow<AdConfig> {
            // Cached and bundled configs are stored as Base64-encoded JSON
            val localConfig: AdConfig? = runCatching {
                // A missing or unparsable cached copy gives null, and the bundled asset is read
                // instead.
                val oldSaveConfig: AdConfig? = runCatching {
                    DataHelper.getString("cloud_ad_config")?.let {
                        gson.fromJson(String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8), AdConfig::class.java)
                    }
                }.getOrNull()
                oldSaveConfig ?: run {
                    // A missing asset gives null, and then the local step emits nothing.
                    val inputStream = runCatching {
                        App.context.resources.assets.open("ad.json")
                    }.getOrNull()
                    val json = inputStream?.let { stream ->
                        runCatching {
                            stream.use {
                                // Reads in 1 KB chunks until read returns -1; available() only
                                // sizes the output buffer at the start.
                                val buffer = ByteArray(1024)
                                ByteArrayOutputStream(it.available()).use { outputStream ->
                                    while (true) {
                                        val read = it.read(buffer)
                                        if (read == -1) break
                                        outputStream.write(buffer, 0, read)
                                    }
                                    String(outputStream.toByteArray(), Charsets.UTF_8)
                                }
                            }
                        }.getOrNull()
                    }
                    json?.let {
                        gson.fromJson(String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8), AdConfig::class.java)
                    }
                }
            }.getOrNull()
            // Emitted before the network call, so the store is configured even when the server
            // request later fails.
            localConfig?.also {
                emit(it)
            }

            val result: Result<AdConfigWrapper> = runCatching {
                // Reuses the admin service cached in ServerManager, or builds one and caches it
                // for later requests.
                val adminServer = ServerManager.adminServer ?: RetrofitBuilder().apply {
                    baseUrl = "https://api.admin-service.example/"
                    tag = "CloudAdmin"
                    interceptor = AdminInterceptor()
                }.createRetrofit().create(AdminServer::class.java).also { ServerManager.adminServer = it }
                adminServer.adConfig()
            }
            // Success only means the call returned; a wrapper without a config still sends the
            // success event.
            if (result.isSuccess) {
                FirebaseAnalytics.sendEvent("linksAdm_1", "find", "ad_config")
            } else {
                FirebaseAnalytics.sendEvent("linksAdm_0", "find", "ad_config")
            }

            // On failure or a missing config the flow ends, and the local config stays applied.
            val wrapper = result.getOrNull() ?: return@flow
            val config = wrapper.config ?: return@flow
            // Cached in the same Base64 JSON form that the local read expects, so the next run
            // starts from it.
            DataHelper.putString(
                "cloud_ad_config",
                Base64.encodeToString(gson.toJson(config).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            )
            emit(config)
        }

        configs.collect { config ->
            AdDataStore.instance.apply {
                adConfig = config
                val ads = config?.positions
                // A config without positions resets the store through initConfigs and maps
                // nothing.
                if (config == null || ads == null) {
                    initConfigs()
                    return@apply
                }

                ads.forEach { entity ->

                    entity.ids = entity.ids?.sortedWith(IdConfigPriorityComparator())

                    // Entries matching none of the five positions are ignored, and a later entry
                    // for the same position overwrites an earlier one. The map is not cleared, so
                    // a position absent from this config keeps its earlier entry.
                    when (entity.position) {
                        Position.LOADING.position -> {
                            adConfigMap[Position.LOADING] = entity
                        }
                        Position.CONNECT.position -> {
                            adConfigMap[Position.CONNECT] = entity
                        }
                        Position.HOME.position -> {
                            adConfigMap[Position.HOME] = entity
                        }
                        Position.BACK.position -> {
                            adConfigMap[Position.BACK] = entity
                        }
                        Position.RESULT.position -> {
                            adConfigMap[Position.RESULT] = entity
                        }
                    }
                }
            }
        }
    }
}

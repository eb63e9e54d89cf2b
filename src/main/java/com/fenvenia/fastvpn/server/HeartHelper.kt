package com.fenvenia.fastvpn.server

import android.provider.Settings
import com.fenvenia.fastvpn.App
import java.util.HashMap
import java.util.Locale

/**
 * 说明: 发送心跳
 */
object HeartHelper {

    suspend fun sendHeart(ip: String, isConnected: Boolean) {
        val parameter = HashMap<String, String>()
        // 版本号
        val value = runCatching {
            "4.0.1".split(".").let {
                String.format(Locale.getDefault(), "%02d%02d%02d", it[0].toInt(), it[1].toInt(), it[2].toInt())
            }
        }.getOrNull()
        // "4.0.1" becomes "040001", then "1" is added, then 3 when connected or 4 when not, giving
        // "04000113"; if parsing failed, only "13" or "14" is left.
        val version = (value ?: "") + "1" + (if (!isConnected) { 4 } else { 3 })
        parameter["obt"] = version
        // 添加gou参数 ：android_id
        val androidId = Settings.System.getString(App.getContext().contentResolver, Settings.Secure.ANDROID_ID)
        parameter["gou"] = androidId
        // 添加la参数
        val language = "N"
        parameter["la"] = language

        val heartServer = ServerManager.fetchHeartServer()
        heartServer.sendHeart("https://${ip}/obt/", parameter)
    }

}

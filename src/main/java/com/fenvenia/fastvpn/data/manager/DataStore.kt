package com.fenvenia.fastvpn.data.manager

import com.fenvenia.fastvpn.data.bean.IpInfo
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.IoScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

object DataStore {
    @JvmField
    val scope: CoroutineScope = IoScope()

    @JvmField
    var ipInfo: IpInfo? = null

    suspend fun getFirstIpCountry(): String {
        return DataHelper.getString("cloud_ip_first_country") ?: getFirstOsCountry()
    }

    suspend fun getFirstOsCountry(): String {
        return DataHelper.getString("cloud_os_first_country") ?: Locale.getDefault().country
    }

}

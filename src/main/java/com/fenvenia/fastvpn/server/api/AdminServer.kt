/*
 * Declares the Retrofit suspend endpoints for remote configuration: ad and SS settings, an account
 * list filtered by caller queries, an IP country lookup, upgrade info and notices, each
 * deserialized into its bean type.
 */
package com.fenvenia.fastvpn.server.api

import com.fenvenia.fastvpn.data.bean.Account
import com.fenvenia.fastvpn.data.bean.AdConfigWrapper
import com.fenvenia.fastvpn.data.bean.IpInfo
import com.fenvenia.fastvpn.data.bean.Notice
import com.fenvenia.fastvpn.data.bean.SSConfig
import com.fenvenia.fastvpn.data.bean.Upgrade

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AdminServer {

    @GET("mm/admin/")
    suspend fun adConfig(): AdConfigWrapper

    @GET("mm/asudkoi/")
    suspend fun ssConfig(): SSConfig

    @GET("mm/fenvenia/")
    suspend fun ssAccounts(@QueryMap queries: HashMap<String, String>): List<Account>

    @POST("mm/jungaa/")
    suspend fun ipCountryId(): IpInfo

    @GET("mm/ha/")
    suspend fun upgrade(): Upgrade

    @GET("mm/pot/")
    suspend fun notice(): Notice
}

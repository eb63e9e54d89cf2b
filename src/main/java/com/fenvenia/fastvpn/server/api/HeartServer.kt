/*
 * Sends a GET to a caller-given URL with caller-supplied query parameters.
 */
package com.fenvenia.fastvpn.server.api

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HeartServer {
    @GET
    suspend fun sendHeart(@Url url: String, @QueryMap queries: HashMap<String, String>)
}

/*
 * Posts a caller-built request body to the log path, ignoring the reply.
 */
package com.fenvenia.fastvpn.server.api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LogServer {

    @POST("bojo/")
    suspend fun sendLog(@Body body: RequestBody)
}

/*
 * Adds version query parameters to each request, plus the country id from the previous reply, then
 * replaces the response body. It reads the whole body as UTF-8, takes the data field from the JSON
 * wrapper, strips one character and Base64-decodes it. The decoded text becomes the new body. The
 * countryId field carries state between calls, so what is sent depends on the order of requests.
 */
package com.fenvenia.fastvpn.server.intercptor

import android.util.Base64

import com.fenvenia.fastvpn.data.bean.ResponseWrapper
import com.fenvenia.fastvpn.data.bean.Upgrade
import com.fenvenia.fastvpn.utils.gson
import com.fenvenia.fastvpn.utils.logger

import java.io.ByteArrayOutputStream

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AdminInterceptor : Interceptor {

    // 上次 admin 请求响应头 break 中返回的 country id
    var countryId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val version = "4.0.1".split(".")
        val versionCode = version[0]
        val versionName = version[1]
        val subVersionName = version[2]

        val encodedPath = request.url.encodedPathSegments
        val urls = request.url.newBuilder()
        // From "4.0.1", versionName is "0" and subVersionName is "1", so "a" is "0x1", or "0x1x7"
        // when countryId is "7"; "b" is "4".
        urls.addEncodedQueryParameter("a", countryId?.let { "$versionName" + "x" + "$subVersionName" + "x" + "$it" } ?: "$versionName" + "x" + "$subVersionName")
        urls.addEncodedQueryParameter("b", "$versionCode")
        val url = urls.build()
        val builder = request.newBuilder()
            .url(url)

        val response = chain.proceed(builder.build())

        // This is overwritten on every response, so a reply without the break header resets it to
        // null and the next request drops the id from "a".
        countryId = response.headers["break"]

        val inputStream = response.body?.source()?.inputStream()
        // 读取完整响应体, 读取失败时视为没有响应
        val res = runCatching {
            inputStream?.use { input ->
                ByteArrayOutputStream(input.available()).use { output ->
                    val bytes = ByteArray(1024)
                    while (true) {
                        val read = input.read(bytes)
                        if (read == -1) {
                            break
                        }
                        output.write(bytes, 0, read)
                    }
                    String(output.toByteArray(), Charsets.UTF_8)
                }
            }
        }.getOrNull()
        // This stays empty if the body is unreadable, is not wrapped JSON or has null data, and
        // the caller then gets an empty body.
        var message = ""

        res?.let { raw ->
            logger.log("CloudAdmin", "admin response: $raw")
            val data = runCatching<String?> {
                gson.fromJson(raw, ResponseWrapper::class.java).data
            }.getOrNull()
            data?.let { encoded ->
                // data 第 4 位多插了一个字符, 去掉后再 Base64 解码; 解码失败时直接使用原始 data
                runCatching {
                    message = String(Base64.decode(encoded.removeRange(3, 4).toString(), Base64.NO_WRAP))
                }.onFailure {
                    message = encoded
                }
            }
        }

        if (response.code == 401) {
            if (encodedPath.contains("mm/ha/") || encodedPath.contains("mm/fenvenia/")) {
                val upgrade = gson.fromJson(message, Upgrade::class.java)
                return response.newBuilder()
                    .build()
            }
        }

        // Any other status gets the decoded message as its body; toResponseBody with no media type
        // leaves the content type unset.
        return response.newBuilder()
            .body(message.toResponseBody())
            .build()
    }
}

/*
 * Server entry whose constructor properties Gson maps from the JSON keys named in the annotations,
 * plus two mutable fields outside the constructor.
 */
package com.fenvenia.fastvpn.data.bean

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class Account(
    @SerializedName("respn") val country: String,
    @SerializedName("resp") val countryCode: String,
    @SerializedName("election") val city: String,
    @SerializedName("pound") val host: String,
    @SerializedName("discus") val port: Int,
    @SerializedName("compilers") val encrypt: String,
    @SerializedName("braids") val password: String,
) {

    var isConnected = false

    var countryNo = 0

    fun setRandomNo() {
        // Seeded with the current time; nextInt excludes the upper bound, so the result is 1 to
        // 299.
        countryNo = Random(System.currentTimeMillis()).nextInt(1, 300)
    }
}

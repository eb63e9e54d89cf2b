/*
 * Holds IP lookup data; country is read as a name-then-code list.
 */
package com.fenvenia.fastvpn.data.bean

data class IpInfo(
    val country: List<String>,//第0位为国家名 第1位为国家名简称
    val ct: String,
    val location: String//地域
) {
    /**
     * Both getters return null instead of throwing when the list is too short, e.g. an empty list.
     */
    val countryName: String?
        get() = try {
            country[0]
        } catch (e: Throwable) {
            null
        }

    val countryCode: String?
        get() = try {
            country[1]
        } catch (e: Throwable) {
            null
        }
}

/*
 * Holds one city; cityName simply returns the election string.
 */
package com.fenvenia.fastvpn.data.bean

data class City(
    val electioni: Int,
    val election: String,
) {
    val cityName: String
        get() = election
}

/*
 * Data holder for two nullable string lists, info and b.
 */
package com.fenvenia.fastvpn.data.bean

data class Notice(
    val info: List<String>?,
    val b: List<String>?,
)

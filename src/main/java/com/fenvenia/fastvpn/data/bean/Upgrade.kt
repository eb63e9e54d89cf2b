/*
 * Gson fills these upgrade fields from JSON keys "a", "b" and "c", leaving missing keys null.
 */
package com.fenvenia.fastvpn.data.bean

import com.google.gson.annotations.SerializedName

data class Upgrade(
    @SerializedName("a")
    val title: String?,
    @SerializedName("b")
    val content: String?,
    @SerializedName("c")
    val newest: String?,
)

/*
 * Data holder carrying a single nullable string payload named data.
 */
package com.fenvenia.fastvpn.data.bean

data class ResponseWrapper(
    val data: String?,
)

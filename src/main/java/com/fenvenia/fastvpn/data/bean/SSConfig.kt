/*
 * Flattens all countries into single-city SS entries, keeping list order.
 */
package com.fenvenia.fastvpn.data.bean

data class SSConfig(
    val configura: List<SS>,
) {
    /**
     * Rebuilt on every read; Java calls getSSList.
     */
    @get:JvmName("getSSList")
    val ssList: List<SS>
        get() {
            val list = ArrayList<SS>()
            configura.forEach { list.addAll(it.expandCity()) }
            return list
        }
}

/*
 * Builds connect-failure parameters: the reason code, and the selected server's country code, with
 * a fixed fallback when it has none.
 */
package com.fenvenia.fastvpn.firebase

import com.fenvenia.fastvpn.data.manager.SSData
import com.google.firebase.analytics.ktx.ParametersBuilder

class ConnectFailedParams(private val reason: String): (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("find", reason)
        parameters.param("select", SSData.selectSS.countryCode ?: "fenveNia")
    }
}

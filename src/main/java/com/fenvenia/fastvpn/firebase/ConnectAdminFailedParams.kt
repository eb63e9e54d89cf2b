/*
 * Fills analytics parameters for an admin connection failure: the given reason as select and the
 * current VPN connection state as find.
 */
package com.fenvenia.fastvpn.firebase

import com.fenvenia.fastvpn.VpnHelper
import com.google.firebase.analytics.ktx.ParametersBuilder

class ConnectAdminFailedParams(private val reason: String): (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("select", reason)
        parameters.param("find", VpnHelper.isConnected.toString())
    }
}

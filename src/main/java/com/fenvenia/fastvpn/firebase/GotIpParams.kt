/*
 * Shared parameters for the IP-country event: the current VPN connection state and the time since
 * AnalyticsHelper.startGetSSTs, converted by timeS.
 */
package com.fenvenia.fastvpn.firebase

import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.utils.timeS
import com.google.firebase.analytics.ktx.ParametersBuilder

object GotIpParams: (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("find", VpnHelper.isConnected.toString())
        parameters.param("timSec", AnalyticsHelper.startGetSSTs.timeS().toString())
    }
}

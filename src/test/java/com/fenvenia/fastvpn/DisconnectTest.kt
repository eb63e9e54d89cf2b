/*
 * Connects entry 1, returns to the main screen and waits until the connected time passes 2 s.
 * Tapping the connected card opens the stay page, whose "later" button returns with the VPN still
 * up; a second visit's disconnect shows a loading view, stops the VPN and ends on the result page
 * with the elapsed time and a percentage.
 */
package com.fenvenia.fastvpn

import adminapi.Device
import android.view.View
import com.fenvenia.fastvpn.page.RetrieveActivity
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Disconnect
@RunWith(RobolectricTestRunner::class)
class DisconnectTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // The app's start-up and connect requests go to this server.
            Device.startAdminServer()
        }
    }

    @Test
    fun laterKeepsTheVpnAndDisconnectStopsItAndShowsTheConnectionTime() {
        val main = Steps.openMain()
        Steps.connect(main, 1).onBackPressedDispatcher.onBackPressed()
        Device.runTo(MainActivity::class.java)
        // Waiting at least 2 s keeps the result time from reading 00:00:00.
        Device.waitUntil { VpnHelper.connectedTimeS >= 2 }

        Steps.card(main, 1).binding.connectedCl.performClick()
        Device.runTo(RetrieveActivity::class.java).binding.later.performClick()
        Device.runTo(MainActivity::class.java)
        assertTrue(VpnHelper.isConnected)

        Steps.card(main, 1).binding.connectedCl.performClick()
        val stay = Device.runTo(RetrieveActivity::class.java)
        stay.binding.disconnect.performClick()
        // The loading view shows at once, before the result page opens.
        assertEquals(View.VISIBLE, stay.binding.loadingRoot.visibility)
        val result = Device.runTo(ResultActivity::class.java)
        assertFalse(VpnHelper.isConnected)
        assertEquals("Disconnected", result.binding.resultTv.text.toString())
        // The time shows in minutes and seconds within the first minute, and is not zero.
        assertTrue(Regex("00:00:\\d\\d").matches(result.binding.resultTime.text))
        assertNotEquals("00:00:00", result.binding.resultTime.text.toString())
        assertTrue(Regex("Beat \\d+% of users").matches(result.binding.beatUserTv.text))
    }
}

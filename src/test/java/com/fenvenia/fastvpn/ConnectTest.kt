/*
 * Drives the connect flow through the main screen with the Steps helpers, each class on its own
 * admin server. ConnectTest connects list entry 3 and checks the result page, the "for" query of
 * the account request and the connected-time counter, including after a repeated Connected report.
 * ConnectFailuresTest checks that a refused permission and each failing server answer leave the
 * card ready to connect with a matching error code, and that the connect then takes the one host
 * that answers.
 */
package com.fenvenia.fastvpn

import adminapi.AdminApiServer
import adminapi.Device
import android.view.View
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.github.shadowsocks.bg.BaseService
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// Connect
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    companion object {
        /**
         * Kept so tests can read recorded requests and set overrides.
         */
        lateinit var admin: AdminApiServer

        @JvmStatic
        @BeforeClass
        fun server() {
            admin = Device.startAdminServer()
        }
    }

    @Test
    fun connectingACardEndsOnTheResultPageAndTheCardCountsConnectedTime() {
        val main = Steps.openMain()
        // Entry 3 is Germany - Frankfurt in the server list.
        val result = Steps.connect(main, 3)
        assertEquals("Connected", result.binding.resultTv.text.toString())
        assertEquals("localhost", result.binding.resultIp.text.toString())
        assertTrue(Regex("Germany-\\d+").matches(result.binding.resultCountry.text))
        assertEquals("Frankfurt", result.binding.resultCity.text.toString())
        // Takes recorded requests, waiting up to 1 s for each, until one is for the account path;
        // first() throws if the sequence ends at a null first.
        val accounts = generateSequence { admin.server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath == "/mm/fenvenia/" }
        // The value this entry sends as "for".
        assertEquals("6869", accounts.requestUrl!!.queryParameter("for"))

        result.onBackPressedDispatcher.onBackPressed()
        Device.runTo(MainActivity::class.java)
        // A plain string comparison works because the time is zero-padded HH:MM:SS.
        Device.waitUntil { Steps.card(main, 3).binding.connectedTimeTv.text.toString() >= "00:00:02" }
        assertEquals(View.VISIBLE, Steps.card(main, 3).binding.connectedCl.visibility)
        assertEquals(View.GONE, Steps.card(main, 3).binding.progressText.visibility)

        // the service reports Connected again, as after a rebinding: the time still counts once a second
        VpnHelper.stateChanged(BaseService.State.Connected, null, null)
        // If a second timer ran beside the first, the count would pass 4 within these 2.5 s.
        Thread.sleep(2_500)
        assertTrue(VpnHelper.connectedTimeS <= 4)
    }
}

// Connect failures: each test class runs on a new device, as the app's singletons outlive one test
@RunWith(RobolectricTestRunner::class)
class ConnectFailuresTest {
    companion object {
        lateinit var admin: AdminApiServer

        @JvmStatic
        @BeforeClass
        fun server() {
            admin = Device.startAdminServer()
        }
    }

    @Test
    fun refusedPermissionAndEachFailedConnectLeaveTheCardDisconnectedThenAHostThatAnswersIsTaken() {
        val main = Steps.openMain()
        // Tapping connect first asks for the VPN permission, which is then refused.
        Steps.card(main, 3).binding.progressText.performClick()
        Steps.answerVpnPermission(main, false)
        assertEquals("VPN permission denied", ShadowToast.getTextOfLatestToast())

        // a host that ping can't reach
        val unreachable = """{"respn":"Germany","resp":"DE","election":"Frankfurt","pound":"","discus":1,"compilers":"x","braids":"y"}"""
        // Each server answer is paired with the error code it must leave: an empty list 65, only
        // an unreachable host 66, an object instead of a list 69, HTTP 401 gives 70 and 403 gives
        // 71.
        val answers = mapOf(
            65 to MockResponse().setBody(AdminApiServer.wrap("[]")),
            66 to MockResponse().setBody(AdminApiServer.wrap("[$unreachable]")),
            69 to MockResponse().setBody(AdminApiServer.wrap("{}")),
            70 to MockResponse().setResponseCode(401),
            71 to MockResponse().setResponseCode(403),
        )
        answers.forEach { (code, answer) ->
            admin.overrides["mm/fenvenia/"] = answer
            // Cleared so the wait below sees this round's toast, not the one before.
            ShadowToast.reset()
            Steps.card(main, 3).binding.progressText.performClick()
            Steps.answerVpnPermission(main, true)
            Device.waitUntil { ShadowToast.getTextOfLatestToast() == "Connect failed, please try again!" }
            // The view model keeps the code of the last failure.
            assertEquals(code, main.viewModel.codeData.value)
            val button = Steps.card(main, 3).binding.progressText
            // The card is back to a visible, enabled "Connect" button, and the connecting flag is
            // down.
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals("Connect", button.text.toString())
            assertTrue(button.isEnabled)
            assertFalse(VpnHelper.isConnecting)
        }

        // of an unreachable host and one that answers, the connect takes the one that answers
        val answering = unreachable.replace("\"pound\":\"\"", "\"pound\":\"localhost\"")
        admin.overrides["mm/fenvenia/"] = MockResponse().setBody(AdminApiServer.wrap("[$unreachable,$answering]"))
        assertEquals("localhost", Steps.connect(main, 3).binding.resultIp.text.toString())
    }
}

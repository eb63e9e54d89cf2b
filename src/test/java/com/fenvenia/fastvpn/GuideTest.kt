/*
 * Checks the first-run guide: on a first launch it shows with "Random Region", and its connect
 * button hides the guide and its cover, connects and ends on the result page. The account request
 * from the guide carries no "for" query, unlike a list entry. A new main screen built afterwards
 * keeps the guide hidden.
 */
package com.fenvenia.fastvpn

import adminapi.AdminApiServer
import adminapi.Device
import android.os.Looper
import android.view.View
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.result.ResultActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// First-run guide
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    companion object {
        lateinit var admin: AdminApiServer

        @JvmStatic
        @BeforeClass
        fun server() {
            // Kept so the test can read the recorded account request.
            admin = Device.startAdminServer()
        }
    }

    @Test
    fun guideShowsOnceAndItsConnectConnectsTheDefaultEntry() {
        Device.putAndroidId()
        Device.launch()
        val main = Device.runTo(MainActivity::class.java)
        val guide = main.binding.guideCard
        // The guide is shown once the list holds its five entries.
        Device.waitUntil { guide.visibility == View.VISIBLE && main.adapter.itemCount == 5 }
        assertEquals("Random Region", guide.binding.countryTv.text.toString())

        guide.binding.progressText.performClick()
        Steps.answerVpnPermission(main, true)
        assertEquals(View.GONE, guide.visibility)
        assertEquals(View.GONE, main.binding.guideCover.visibility)
        // Connecting may take up to 30 s.
        val result = Device.runTo(ResultActivity::class.java, 30_000)
        assertEquals("Connected", result.binding.resultTv.text.toString())
        val accounts = generateSequence { admin.server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath == "/mm/fenvenia/" }
        // The guide's default entry sends no "for" value.
        assertNull(accounts.requestUrl!!.queryParameter("for"))

        // the guide never shows again
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty rounds of 50 ms of real time plus 100 ms of main looper time give background work
        // a chance to show the guide again before the check.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.GONE, again.binding.guideCard.visibility)
    }
}

/*
 * Checks the Firebase analytics user properties written at start and the live-day bucket label
 * built from the stored first-start time. Before each test it waits for have_time, so the full set
 * is present; the first test then launches the app and reads the properties, and the second
 * overwrites the stored first-start time and reads FirebaseAnalytics.getDay() for each case.
 */
package com.fenvenia.fastvpn

import adminapi.Device
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.utils.DataHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Analytics (user properties at start, live-day bucket)
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // The app's start-up requests go to this server.
            Device.startAdminServer()
        }
    }

    /**
     * The analytics fake's property map, shared by the tests of this class.
     */
    private val properties = Firebase.analytics.userProperties

    // the properties are set once per process, when FirebaseAnalytics is first used; have_time comes last
    @Before
    fun started() {
        Device.waitUntil { "have_time" in properties }
    }

    @Test
    fun j9UserPropertiesAreSetAtStart() {
        Device.launch()
        Device.runTo(MainActivity::class.java)
        val country = Locale.getDefault().country
        assertEquals(country, properties["device_city"])
        // Either the locale's country or "DE" is accepted here.
        assertTrue(properties["ips_city"] in setOf(country, "DE"))
        for (key in listOf("links_city", "links_ips", "ad_city", "ad_ips")) assertEquals(key, "-2", properties[key])
        // A first start on the same day falls in the "d0(0)" bucket.
        assertEquals("d0(0)", properties["have_time"])
        assertNotNull(runBlocking { DataHelper.getLong("user_live_day") })
        // Reaching the main screen logs a frontPage event.
        assertTrue(Firebase.analytics.events.any { it.first == "frontPage" })
    }

    @Test
    fun liveDayBucketCountsDaysSinceFirstStart() = runBlocking {
        val now = System.currentTimeMillis()
        // Days 0 to 6 get their own "d" label, 7 to 27 weekly "w" labels, 28 to 60 "m2", then
        // 30-day months: m3 is 61 to 90, m4 91 to 120, and m50 is 30 × 49 + 1 = 1471 to 1500.
        val buckets = mapOf(0 to "d0(0)", 1 to "d1(1)", 6 to "d6(6)", 7 to "w2(7~13)", 13 to "w2(7~13)",
            14 to "w3(14~20)", 20 to "w3(14~20)", 21 to "w4(21~27)", 27 to "w4(21~27)", 28 to "m2(28~60)",
            60 to "m2(28~60)", 61 to "m3(61~90)", 91 to "m4(91~120)", 1471 to "m50(1471~1500)") // 1471: over a leap day
        for ((days, bucket) in buckets) {
            // The first-start time is set whole days back from now.
            DataHelper.putLong("user_live_day", now - days * 24 * 60 * 60 * 1000L)
            assertEquals("$days days", bucket, FirebaseAnalytics.getDay())
        }
    }
}

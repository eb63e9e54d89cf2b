/*
 * Tests the ad code on a Robolectric device against an admin server started once for the class,
 * covering config loading, the rules that refuse a request, the waterfall over ids, expiry, daily
 * counters and display on pages. The private helpers read the analytics fake's logged events, the
 * DataStore counters, each position's configured ids and a HOME request, so each assertion is a
 * single line. The per-test setup and teardown order matters because positions, caches and the
 * DataStore are singletons that carry state from one test to the next.
 */
package com.fenvenia.fastvpn

import adminapi.AdminApiServer
import adminapi.Device
import android.view.View
import android.view.ViewGroup
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.ad.data.DailyCounterReset
import com.fenvenia.fastvpn.ad.data.AdmobInterstitialAd
import com.fenvenia.fastvpn.ad.data.AdmobNativeAd
import com.fenvenia.fastvpn.ad.data.Position
import com.fenvenia.fastvpn.ad.data.Position.HOME
import com.fenvenia.fastvpn.data.manager.AdConfigLoader
import com.fenvenia.fastvpn.page.RetrieveActivity
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.result.ResultActivity
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.withTimeoutNoCancel
import com.google.android.gms.ads.AdStandIn
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Ads (config, requests, waterfall, limits, display and counters)
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        /**
         * Set once before the tests; tests write its overrides to make a path answer with an
         * error, and end() clears them.
         */
        lateinit var server: AdminApiServer
        /**
         * One day in milliseconds, 86,400,000, used to place the multi-click time just inside or
         * just outside its block.
         */
        const val DAY = 24 * 60 * 60 * 1000L

        @JvmStatic
        @BeforeClass
        fun server() {
            server = Device.startAdminServer()
        }
    }

    private val fa = Firebase.analytics
    /**
     * Returns the "find" value of every event with this name, in logging order, so a list compares
     * both the count and the order of logs.
     */
    private fun finds(event: String) = fa.events.filter { it.first == event }.map { it.second.getString("find") }
    /**
     * A missing counter reads as 0, so a cleared counter and one never written compare the same.
     */
    private fun count(key: String) = runBlocking { DataHelper.getInt(key) ?: 0 }
    /**
     * Null when the position has no config; otherwise the ids in config order, which the tests
     * check as priority order.
     */
    private fun ids(p: Position) = AdDataStore.instance.adConfigMap[p]?.ids?.map { it.id }
    /**
     * The result is null when the request is refused, else a job the tests join or cancel.
     */
    private fun home() = runBlocking { AdManager.requestAd(HOME) }

    // Singletons and the DataStore outlive a test method. After() empties the cached config, so this App's own
    // AdConfigLoader sets the bundled config, then the remote one: wait for that (it would overwrite a
    // test's setup), then clear what the tests count.
    @Before
    fun start() = runBlocking {
        // BACK's first id is this value only once the remote config has replaced the bundled one.
        Device.waitUntil { ids(Position.BACK)?.first() == "admin-back-high" }
        Position.values().forEach {
            // Cancelling first keeps a request left over from the previous test from filling the
            // cache after it is cleared.
            it.job?.cancel()
            it.cache.clear()
            DataHelper.clearInt("d_${it.position}_show")
            DataHelper.clearInt("d_${it.position}_click")
        }
        // A time of 0 lies far more than four days back, so the multi-click block does not apply.
        DataHelper.putLong("ad_multi_click", 0)
        fa.events.clear()
    }

    @After
    fun end() = runBlocking {
        // Undoes the failing and silent id sets a test added, so later loads succeed.
        AdStandIn.reset()
        server.overrides.clear()
        // With the cached cloud config emptied, initConfigs falls back to the bundled one, and the
        // next start() waits for the remote one again.
        DataHelper.putString("cloud_ad_config", "")
        AdDataStore.instance.initConfigs()
    }

    @Test
    fun j6ColdStartShowsLoadingInterstitialThenHomeNativeAd() {
        // Waiting for have_time lets the start-up writes finish before the clear, so the
        // properties checked below come from this launch.
        Device.waitUntil { "have_time" in fa.userProperties }
        fa.userProperties.clear()
        Device.launch()
        val main = Device.runTo(MainActivity::class.java)
        // The home show counter reaching 1 means the native ad was shown on the main screen.
        Device.waitUntil { count("d_home_show") == 1 }
        assertEquals(1, count("d_loading_show"))
        // The cold-start interstitial logs "coldNow" once for each of its two events.
        assertEquals(listOf("coldNow"), finds("inter_g1"))
        assertEquals(listOf("coldNow"), finds("inter_g2"))
        assertEquals(View.VISIBLE, main.binding.adContainer.visibility)
        assertEquals(1, main.binding.adContainer.childCount)
        assertEquals(listOf("frontPage"), finds("native_g1"))
        assertEquals(listOf("frontPage"), finds("native_g2"))
        // Both ad properties hold "-2" after a cold start.
        assertEquals("-2", fa.userProperties["ad_ips"])
        assertEquals("-2", fa.userProperties["ad_city"])
    }

    @Test
    fun stayAndResultPagesShowNativeAdsAndClicksCountUntilAMultiClickBlocks() {
        // Both pages are built directly; each must get exactly one ad view in its container before
        // the test goes on.
        val pages = listOf(RetrieveActivity::class.java, ResultActivity::class.java).map { page ->
            Robolectric.buildActivity(page).setup().get().also { activity ->
                Device.waitUntil { activity.findViewById<ViewGroup>(R.id.ad_container).childCount == 1 }
            }
        }
        pages[1].findViewById<View>(R.id.call_to_action).performClick()
        // Both pages count under the result position, so its show counter reaches 2; the click on
        // the result page adds 1 click.
        Device.waitUntil { count("d_result_show") == 2 && count("d_result_click") == 1 }
        assertEquals(listOf("stayPage", "rPage_unlinks"), finds("native_g1"))
        assertEquals(listOf("stayPage", "rPage_unlinks"), finds("native_g2"))
        // Only the clicked ad, the result page's, logs the third native event.
        assertEquals(listOf("rPage_unlinks"), finds("native_g3"))

        // an interstitial: shown, then clicked twice, which blocks requests
        runBlocking { AdManager.requestConnectAd()?.join() }
        // The cast fails if the joined request did not cache an interstitial first.
        val ad = Position.CONNECT.cache.first as AdmobInterstitialAd
        var closed = false
        AdShowHelper.showInterstitial(pages[1], Position.CONNECT, "links") { closed = true }
        for (clicks in 1..2) {
            // The check runs before each click, so it proves a single click does not block
            // requests.
            assertFalse(runBlocking { AdDataStore.instance.isLimitedRequest() })
            // The listener is called directly, as the ad library would on a tap.
            ad.ad!!.adListener!!.onAdClicked()
            Device.waitUntil { count("d_connect_click") == clicks }
        }
        // After the second click requests become limited.
        Device.waitUntil { runBlocking { AdDataStore.instance.isLimitedRequest() } }
        assertTrue(closed)
        assertEquals(1, count("d_connect_show"))
        // Each click logs the third event, while the first two are logged once per show.
        assertEquals(listOf("links", "links"), finds("inter_g1") + finds("inter_g2"))
        assertEquals(listOf("links", "links"), finds("inter_g3"))
    }

    @Test
    fun requestAdRefusesWhenBlockedLimitedCachedOrRunning() = runBlocking {
        val now = System.currentTimeMillis()
        // A multi-click one minute short of four days ago still blocks; one minute past four days
        // lets requests through again.
        DataHelper.putLong("ad_multi_click", now - 4 * DAY + 60_000)
        assertNull(home())
        DataHelper.putLong("ad_multi_click", now - 4 * DAY - 60_000)

        // the position's limits (home: 12 shows, 3 clicks), then the totals (40 shows, 6 clicks) reached elsewhere
        val limits = listOf(
            mapOf("home_show" to 12), mapOf("home_click" to 3),
            mapOf("connect_show" to 11, "result_show" to 11, "back_show" to 11, "loading_show" to 7),
            mapOf("connect_click" to 2, "result_click" to 2, "back_click" to 2))
        // Each map is written, must refuse the request and is then cleared, so only that map's
        // counters cause the refusal. The third map totals 11 × 3 + 7 = 40 shows and the fourth 2
        // × 3 = 6 clicks.
        for (counters in limits) {
            counters.forEach { (k, v) -> DataHelper.putInt("d_$k", v) }
            assertNull(counters.toString(), home())
            counters.keys.forEach { DataHelper.clearInt("d_$it") }
        }

        // Silent ids never answer, so the request stays running and a second call returns that
        // same job.
        AdStandIn.silent += ids(HOME)!!
        val running = home()!!
        assertSame(running, home())
        // Once the job is cancelled and the ids answer again, a new request caches one ad, and a
        // further request is refused because the cache is full.
        running.cancel()
        AdStandIn.reset()
        home()!!.join()
        assertEquals(1, HOME.cache.size)
        assertNull(home())
    }

    @Test
    fun waterfallWalksIdsByPriorityPastFailingAndTimedOutOnesAndCachesHighestFirst() = runBlocking {
        // Three rounds: no stall, the high id failing, and the high id never answering.
        for (stall in listOf<MutableSet<String>?>(null, AdStandIn.failing, AdStandIn.silent)) {
            HOME.cache.clear()
            stall?.add("admin-home-high")
            val start = System.currentTimeMillis()
            withTimeout(15_000) { home()!!.join() }
            // Priority 3 means the high id was taken; 1 means the waterfall moved on to the low
            // one.
            assertEquals(if (stall == null) 3 else 1, HOME.cache.single().priority)
            // A silent id is given up only after at least 5 s.
            if (stall == AdStandIn.silent) assertTrue(System.currentTimeMillis() - start >= 5000)
        }
        // An ad loaded later with priority 2 goes ahead of the cached priority-1 ad, which keeps
        // the cache sorted highest first.
        HOME.onAdLoaded(AdmobNativeAd("later", 2))
        assertEquals(listOf(2, 1), HOME.cache.map { it.priority })
        // a load that throws is the caller's exception at once, not a null at its timeout
        val thrown = runCatching { withTimeoutNoCancel(5_000) { error("load failed") } }.exceptionOrNull()
        assertEquals("load failed", thrown?.message)
    }

    @Test
    fun expiredAdsAreDroppedBeforeARequest() = runBlocking {
        home()!!.join()
        val stale = HOME.cache.single()
        val config = AdDataStore.instance.adConfig!!
        // An expire time of 0 marks any cached ad as expired; the 5 ms sleep gives the ad a
        // nonzero age.
        AdDataStore.instance.adConfig = config.copy(config = config.config.copy(expireTime = 0))
        Thread.sleep(5)
        try {
            home()!!.join()
            // The stale ad was dropped and replaced, so the request was not refused as already
            // cached.
            assertNotSame(stale, HOME.cache.single())
        } finally {
            // Restored so later tests see the normal expire time.
            AdDataStore.instance.adConfig = config
        }
    }

    @Test
    fun configIsCachedElseBundledThenRemoteReplacesSortedByPriority() = runBlocking {
        val bundled = "ca-app-pub-3940256099942544"
        DataHelper.putString("cloud_ad_config", "")
        // A 500 from the admin path makes the loader fall back to the bundled ids.
        server.overrides["mm/admin/"] = MockResponse().setResponseCode(500)
        AdConfigLoader().invoke(this)
        assertEquals(listOf("$bundled/2247696110", "$bundled/1044960115"), ids(HOME))

        server.overrides.clear()
        // Once the server answers, its ids replace the bundled ones, high priority before low.
        AdConfigLoader().invoke(this)
        assertEquals(listOf("admin-home-high", "admin-home-low"), ids(HOME))

        // the remote answer was cached: it comes back without the server, before the bundled one
        AdDataStore.instance.initConfigs()
        server.overrides["mm/admin/"] = MockResponse().setResponseCode(500)
        AdConfigLoader().invoke(this)
        assertEquals(listOf("admin-home-high", "admin-home-low"), ids(HOME))
    }

    @Test
    fun countersResetOnANewDayOnly() = runBlocking {
        DataHelper.putInt("d_home_show", 5)
        DataHelper.putInt("d_connect_click", 2)
        // Run on the same day as the last reset, it keeps the counters.
        DailyCounterReset(AdDataStore.instance).invoke(this)
        assertEquals(5, count("d_home_show"))

        // A stored update time from another day makes the next run clear every counter, the click
        // ones as well.
        DataHelper.putString("data_update_time", "2000-1")
        DailyCounterReset(AdDataStore.instance).invoke(this)
        assertEquals(0, count("d_home_show"))
        assertEquals(0, count("d_connect_click"))
    }
}

package com.fenvenia.fastvpn

import adminapi.AdminApiServer
import adminapi.Device
import com.fenvenia.fastvpn.ad.data.AdDataStore
import com.fenvenia.fastvpn.data.manager.DataStore
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.data.manager.AdConfigLoader
import com.fenvenia.fastvpn.server.RetrofitBuilder
import com.fenvenia.fastvpn.utils.DataHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * Request path without its leading slash, which is how the overrides are keyed.
 */
private val RecordedRequest.at get() = requestUrl!!.encodedPath.removePrefix("/")
/**
 * Query parameter of the request, or null when it is absent.
 */
private fun RecordedRequest.q(name: String) = requestUrl!!.queryParameter(name)

// Answers as the replacement gives them, with the data's break id
private fun answer(json: String) = MockResponse().setHeader("break", "3").setBody(AdminApiServer.wrap(json))

/**
 * Waits until the server list job started by the app has completed.
 */
private fun listLoaded() = Device.waitUntil { SSData.job?.isCompleted == true }

// The server list, IP country, admin protocol, upgrade and notice against the admin API replacement; the app's start makes the requests
@RunWith(RobolectricTestRunner::class)
class AdminApiTest {
    companion object {
        lateinit var admin: AdminApiServer
        /**
         * takeRequest removes requests from the server, so they are kept here for later tests.
         */
        private val seen = ArrayList<RecordedRequest>()

        @JvmStatic
        @BeforeClass
        fun server() {
            admin = Device.startAdminServer()
            // 3 servers, 6 cities: with the default entry one more than there are card images
            admin.overrides["mm/asudkoi/"] = answer("""{"configura":[
                {"respn":["United States","US"],"election":[{"electioni":1,"election":"New York"},{"electioni":2,"election":"Los Angeles"}]},
                {"respn":["Japan","JP"],"election":[{"electioni":3,"election":"Tokyo"}]},
                {"respn":["France","FR"],"election":[{"electioni":4,"election":"Paris"},{"electioni":5,"election":"Lyon"},{"electioni":6,"election":"Nice"}]}]}""")
            // plain JSON as data: it does not decode as Base64
            val raw = """{"azimuth":[{"config":{"expireTime":60,"show":17,"click":2},"positions":[]}]}"""
            admin.overrides["mm/admin/"] = MockResponse().setHeader("break", "3")
                .setBody(JsonObject().apply { addProperty("data", raw) }.toString())
        }

        // every request the server has had since the class started, in order
        fun requests(): List<RecordedRequest> {
            // Drains the queue without waiting: takeRequest with 0 ms returns null once none are
            // queued.
            while (true) seen += admin.server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break
            return seen
        }
    }

    @Test
    fun serverListIsRandomRegionThenOneCardPerCityWithCycledImagesAndFlags() {
        // Seven entries and six card images, so the seventh entry wraps round to img_card_1.
        listLoaded()
        val list = SSData.ssList
        assertEquals(listOf("Random Region - Fastest server", "United States - New York", "United States - Los Angeles",
            "Japan - Tokyo", "France - Paris", "France - Lyon", "France - Nice"),
            list.map { "${it.countryName} - ${it.city?.cityName}" })
        assertEquals(listOf(R.drawable.img_card_1, R.drawable.img_card_2, R.drawable.img_card_3, R.drawable.img_card_4,
            R.drawable.img_card_5, R.drawable.img_card_6, R.drawable.img_card_1), list.map { it.imageResId })
        assertEquals(listOf(R.drawable.ic_random, R.drawable.ic_us, R.drawable.ic_us, R.drawable.ic_unknown,
            R.drawable.ic_france, R.drawable.ic_france, R.drawable.ic_france), list.map { it.iconResId })
    }

    @Test
    fun ipCountryIsSetAsIpsCityAndTheFirstCountryIsKept() {
        // the start's poll has answered and stored the first country, and the analytics' own start has set its properties
        Device.waitUntil {
            runBlocking { DataHelper.getString("cloud_ip_first_country") } != null && "have_time" in Firebase.analytics.userProperties
        }
        assertEquals("Germany", DataStore.ipInfo!!.countryName)
        assertEquals("DE", runBlocking { DataHelper.getString("cloud_ip_first_country") })

        // the next launch: the IP country is asked again and now is another
        admin.overrides["mm/jungaa/"] = answer("""{"country":["France","FR"],"ct":"FR","location":"Paris"}""")
        val polls = Firebase.analytics.events.count { it.first == "cold_ips_city" }
        // Clearing ipInfo makes the poll run again. The first country must stay DE afterwards.
        DataStore.ipInfo = null
        DataStore.getIpCountryId()
        Device.waitUntil { Firebase.analytics.events.count { it.first == "cold_ips_city" } > polls }
        assertEquals("FR", Firebase.analytics.userProperties["ips_city"])
        assertEquals("DE", runBlocking { DataHelper.getString("cloud_ip_first_country") })
    }

    @Test
    fun everyAdminRequestCarriesAAndB() {
        listLoaded()
        // The first request comes before any break id is known.
        assertEquals("0x1", requests().first().q("a"))
        requests().forEach {
            assertEquals(it.at, "4", it.q("b"))
            assertTrue(it.at, it.q("a") in setOf("0x1", "0x1x3"))
        }
    }

    @Test
    fun upgradeAndNoticeAreFetchedAtStart() {
        // Polls until both paths have been requested.
        Device.waitUntil { requests().map { it.at }.containsAll(listOf("mm/ha/", "mm/pot/")) }
        assertEquals(listOf("GET", "GET"), listOf("mm/ha/", "mm/pot/").map { p -> requests().first { it.at == p }.method })
    }

    @Test
    fun protocolCarriesTheBreakIdAndUsesUndecodableDataAsItIs() {
        listLoaded() // an answer with break id 3 has come in
        // Runs the loader directly and waits, so its request is recorded before the checks.
        runBlocking { DataStore.scope.launch(block = AdConfigLoader()).join() } // the ad config fetch
        assertEquals("0x1x3", requests().last { it.at == "mm/admin/" }.q("a"))
        // show 17 comes from the raw JSON, so the undecodable data was parsed as it stands.
        assertEquals(17, AdDataStore.instance.adConfig?.config?.show)
    }
}

// The admin server is down: nothing listens at the setting's url until the test starts the replacement there
@RunWith(RobolectricTestRunner::class)
class AdminServerDownTest {
    companion object {
        var port = 0

        @JvmStatic
        @BeforeClass
        fun server() {
            // Takes a free port and closes it, so nothing listens there until the replacement
            // starts on it.
            port = MockWebServer().run { start(); port.also { shutdown() } }
            // Set before the app makes its requests, so every Retrofit built uses this port.
            System.setProperty(RetrofitBuilder.ADMIN_URL_PROPERTY, "http://localhost:$port/")
        }
    }

    @Test
    fun downServerLeavesTheDefaultEntryAloneAndThePollRetries() {
        listLoaded()
        // A failed list fetch leaves only the default entry.
        assertEquals(listOf(SSData.defaultSS), SSData.ssList)
        Thread.sleep(1000) // the poll's first try has failed by now
        assertNull(DataStore.ipInfo)

        val admin = AdminApiServer().apply { server.start(port) }
        // 15s allows for the poll's 10s delay before its next try.
        Device.waitUntil(15_000) { DataStore.ipInfo != null }
        // The first request the replacement receives is the poll's retry.
        assertEquals("mm/jungaa/", admin.server.takeRequest().at)
        admin.server.shutdown()
    }
}

/*
 * Checks a cold start and a return from the background. On a cold start the splash screen fills
 * its progress to 1000, finishes and opens the main screen, whose list holds five entries in a
 * fixed order with "Random Region" first and an indicator of "1/5". On a return from the
 * background the splash shows again and only finishes, leaving the same main screen and starting
 * nothing more.
 */
package com.fenvenia.fastvpn

import adminapi.Device
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.page.activity.LoadingActivity
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.viewholder.CountryListViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Start and splash
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // The app's start-up requests go to this server.
            Device.startAdminServer()
        }
    }

    @Test
    fun coldStartRunsLoadingIntoMainAndHotStartOnlyShowsLoading() {
        val loading = Device.launch() as LoadingActivity
        val main = Device.runTo(MainActivity::class.java)
        // A full progress bar reads 1000.
        assertEquals(1000, loading.binding.progress.progress)
        assertTrue(loading.isFinishing)

        Device.waitUntil { main.adapter.itemCount == 5 }
        assertEquals(
            listOf("Random Region - Fastest server", "United States - New York", "United States - Los Angeles",
                "Germany - Frankfurt", "Japan - Tokyo"),
            SSData.ssList.map { "${it.countryName} - ${it.city?.cityName}" })
        // The list is at its top, so the holder for position 0 is laid out.
        val first = main.binding.recyclerView.findViewHolderForAdapterPosition(0) as CountryListViewHolder
        assertEquals("Random Region", first.binding.card.binding.countryTv.text.toString())
        assertEquals("1/5", main.binding.indicatorTv.text.toString())

        // back from the background: the splash shows again, then just finishes
        Device.background()
        Device.foreground()
        // Returning to the foreground starts the splash screen.
        assertEquals(LoadingActivity::class.java.name, shadowOf(Device.app).peekNextStartedActivity().component!!.className)
        // The splash only finishes, so the main screen is the same instance.
        assertSame(main, Device.runTo(MainActivity::class.java))
        // Nothing further was started.
        assertNull(shadowOf(Device.app).peekNextStartedActivity())
    }
}

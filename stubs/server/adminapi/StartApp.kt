// The start: launches FastVPN on Robolectric (the device) against the admin API replacement, lets it run from
// LoadingActivity into MainActivity and prints what the main screen shows.
package adminapi

import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.viewholder.CountryListViewHolder
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            Device.startAdminServer()
        }
    }

    @Test
    fun start() {
        Device.putAndroidId()
        Device.launch()
        val main = Device.runTo(MainActivity::class.java)
        Device.waitUntil { SSData.ssList.size > 1 && main.adapter.itemCount == SSData.ssList.size }
        val list = main.binding.recyclerView
        println("FastVPN main screen, indicator ${main.binding.indicatorTv.text}")
        for (i in 0 until main.adapter.itemCount) {
            list.scrollToPosition(i)
            Device.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            val card = (list.findViewHolderForAdapterPosition(i) as CountryListViewHolder).binding.card.binding
            println("  card ${i + 1}/${main.adapter.itemCount}: ${card.countryTv.text} - ${card.cityTv.text}")
        }
    }
}

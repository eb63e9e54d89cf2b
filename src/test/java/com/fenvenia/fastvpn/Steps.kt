package com.fenvenia.fastvpn

import adminapi.Device
import android.app.Activity
import androidx.datastore.preferences.core.edit
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.page.result.ResultActivity
import com.fenvenia.fastvpn.page.viewholder.CountryListViewHolder
import com.fenvenia.fastvpn.utils.DataHelper.Companion.dataStore
import com.fenvenia.fastvpn.utils.BooleanPreferenceWriter
import com.fenvenia.fastvpn.widget.CloudCardView
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

// What a user does on the main screen, shared by the connect tests
object Steps {
    /** Starts the app past its first-run guide and runs to the main screen with the server list. */
    fun openMain(): MainActivity {
        // runBlocking lets the write finish before the launch reads the guide flag.
        runBlocking { App.context.dataStore.edit(BooleanPreferenceWriter(false, "show_guide_")) }
        Device.putAndroidId()
        Device.launch()
        val main = Device.runTo(MainActivity::class.java)
        // Waits for exactly 5 entries; any other count ends in a timeout.
        Device.waitUntil { main.adapter.itemCount == 5 }
        return main
    }

    fun card(main: MainActivity, index: Int): CloudCardView {
        val list = main.binding.recyclerView
        // Only rows near the screen have a view holder, so scroll first, then wait for the row to
        // be bound.
        list.scrollToPosition(index)
        Device.waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        return (list.findViewHolderForAdapterPosition(index) as CountryListViewHolder).binding.card
    }

    /** The system's VPN permission dialog, answered. */
    fun answerVpnPermission(main: MainActivity, granted: Boolean) {
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /** Taps connect on the card of this list entry and runs to the result page. */
    fun connect(main: MainActivity, index: Int): ResultActivity {
        // The click raises the permission request that the next line answers, so keep this order.
        card(main, index).binding.progressText.performClick()
        answerVpnPermission(main, true)
        // Connecting gets 30 s instead of the default 20 s of runTo.
        return Device.runTo(ResultActivity::class.java, 30_000)
    }
}

/*
 * Sets up the process once per start. It stores itself as a global context, registers activity
 * tracking, then calls Core.init with MainActivity and the setup calls of DataStore, SSData and
 * UpdateData, in that order.
 */
package com.fenvenia.fastvpn

import android.app.Application
import android.content.Context
import com.fenvenia.fastvpn.base.ActivityRecordLifecycleCallbacks
import com.fenvenia.fastvpn.data.manager.DataStore
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.data.manager.UpdateData
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.github.shadowsocks.Core

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the calls below can read it, since reading a lateinit property before
        // assignment throws.
        context = this
        registerActivityLifecycleCallbacks(ActivityRecordLifecycleCallbacks())
        Core.init(this, MainActivity::class)
        DataStore.setup()
        SSData.getSSList()
        UpdateData.instance.getUpgrade()
    }

    companion object {
        /**
         * Renamed on the JVM so the property getter does not clash with the getContext() function
         * below.
         */
        @get:JvmName("getAppContext")
        lateinit var context: Context

        fun getContext(): Context = context
    }
}

/*
 * Tracks how many activities are started to detect when the app moves between background and
 * foreground, and sends analytics events on each change. A shared counter in ActivityRecord goes
 * up in onActivityStarted and down in onActivityStopped. A count of 1 after a start means the app
 * has come to the foreground, and 0 after a stop means it has left. Entry and exit timestamps in
 * AnalyticsHelper pass between the two callbacks. The mainActivityLaunched flag, set when
 * MainActivity is created, separates cold returns from hot ones.
 */
package com.fenvenia.fastvpn.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.fenvenia.fastvpn.VpnHelper
import com.fenvenia.fastvpn.ad.AdManager
import com.fenvenia.fastvpn.ad.AdShowHelper
import com.fenvenia.fastvpn.data.manager.SSData
import com.fenvenia.fastvpn.firebase.AnalyticsHelper
import com.fenvenia.fastvpn.firebase.FirebaseAnalytics
import com.fenvenia.fastvpn.page.activity.LoadingActivity
import com.fenvenia.fastvpn.page.activity.MainActivity
import com.fenvenia.fastvpn.utils.timeS
import com.google.android.gms.ads.AdActivity
import kotlin.math.ceil

class ActivityRecordLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is MainActivity) {
            // The cold city-list event fires only while gotSSIsCold is still set; clearing it
            // right after stops later MainActivity creations from sending it again.
            if (AnalyticsHelper.gotSSIsCold && SSData.ssList.size > 1) {
                FirebaseAnalytics.sendEvent("cityList_success_cold")
            }
            AnalyticsHelper.gotSSIsCold = false

            ActivityRecord.mainActivityLaunched = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // An ad activity started after an interstitial click is finished at once, but it is still
        // counted below.
        if (AdShowHelper.clickedInterstitial && activity is AdActivity) {
            activity.finish()
        }

        ActivityRecord.activityCount += 1

        //检测从后台唤醒到前台
        if (ActivityRecord.activityCount == 1) {
            //预加载广告
            AdManager.preLoad(false)

            // send event
            FirebaseAnalytics.sendEvent("launch_totally")

            // If no MainActivity has been created yet, this foreground entry counts as cold.
            if (!ActivityRecord.mainActivityLaunched) {
                FirebaseAnalytics.sendEvent("coldNow")
            } else {
                FirebaseAnalytics.sendEvent("hotNow")
            }

            //计算 out的时长
            AnalyticsHelper.lastEnterAppTs = System.currentTimeMillis()
            val lastDuration = AnalyticsHelper.lastOutAppTs
            if (lastDuration > 0) {
                // Minutes away are rounded up, so 90000 ms gives 1.5, which is sent as 2.
                val timeDurationMin =
                    ceil((System.currentTimeMillis() - lastDuration) / 1000f / 60f).toInt()
                FirebaseAnalytics.sendEvent("outNow", "timMin", timeDurationMin.toString())
            }
        }

        // 回到前台时重新显示启动页
        if (ActivityRecord.activityCount == 1 && activity !is LoadingActivity && !AdShowHelper.showingInterstitial && !VpnHelper.isConnecting && !VpnHelper.showingVpnPermission) {
            // On a return to the foreground, the loading page is reopened unless the started
            // activity already is it, or an interstitial, VPN connection or VPN permission prompt
            // is in progress.
            activity.startActivity(Intent(activity, LoadingActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityRecord.activityCount -= 1
        if (ActivityRecord.activityCount == 0) {
            // The home page events are skipped on the next entry only when MainActivity was the
            // last activity to stop.
            if (activity is MainActivity) {
                //最小化时跳过主页事件
                AnalyticsHelper.skipHomePageEvent = true
                AnalyticsHelper.skipHomeNeedRefreshEvent = true
            }

            //记录退到后台的时间
            AnalyticsHelper.lastOutAppTs = System.currentTimeMillis()
            // The time spent in the app is derived by timeS from the last entry timestamp.
            if (AnalyticsHelper.lastEnterAppTs > 0) {
                FirebaseAnalytics.sendEvent(
                    "inNow",
                    "timSec",
                    (AnalyticsHelper.lastEnterAppTs.timeS()).toString()
                )
            }
        }
    }


    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }
}

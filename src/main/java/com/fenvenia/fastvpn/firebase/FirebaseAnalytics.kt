/*
 * Sends user properties and events to Firebase Analytics through one singleton object. On first
 * access, the init block launches a coroutine on a lazily created IO scope. That coroutine copies
 * the first IP and OS countries from DataStore into user properties, sets the link and ad
 * country/IP properties to "-2", and stores an account-age bucket computed by getDay. getDay keeps
 * its start timestamp in DataHelper, writing it on the first call. Each setter and sendEvent
 * overload logs through logger before calling the lazily created analytics instance.
 */
package com.fenvenia.fastvpn.firebase

import android.os.Bundle
import com.fenvenia.fastvpn.data.manager.DataStore
import com.fenvenia.fastvpn.utils.DataHelper
import com.fenvenia.fastvpn.utils.IoScope
import com.fenvenia.fastvpn.utils.logger
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object FirebaseAnalytics {
    private val scopeDelegate = lazy { IoScope() }
    private val scope: CoroutineScope by scopeDelegate

    private val analyticsDelegate = lazy { Firebase.analytics }
    val analytics by analyticsDelegate

    suspend fun getDay(): String {
        val timeStampLong = DataHelper.getLong("user_live_day")
        // A missing value means no start time is stored yet; this call stores it and falls through
        // to return "d0(0)".
        if (timeStampLong == null) {
            // First run: remember the install time, counts as day 0
            DataHelper.putLong("user_live_day", System.currentTimeMillis())
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStampLong
            calendar.timeZone = TimeZone.getTimeZone("UTC+0")
            val timeYear = calendar.get(Calendar.YEAR)
            val timeDay = calendar.get(Calendar.DAY_OF_YEAR)

            calendar.timeInMillis = System.currentTimeMillis()
            calendar.timeZone = TimeZone.getTimeZone("UTC+0")
            val todayYear = calendar.get(Calendar.YEAR)
            val todayDay = calendar.get(Calendar.DAY_OF_YEAR)
            // Whole-year days plus the leap days of each year from timeYear up to, not including,
            // todayYear, plus the day-of-year gap. Example: stored Dec 31 2023 (day 365), today
            // Jan 2 2024 (day 2) gives 365 + 0 + (2 - 365) = 2. abs turns a stored time later than
            // now into a positive count.
            val days = abs(((todayYear - timeYear) * 365) + (timeYear until todayYear).count { GregorianCalendar().isLeapYear(it) } + (todayDay - timeDay))

            when (days) {
                0 -> {
                    return "d0(0)"
                }

                1 -> {
                    return "d1(1)"
                }

                2 -> {
                    return "d2(2)"
                }

                3 -> {
                    return "d3(3)"
                }

                4 -> {
                    return "d4(4)"
                }

                5 -> {
                    return "d5(5)"
                }

                6 -> {
                    return "d6(6)"
                }

                in 7..13 -> {
                    return "w2(7~13)"
                }

                in 14..20 -> {
                    return "w3(14~20)"
                }

                in 21..27 -> {
                    return "w4(21~27)"
                }

                in 28..60 -> {
                    return "m2(28~60)"
                }
            }
            // Only counts above 60 reach here, bucketed in 30-day months: 61 gives ceil(61/30) =
            // 3, so "m3(61~90)"; 90 also gives "m3(61~90)", and 91 gives "m4(91~120)".
            val months = ceil(days.toFloat() / 30.0f).toInt()
            return "m$months(${(months - 1) * 30 + 1}~${months * 30})"
        }
        return "d0(0)"
    }

    suspend fun setLiveDay() {
        setProperty("have_time", getDay())
    }

    init {
        scope.launch {
            val ipCountry = DataStore.getFirstIpCountry()
            setProperty("ips_city", ipCountry)
            val osCountry = DataStore.getFirstOsCountry()
            setProperty("device_city", osCountry)

            // Each time the object is initialised, these four properties start at "-2" until the
            // setters are called with other values.
            setCCountry("-2")
            setCIp("-2")
            setAdCountry("-2")
            setAdIp("-2")
            setLiveDay()
        }
    }

    fun setCCountry(country: String) {
        setProperty("links_city", country);
    }

    fun setCIp(ip: String) {
        setProperty("links_ips", ip);
    }

    fun setAdCountry(country: String) {
        setProperty("ad_city", country);
    }

    fun setAdIp(ip: String) {
        setProperty("ad_ips", ip);
    }

    fun sendEvent(event: String) {
        logger.log("CloudFirebase", "send event $event")
        analytics.logEvent(event, Bundle())
    }

    fun setProperty(key: String?, value: String?) {
        logger.log("CloudFirebase", "set property: ($key, $value)")
        analytics.setUserProperty(key, value)
    }

    fun sendEvent(event: String, key: String, value: String) {
        logger.log("CloudFirebase", "send event $event, ($key, $value)")
        analytics.logEvent(event) {
            param(key, value)
        }
    }

    fun sendEvent(event: String, paramsBundle: ParametersBuilder.()->Unit) {
        val builder = ParametersBuilder()
        builder.paramsBundle()
        logger.log("CloudFirebase", "send event $event, ${builder.zza}")

        // logEvent applies paramsBundle to its own builder, so the lambda runs twice, once for
        // logging and once for sending; any side effects in it happen twice.
        analytics.logEvent(event, paramsBundle)
    }
}

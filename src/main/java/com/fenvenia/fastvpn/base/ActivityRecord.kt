/*
 * Singleton holding two mutable app-wide values that any code can read or write.
 */
package com.fenvenia.fastvpn.base

object ActivityRecord {
    /**
     * App运行期间，是否调起了主页面
     */
    var mainActivityLaunched = false

    /**
     * 计数器
     */
    var activityCount = 0
}

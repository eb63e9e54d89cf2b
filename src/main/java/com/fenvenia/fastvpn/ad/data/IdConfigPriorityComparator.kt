/*
 * Sorts each position's ids in the ad config loader; negating both priorities turns the ascending
 * compareValues order into highest first.
 */
package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.data.bean.AdConfig.Companion.IdConfig

// Orders id configs by descending priority
class IdConfigPriorityComparator : Comparator<IdConfig> {
    override fun compare(first: IdConfig, second: IdConfig): Int {
        val p1 = -first.priority
        val p2 = -second.priority
        return compareValues(p1, p2)
    }
}

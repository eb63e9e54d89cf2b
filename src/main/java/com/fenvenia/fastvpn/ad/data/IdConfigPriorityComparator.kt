package com.fenvenia.fastvpn.ad.data

import com.fenvenia.fastvpn.data.bean.AdConfig.Companion.IdConfig

// Orders id configs by descending priority
class IdConfigPriorityComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val p1 = -(first as IdConfig).priority
        val p2 = -(second as IdConfig).priority
        return compareValues(p1, p2)
    }
}

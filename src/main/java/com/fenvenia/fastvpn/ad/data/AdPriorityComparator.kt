package com.fenvenia.fastvpn.ad.data

import java.util.Comparator

class AdPriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(-(o1 as Ad).priority, -(o2 as Ad).priority)
    }
}

/*
 * Sorts ads by priority, highest first, by comparing negated priorities.
 */
package com.fenvenia.fastvpn.ad.data

import java.util.Comparator

class AdPriorityComparator : Comparator<Ad> {
    override fun compare(o1: Ad, o2: Ad): Int {
        return compareValues(-o1.priority, -o2.priority)
    }
}

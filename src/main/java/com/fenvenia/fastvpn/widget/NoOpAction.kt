/*
 * Do-nothing function objects: ids 0, 1 and 2 do nothing and any other id throws; the companion
 * keeps one shared instance per id.
 */
package com.fenvenia.fastvpn.widget

class NoOpAction(private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0, 1 -> {}
            2 -> {}
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val INSTANCE0 = NoOpAction(0)
        @JvmField
        val INSTANCE1 = NoOpAction(1)
        @JvmField
        val INSTANCE2 = NoOpAction(2)
    }
}

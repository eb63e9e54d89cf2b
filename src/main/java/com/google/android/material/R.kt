/*
 * Holds fixed integer arrays grouped under one nested object, reachable from Kotlin as
 * R.styleable.Name and, through @JvmField, from Java as plain static fields. Nothing here computes
 * or changes state. Each array lists its values in ascending numeric order, so any index into an
 * array depends on that exact order. Many arrays share values, but a shared value often sits at a
 * different index in each array, so an index worked out for one array cannot be reused with
 * another.
 */
package com.google.android.material

/**
 * The outer object has no members of its own, and callers go through the nested styleable object.
 */
object R {
    object styleable {
        @JvmField
        val BottomSheetBehavior_Layout: IntArray = intArrayOf(
            16843039, 16843840, 2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
            2130968669,
            2130968670,
            2130968671,
            2130968991,
            2130969274,
            2130969276,
            2130969277,
            2130969280,
            2130969356,
            2130969359

        )


        /**
         * Like every array below, it stays in ascending order, so a new value goes at its sorted
         * slot and every later index moves up by one.
         */
        @JvmField
        val AppBarLayout_Layout: IntArray =
            intArrayOf(2130969134, 2130969135)

        /**
         * This array holds 42 entries. 16842804 is at index 0 here, in MaterialTextView and in
         * ThemeEnforcement, while 16842901 is at index 1 here but at index 0 in TextAppearance.
         */
        @JvmField
        val Chip: IntArray =
            intArrayOf(
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968717,
                2130968718, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729,
                2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968741,
                2130968743, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
                2130968918, 2130969002, 2130969014, 2130969019, 2130969337, 2130969356, 2130969359, 2130969367,
                2130969484, 2130969488
            )

        /**
         * 2130969354 and 2130969376 are at indexes 4 and 6 here but at indexes 1 and 2 in
         * MaterialButtonToggleGroup.
         */
        @JvmField
        val ChipGroup: IntArray =
            intArrayOf(2130968716, 2130968735, 2130968736, 2130968737, 2130969354, 2130969374, 2130969376)



        @JvmField
        val ClockFaceView: IntArray =
            intArrayOf(2130968748, 2130968751)

        @JvmField
        val ClockHandView: IntArray =
            intArrayOf(2130968749, 2130969200, 2130969355)

        @JvmField
        val ExtendedFloatingActionButton_Behavior_Layout: IntArray =
            intArrayOf(2130968661, 2130968662)

        /**
         * Its only value equals index 0 of ExtendedFloatingActionButton_Behavior_Layout, so index
         * 0 gives the same value in both arrays.
         */
        @JvmField
        val FloatingActionButton_Behavior_Layout: IntArray =
            intArrayOf(2130968661)

        @JvmField
        val FlowLayout: IntArray =
            intArrayOf(2130969056, 2130969140)

        @JvmField
        val ForegroundLinearLayout: IntArray =
            intArrayOf(16843017, 16843264, 2130968987)

        @JvmField
        val MaterialAutoCompleteTextView: IntArray =
            intArrayOf(16843296)

        /**
         * This array holds 21 entries, and the MaterialShape pair 2130969356 and 2130969359 sits
         * at indexes 17 and 18.
         */
        @JvmField
        val MaterialButton: IntArray =
            intArrayOf(
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968652,
                2130968653,
                2130968832,
                2130968904,
                2130969013,
                2130969015,
                2130969016,
                2130969017,
                2130969020,
                2130969021,
                2130969337,
                2130969356,
                2130969359,
                2130969404,
                2130969405
            )

        @JvmField
        val MaterialButtonToggleGroup: IntArray =
            intArrayOf(2130968715, 2130969354, 2130969376)

        @JvmField
        val MaterialCalendar: IntArray =
            intArrayOf(16843277, 2130968856, 2130968857, 2130968858, 2130968859, 2130969260, 2130969327, 2130969576, 2130969577, 2130969578)

        @JvmField
        val MaterialCalendarItem: IntArray =
            intArrayOf(16843191, 16843192, 16843193, 16843194, 2130969040, 2130969049, 2130969050, 2130969057, 2130969058, 2130969062)

        /**
         * Its contents match MaterialRadioButton element for element, but the two arrays are
         * separate objects, and changing one does not change the other.
         */
        @JvmField
        val MaterialCheckBox: IntArray =
            intArrayOf(2130968702, 2130969552)

        @JvmField
        val MaterialRadioButton: IntArray =
            intArrayOf(2130968702, 2130969552)

        /**
         * Both values also sit at the tail ends of several larger arrays, such as Chip at indexes
         * 37 and 38.
         */
        @JvmField
        val MaterialShape: IntArray =
            intArrayOf(2130969356, 2130969359)

        /**
         * 16844159 and 2130969139 are at indexes 1 and 2 both here and in MaterialTextView. Only
         * index 0 differs.
         */
        @JvmField
        val MaterialTextAppearance: IntArray =
            intArrayOf(16843958, 16844159, 2130969139)

        @JvmField
        val MaterialTextView: IntArray =
            intArrayOf(16842804, 16844159, 2130969139)

        @JvmField
        val MaterialToolbar: IntArray =
            intArrayOf(2130969253, 2130969409, 2130969510)

        @JvmField
        val RadialViewGroup: IntArray =
            intArrayOf(2130969200)

        @JvmField
        val ScrollingViewBehavior_Layout: IntArray =
            intArrayOf(2130968668)

        @JvmField
        val ShapeAppearance: IntArray =
            intArrayOf(
                2130968827,
                2130968828,
                2130968829,
                2130968830,
                2130968831,
                2130968833,
                2130968834,
                2130968835,
                2130968836,
                2130968837
            )

        @JvmField
        val SnackbarLayout: IntArray =
            intArrayOf(16843039, 2130968610, 2130968629, 2130968649, 2130968652, 2130968653, 2130968904, 2130969206)

        @JvmField
        val TextAppearance: IntArray =
            intArrayOf(16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968975, 2130968984, 2130969459, 2130969487)

        @JvmField
        val TextInputEditText: IntArray =
            intArrayOf(2130969485)

        /**
         * At 65 entries, this is the largest array here, with valid indexes from 0 to 64. Its five
         * values below 2130000000 come first because of the ascending order.
         */
        @JvmField
        val TextInputLayout: IntArray =
            intArrayOf(16842766, 16842906, 16843039, 16843071, 16843088, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968930, 2130968997, 2130968998, 2130968999, 2130969000, 2130969005, 2130969006, 2130969007, 2130969008, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969298, 2130969299, 2130969300, 2130969316, 2130969317, 2130969318, 2130969356, 2130969359, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969413, 2130969414, 2130969415)

        /**
         * Three entries in ascending order, ending the styleable group.
         */
        @JvmField
        val ThemeEnforcement: IntArray =
            intArrayOf(16842804, 2130968916, 2130968917)
    }
}

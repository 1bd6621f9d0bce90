package unnamed

/** Sort direction; the value multiplies a comparison result, so DESCENDING reverses it. */
enum class SortDirection(@JvmField val value: Int) {
    ASCENDING(1),
    DESCENDING(-1);

    companion object {
        /** An unknown value gives ASCENDING. */
        @JvmStatic
        fun fromValue(value: Int): SortDirection = entries.firstOrNull { it.value == value } ?: ASCENDING
    }
}

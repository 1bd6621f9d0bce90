package unnamed

/** Collection sort key, stored as value in PREF_COLLECTIONS_SORT_TYPE. */
enum class SortOrder(@JvmField val value: Int) {
    NAME(0),
    CREATION_DATE(1),
    READING_DATE(2);

    companion object {
        /** An unknown value gives NAME. */
        @JvmStatic
        fun fromValue(value: Int): SortOrder = entries.firstOrNull { it.value == value } ?: NAME
    }
}

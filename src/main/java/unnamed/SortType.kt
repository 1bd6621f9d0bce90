package unnamed

/** File list sort key, stored as value in PREF_COMIC_SORT_TYPE. */
enum class SortType(@JvmField val value: Int) {
    NONE(-1),
    FILENAME(0),
    SIZE(1),
    LAST_MODIFIED(2);

    companion object {
        /** An unknown value gives NONE. */
        @JvmStatic
        fun fromValue(value: Int): SortType = entries.firstOrNull { it.value == value } ?: NONE
    }
}

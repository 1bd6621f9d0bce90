package unnamed

/** LIST or GRID; the stored int is the index into VALUES. */
enum class DisplayType(@JvmField val grid: Boolean) {
    LIST(false),
    GRID(true);

    companion object {
        @JvmField
        val VALUES: List<DisplayType> = entries
    }
}

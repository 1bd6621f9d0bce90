package unnamed

/** Horizontal reader fit, stored by ordinal in PREF_READER_HORIZONTAL_SCALE_TYPE. */
enum class ScaleType {
    WIDTH,
    HEIGHT
}

package unnamed

/** A comic file found on storage: the SHA-1 of its content and its path. */
data class CoverEntry(@JvmField val sha1: String, @JvmField val path: String)

/*
 * Kind 0 stores each value in the target's f field, then throws d(this). Any other kind passes
 * values to the target collector, deciding by runtime type: tp0 and w10 rethrow their a, pr passes
 * its a on, and k51 fails with an error.
 */
package unnamed

internal class DataStoreCollector(
    private val kind: Byte,
    private val target: Any?
) : z10 {

    override suspend fun h(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                (this.target as er0).f = value
                throw d(this)
            }

            else -> {
                val collector = this.target as z10
                val state = value as qz0

                val data = when (state) {
                    is tp0 -> throw state.a

                    is w10 -> throw state.a

                    is pr -> state.a

                    is k51 -> error(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }

                collector.h(data)
            }
        }
    }
}

package unnamed

// Пропускает значения, пока predicate возвращает true; после первого false передаёт все значения дальше.
class TakeWhileCollector(
    private val state: dr0,
    private val collector: z10,
    private val predicate: UiUpdateCoroutine
) : z10 {
    override suspend fun h(value: Any?) {
        // Once state.f is set it stays set, so every later value passes without consulting
        // predicate.
        if (state.f) {
            collector.h(value)
        } else if (!(predicate.invoke(value) as Boolean)) {
            state.f = true
            collector.h(value)
        }
    }
}

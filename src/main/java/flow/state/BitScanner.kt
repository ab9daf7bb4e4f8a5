package flow.state

/**
 * Yields every id held by the source: the entries of its word array first,
 * then the set bits of its two 64-bit masks, offset from its base.
 */
internal class BitScanner(private val source: FlowContext) {
    /**
     * Yields words first, then set bits in ascending order. Example: base 100, lowBits 0b101 and
     * highBits 1 yield 100, 102, 164.
     */
    suspend fun SequenceScope<Long>.scan() {
        source.words?.forEach { yield(it) }
        if (source.lowBits != 0L) {
            for (index in 0 until 64) {
                if ((source.lowBits and (1L shl index)) != 0L) {
                    yield(source.base + index)
                }
            }
        }
        if (source.highBits != 0L) {
            for (index in 0 until 64) {
                if ((source.highBits and (1L shl index)) != 0L) {
                    yield(source.base + index + 64L)
                }
            }
        }
    }
}

/*
 * Offers two shared instances by kind. zeroSlot passes a value to every entry in
 * FlowRegistry.listeners while holding FlowRegistry.lock. oneSlot only casts its argument to
 * FlowContext, failing on anything else.
 */
package flow.state

internal class ListenerBroadcast private constructor(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Forward the value to every registered listener
            0 -> synchronized(FlowRegistry.lock) {
                val entries = FlowRegistry.listeners
                for (index in 0 until entries.size) {
                    (entries[index] as (Any?) -> Unit).invoke(value)
                }
            }
            else -> { value as FlowContext }
        }
    }

    companion object {
        val zeroSlot = ListenerBroadcast(0)
        val oneSlot = ListenerBroadcast(1)
    }
}

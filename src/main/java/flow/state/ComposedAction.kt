/*
 * Acts as one of two functions chosen by kind. Kind 0 builds a FlowBase for a FlowContext
 * argument, using an id taken under FlowRegistry.lock. Other kinds run first, then second, on the
 * value and return Unit.
 */
package flow.state

internal class ComposedAction(
    private val first: (Any?) -> Any?,
    private val second: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val context = value as FlowContext
            FlowBase(
                synchronized(FlowRegistry.lock) {
                    val issued = FlowRegistry.nextId++
                    issued
                },
                context,
                first,
                second,
            )
        }
        else -> {
            first.invoke(value)
            second(value)
            Unit
        }
    }
}

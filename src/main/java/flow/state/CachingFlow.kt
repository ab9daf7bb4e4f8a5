/*
 * Merges a child flow into the upstream FlowBase it wraps. The constructor retains the upstream.
 * Under FlowRegistry.lock, resolveSlot hands over or appends its slot, moves the upstream's ids
 * and base to this flow's id, and passes on its handles and context. The upstream hold is given
 * back at most once, either by release or by a merge that reaches its end, as recorded by
 * finished.
 */
package flow.state

internal class CachingFlow(
    id: Long,
    context: FlowContext,
    first: (Any?) -> Any?,
    second: (Any?) -> Any?,
    private val upstream: FlowBase,
) : FlowBase(id, context, first, second) {
    private var finished = false

    init {
        upstream.retain()
    }

    override fun release() {
        if (released) return
        super.release()
        if (!finished) {
            finished = true
            upstream.releaseUpstream()
        }
    }

    override fun resolveSlot(): FlowOutcome {
        val origin = upstream
        // A closed or released upstream yields an empty FlowResult, and nothing is merged.
        if (origin.closed || origin.released) return FlowResult()
        val active = this@CachingFlow.slot
        val lookup = active?.let {
            FlowRegistry.lookup(origin.generation(), this@CachingFlow, origin.ids())
        }
        synchronized(FlowRegistry.lock) {
            FlowRegistry.begin(this@CachingFlow)
            // Pending either appends this slot to the upstream's slot or hands it over; any other
            // outcome returns early, leaving this flow open and the upstream retained.
            if (active != null && active.size != 0) {
                when (val resolved = resolve(origin.generation(), active, lookup, origin.ids())) {
                    FlowMarker.Pending -> {
                        val slot = origin.takeSlot()
                        if (slot != null) {
                            slot.add(active)
                        } else {
                            origin.slot = active
                            this@CachingFlow.slot = null
                        }
                    }
                    else -> return resolved
                }
            } else {
                closeEmpty()
            }
            // Advance runs only when the upstream is behind, e.g. generation 3 against id 5.
            if (origin.generation() < id) {
                origin.advance()
            }
            origin.updateIds(origin.ids().withVersion(id).withContext(context))
            origin.rebase(id)
            // Hand this flow's own handle over to the upstream
            val ownHandle = handle
            // Setting -1 leaves this flow without a handle; only a non-negative one is added to
            // the upstream's handles.
            handle = -1
            if (ownHandle >= 0) {
                origin.handles = origin.handles + ownHandle
            }
            synchronized(FlowRegistry.lock) {
                origin.context = origin.context.merge(context)
            }
            // Append the handles collected by this flow to the upstream's
            val ownHandles = handles
            if (ownHandles.isNotEmpty()) {
                val upstreamHandles = origin.handles
                origin.handles = if (upstreamHandles.isNotEmpty()) upstreamHandles + ownHandles else ownHandles
            }
        }
        closed = true
        // Since finished is now set, a later release will not release the upstream again.
        if (!finished) {
            finished = true
            upstream.releaseUpstream()
        }
        return FlowMarker.Pending
    }
}

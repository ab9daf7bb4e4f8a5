package flow.state

/**
 * A set of flow ids: the ids in words, and the set bits of lowBits and highBits counted from base
 * (BitScanner yields them all).
 */
internal class FlowContext(
    val base: Long = 0L,
    val lowBits: Long = 0L,
    val highBits: Long = 0L,
    val words: LongArray? = null,
) {
    fun ids(): List<Long> = sequence { with(BitScanner(this@FlowContext)) { scan() } }.toList()

    /** Both sets' ids, kept as words. */
    fun merge(other: FlowContext) = FlowContext(base, words = (ids() + other.ids()).distinct().sorted().toLongArray())
}

/** What resolving a flow's slot against its upstream gives: FlowMarker.Pending, or a FlowResult. */
internal sealed interface FlowOutcome

/** The slot could not be handed on; the flow stays open. */
internal class FlowResult : FlowOutcome

internal sealed class FlowMarker : FlowOutcome {
    /** The slot was handed on to the upstream. */
    data object Pending : FlowMarker()
}

/** The values a flow changed. */
internal class FlowSlot {
    val items = mutableSetOf<Any?>()
    val size get() = items.size

    fun add(other: FlowSlot) {
        items.addAll(other.items)
    }
}

/** The version a flow works at and the ids it sees. */
internal class FlowIds(val version: Long, val context: FlowContext) {
    fun withVersion(version: Long) = FlowIds(version, context)
    fun withContext(context: FlowContext) = FlowIds(version, context)
}

/**
 * A flow of changes with its id and the ids it sees. Retained by each flow built on it; released
 * when the last of them lets go.
 */
internal open class FlowBase(
    val id: Long,
    var context: FlowContext,
    val first: (Any?) -> Any?,
    val second: (Any?) -> Any?,
) {
    var released = false
        private set
    var closed = false
    var slot: FlowSlot? = null
    var handle = -1
    var handles = IntArray(0)
    private var retained = 0
    private var version = id
    private var ids = FlowIds(id, context)

    fun retain() {
        retained++
    }

    fun releaseUpstream() {
        if (--retained <= 0) release()
    }

    open fun release() {
        released = true
    }

    /** Hands this flow's slot on; a plain flow has nowhere to hand it. */
    open fun resolveSlot(): FlowOutcome = FlowResult()

    fun generation() = version
    fun advance() {
        version++
    }
    fun rebase(id: Long) {
        version = maxOf(version, id)
    }
    fun ids() = ids
    fun updateIds(ids: FlowIds) {
        this.ids = ids
    }

    /** The slot that changes handed on are added to, or null while this flow has none. */
    fun takeSlot(): FlowSlot? = slot

    fun closeEmpty() {
        slot = null
    }

    /** Pending when none of the active values changed elsewhere since generation. */
    fun resolve(generation: Long, active: FlowSlot, conflicts: Map<Any?, Long>?, ids: FlowIds): FlowOutcome =
        if (conflicts.isNullOrEmpty()) FlowMarker.Pending else FlowResult()
}

/** What all flows share: the lock, the next id, the listeners, and the slots handed on so far. */
internal object FlowRegistry {
    val lock = Any()
    var nextId = 1L
    val listeners = mutableListOf<Any?>()
    private val applied = mutableListOf<Pair<Long, Set<Any?>>>()

    fun begin(flow: FlowBase) {
        flow.slot?.let { applied += flow.id to it.items.toSet() }
    }

    /** The values in flow's slot that a flow newer than generation handed on, with its id. */
    fun lookup(generation: Long, flow: FlowBase, ids: FlowIds): Map<Any?, Long>? {
        val items = flow.slot?.items ?: return null
        return applied.filter { it.first > generation && it.first != flow.id }
            .flatMap { (id, changed) -> changed.filter { it in items }.map { it to id } }.toMap().ifEmpty { null }
    }
}
